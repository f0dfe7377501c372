/*
 * Manages the downloaded audio for one reciter across all 114 surahs. For each surah it shows
 * whether the audio folder exists and an approximate size. onCreate reads reciterId and starts a
 * background scan that fills the shared downloaded array, then posts a refresh to the main thread.
 * If the network is up, it also sends a request whose JSON response fills the shared reciters
 * list. Row taps arrive as one-based surah ids and pass a one-second debounce, then open a
 * delete-confirm or download dialog. Those dialogs' callbacks update downloaded[surahId - 1] and
 * refresh that row. The back button and system back both save reciterId to "U9paSkHTO" if a
 * download completed, then finish.
 */
package com.pro.line.quran.reciter;

import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import app.quran.AppUtils;
import app.quran.CustomEdgeEffectFactory;
import app.quran.ui.ConfirmDialog;
import app.quran.ui.DownloadDialog;
import app.quran2.DataArrays;
import app.quran2.LayoutFixer;
import app.quran2.SurahNames;
import app.ui.binding.AppBarRecyclerBinding;

import network.RequestManager;

import listeners.ConfirmListener;
import listeners.DownloadDialogListener;
import listeners.SurahReciterListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;
import com.pro.line.quran.reader.AudioPathHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurahReciterActivity extends BaseActivity implements SurahReciterListener {

    /**
     * Holds one flag per surah at index surahId - 1. The same array object is handed to the
     * adapter, so a write here shows once the row is notified.
     */
    private final boolean[] downloaded = new boolean[114];
    /**
     * Entries are appended in response order, and the adapter reads entry pos for row pos.
     */
    private final List<ReciterItem> reciters = new ArrayList<>();
    /**
     * Bound to the main looper, so refreshRunnable touches the adapter on the UI thread even when
     * posted from the scan thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshRunnable = new Runnable() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void run() {
            if (isActivityAlive(SurahReciterActivity.this))
                adapter.notifyDataSetChanged();
        }
    };
    private SurahReciterAdapter adapter;
    private AudioPathHelper audioManager;
    /**
     * Shared by all three tap handlers, so a tap on any button also blocks the others for one
     * second.
     */
    private long lastClickTime = 0;
    private int reciterId;
    /**
     * Set only when a download completes. The back callback reads it to decide whether to save
     * reciterId as the chosen reciter.
     */
    private boolean audioChanged = false;

    private void startStatusCheck() {
        // A new single-thread executor is made per call. shutdown() still lets the queued scan
        // run, and afterwards the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::checkDownloadedFiles);
        executor.shutdown();
    }

    private void confirmDeleteAudio(final int surahId, final File folder) {
        final ConfirmDialog dialog = ConfirmDialog.newInstance(
                "Hapus audio",
                "Hapus audio " + DataArrays.reciterNames[reciterId] + " di surah " + SurahNames.names[surahId - 1] + "?"
        );
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Nothing is shown while fragmentManager.isStateSaved() is true. The same check guards every
        // dismissal below.
        if (!fragmentManager.isStateSaved()) {
            dialog.showConfirm(fragmentManager);
            dialog.setListener(new ConfirmListener() {
                @Override
                public void onCancel() {
                    if (!fragmentManager.isStateSaved()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onConfirm() {
                    if (!fragmentManager.isStateSaved()) {
                        dialog.dismiss();
                    }
                    // The folder is deleted even when the dismissal was skipped because state was
                    // already saved.
                    AudioPathHelper.deleteRecursively(folder);

                    // For example, surahId 114 clears downloaded[113] and refreshes row 113.
                    downloaded[surahId - 1] = false;
                    adapter.notifyItemChanged(surahId - 1);
                }
            });
        }
    }

    private void downloadAudio(final int surahId) {
        if (AppUtils.isNetworkAvailable(this)) {
            final DownloadDialog dialog = DownloadDialog.newInstance(surahId, reciterId, true);
            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                dialog.show(fragmentManager, "downloadAudio");
                dialog.setListener(new DownloadDialogListener() {
                    @Override
                    public void onReciterChanged(int reciterId) {
                    }

                    @Override
                    public void onDownloadComplete() {
                        // The adapter and flags are only touched while the activity is alive.
                        if (isActivityAlive(SurahReciterActivity.this)) {
                            if (!fragmentManager.isStateSaved()) {
                                dialog.dismiss();
                            }
                            downloaded[surahId - 1] = true;
                            adapter.notifyItemChanged(surahId - 1);
                            audioChanged = true;
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        try {
                            // The catch branch dismisses and shows the same toast but skips the
                            // folder deletion.
                            File folder = audioManager.getReciterDirectory(reciterId, surahId);
                            if (folder.exists()) {
                                AudioPathHelper.deleteRecursively(folder);
                            }
                            if (!fragmentManager.isStateSaved()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(SurahReciterActivity.this, "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
                        } catch (IllegalStateException s) {
                            if (!fragmentManager.isStateSaved()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(SurahReciterActivity.this, "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadCancelled() {
                        if (!fragmentManager.isStateSaved()) {
                            dialog.dismiss();
                        }
                        // A partly written folder is removed, and the row is refreshed only if a
                        // folder existed. The downloaded flag is left as it is.
                        File folder = audioManager.getReciterDirectory(reciterId, surahId);
                        if (folder.exists()) {
                            AudioPathHelper.deleteRecursively(folder);
                            adapter.notifyItemChanged(surahId - 1);
                        }
                        Toast.makeText(SurahReciterActivity.this, "Download audio dibatalkan", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            Toast.makeText(this, "Tidak ada koneksi internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchReciters(final Context context) {
        // Method 1 is Volley's POST. getParams supplies the form body, and a failure goes to
        // onFetchError, which does nothing, so the rows keep their progress bars.
        final StringRequest request = new StringRequest(1, getString(R.string.reciters_details_url), SurahReciterActivity.this::parseReciters, SurahReciterActivity::onFetchError) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                // reciterId is read when Volley builds the body, after onCreate has set it.
                param.put("reciter_id", String.valueOf(reciterId));
                return param;
            }
        };

        new RequestManager(context).addToRequestQueue(request);
    }

    /**
     * Builds <external files dir>/quranaudio/<reciterId>/<surahId>, the folder DownloadDialog
     * unpacks into (AudioPathHelper.getReciterDirectory). For example, reciter 3 and surah 2 give
     * .../quranaudio/3/2. Only existence is checked, and the delete path treats it as a folder.
     */
    private File getAudioFile(int reciterId, int surahId) {
        // For example, reciter 3 and surah 2 give <external files dir>/quranaudio/3/2.
        return new File(getExternalFilesDir(null)
                + File.separator
                + "quranaudio"
                + File.separator
                + reciterId
                + File.separator
                + surahId);
    }

    /**
     * Runs on the executor thread. It writes all 114 flags, then posts a single refresh.
     */
    private void checkDownloadedFiles() {
        for (int i = 0; i < 114; i++) {
            // Index i maps to surah i + 1, so the ids checked run from 1 to 114.
            downloaded[i] = getAudioFile(reciterId, i + 1).exists();
        }
        handler.post(refreshRunnable);
    }

    /**
     * Expects a JSON array of objects, each with "mib_size". An element without it gets an empty
     * size so later entries keep their places, and a malformed body adds nothing.
     */
    private void parseReciters(String response) {
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                try {
                    // A missing "mib_size" gives an empty string. The row then shows only the "± "
                    // prefix.
                    ReciterItem reciter = new ReciterItem(object.optString("mib_size", ""));
                    reciters.add(reciter);
                    // Row i is refreshed as soon as entry i exists. For example, the third array
                    // element refreshes row 2.
                    adapter.notifyItemChanged(i);
                } catch (Exception ex) {
                    Log.e("TAG", "Ex: " + ex.getMessage());
                }
            }
        } catch (JSONException ex) {
            Log.e("TAG", "Ex: " + ex.getMessage());
        }
    }

    private static void onFetchError(VolleyError error) {
    }

    @Override
    public void onToggleAudio(int surahId) {
        // Taps less than 1000 ms after the last accepted tap are dropped, and only accepted taps
        // move lastClickTime. Taps at 5000 and 5600 ms: the second is ignored. A third at 6100 ms
        // passes, since 6100 - 5000 = 1100.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        File folder = getAudioFile(reciterId, surahId);
        // Whether the folder exists decides the action: present leads to the delete confirmation,
        // absent leads to the download dialog.
        if (folder.exists()) {
            confirmDeleteAudio(surahId, folder);
        } else {
            downloadAudio(surahId);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDeleteAudio(int surahId) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        File folder = getAudioFile(reciterId, surahId);
        // There is no existence check here, so the confirmation opens whether or not the folder
        // exists.
        confirmDeleteAudio(surahId, folder);
    }

    @Override
    public void onDownloadAudio(int surahId) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        downloadAudio(surahId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppBarRecyclerBinding binding = AppBarRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            LayoutFixer.fixLayout(binding.recyclerView, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        audioManager = new AudioPathHelper(this);

        Bundle extras = getIntent().getExtras();
        // Without the extra, reciter 0 is used.
        reciterId = extras != null ? extras.getInt("ReciterIds", 0) : 0;

        // The item count is the fixed length of the surah names array, so the list size never
        // changes.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the same downloaded array and reciters list objects, so later writes
        // by the scan, dialogs and parser reach it through notify calls.
        adapter = new SurahReciterAdapter(this, SurahNames.names, downloaded, reciters);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        binding.recyclerView.setEdgeEffectFactory(new CustomEdgeEffectFactory());

        binding.titleText.setText(getResources().getString(R.string.audio_manager_btn));
        binding.appBar.setBackgroundColor(themeColor);
        styleToolbarViews(binding.titleText, binding.backButton);

        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The reciter becomes the saved choice only if a download completed during this
                // visit.
                if (audioChanged) {
                    preferences.setInt("U9paSkHTO", reciterId);
                }
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // The toolbar back button runs the same callback, so both exits save the reciter the same
        // way.
        binding.backButton.setOnClickListener(v -> backCallback.handleOnBackPressed());

        // The adapter is attached first, so the refresh posted by the scan has rows to redraw.
        startStatusCheck();

        // Without a network the request is never sent, and the rows keep showing their progress
        // bars.
        if (AppUtils.isNetworkAvailable(this)) {
            fetchReciters(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a refresh still queued from the scan, so it cannot run after the activity is
            // destroyed.
            handler.removeCallbacks(refreshRunnable);
        }
    }
}
