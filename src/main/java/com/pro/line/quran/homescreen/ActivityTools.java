/*
 * Backs up, restores and deletes a user's Quran notes, ayat, juz, page and tafsir bookmarks and
 * ayat tags on a remote server, and links to the screens that list each kind. Local totals and
 * counts of rows not yet backed up are read on a worker thread and shown on the menu labels, while
 * cloud counts start from preferences and are refreshed by a summary POST. Backup, restore and
 * delete need a signed-in user: a Google ID token from the credential manager is exchanged for a
 * Firebase sign-in, and the tapped action, kept in pendingAction, runs once sign-in succeeds. Each
 * action opens a popup with one row per category, and tapping a row sends that category's Volley
 * POST requests. The replies then update local backup flags, write restored rows to the local
 * stores and open the matching list screen, or clear the flags of deleted data.
 */
package com.pro.line.quran.homescreen;

import app.quran.AppUtils;
import app.quran.LayoutConfig;

import app.database.BookmarkRepository;
import app.database.ProgressDao;
import app.database.ProgressDbHelper;
import app.database.QuranNotesDb;
import app.database.TafsirDao;
import app.database.UserDataDao;
import app.database.UserDataHelper;

import media.AudioOptions;
import media.TokenParser;

import app.quran.ui.LocationPermissionDialog;

import app.quran2.DrawableFactory;
import app.quran2.Utils;

import app.reader.ui.ActivityLauncher;

import app.sheet.GmailPermissionSheet;

import app.ui.binding.CloudPopupBinding;
import app.ui.binding.ScrollDetailBinding;

import credential.CredentialCallback;
import credential.CredentialManager;
import credential.CredentialProvider;
import credential.CredentialRequest;
import credential.CredentialResponse;
import credential.Credential;
import credential.CustomCredential;

import exception.CredentialException;

import constants.CategoryConstants;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import model.AyahBookmark;
import model.AyahNote;
import model.AyahTag;
import model.Bookmark;
import network.RequestManager;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;
import com.pro.line.quran.catatan.CatatanActivity;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds three sets of six per-category counts (local totals, rows not yet backed up, and cloud
 * totals) plus the sign-in state. Popups and menu labels read these fields, so loadLocalCounts,
 * onCloudSummaryLoaded or the row handlers must refresh them before they are shown.
 */
public class ActivityTools extends BaseActivity {
    /**
     * Table names indexed by the delete category codes 0 to 4 that the row handlers pass to
     * postSyncRequest: notes 0, ayat 1, juz 2, tafsir 3, tag 4. deleteCloudCategory treats any
     * code at or past the length of 5 as the page table.
     */
    private static final String[] categoryTableNames = {
            "catatan_ayat", "bookmark_ayat", "bookmark_juz", "bookmark_tafsir", "tag_ayat"
    };
    /**
     * Popup row labels in the same order as the counts array of updatePopupCounts (notes, ayat,
     * juz, page, tafsir, tag), so label i pairs with count i.
     */
    private static final String[] categoryLabels = {
            "Catatan ayat", "Penanda ayat", "Penanda juz",
            "Penanda halaman", "Penanda tafsir", "Sub kategori ayat"
    };
    private ScrollDetailBinding binding;
    private FirebaseAuth auth;
    /**
     * True from the start of an upload batch until the first success or error callback of that
     * batch. Every handler checks it, so only one response per batch updates flags and shows a
     * toast.
     */
    private boolean syncInProgress;
    /**
     * The popup shown most recently. Restore and delete callbacks dismiss it only if it is still
     * showing.
     */
    private PopupWindow backupPopup;
    /**
     * Elapsed-realtime milliseconds of the last accepted privacy tap, which onPrivacyClicked
     * compares against to drop taps within one second.
     */
    private long lastPrivacyClickTime = 0;

    private CancellationSignal cancellationSignal;
    private CredentialManager credentialManager;
    /**
     * Built once in onCreate and reused by every requestCredential call.
     */
    private CredentialRequest request;

    /**
     * Mirrors whether updateAccountUi last received a user. Backup, restore and delete taps branch
     * on it to act at once or to go through sign-in first.
     */
    private boolean loggedIn = false;

    /**
     * Row totals per category in the local databases, shown on the menu labels by
     * updateCountLabels.
     */
    private int localNoteCount;
    private int localAyatBookmarkCount;
    private int localJuzBookmarkCount;
    private int localPageBookmarkCount;
    private int localTafsirCount;
    private int localTagCount;
    /**
     * Rows not yet backed up per category, shown in the backup popup and set to zero when an
     * upload batch succeeds.
     */
    private int pendingNoteCount;
    private int pendingAyatBookmarkCount;
    private int pendingJuzBookmarkCount;
    private int pendingPageCount;
    private int pendingTafsirCount;
    private int pendingTagCount;
    /**
     * Per-category totals on the server. They are seeded from preferences in onCreate and replaced
     * by each parsed summary response, shown in the restore and delete popups, and checked so that
     * restore or delete of an empty category does nothing.
     */
    private int cloudNoteCount;
    private int cloudAyatBookmarkCount;
    private int cloudJuzBookmarkCount;
    private int cloudPageBookmarkCount;
    private int cloudTafsirCount;
    private int cloudTagCount;

    /**
     * Set on the first onStop, so onResume reloads counts only when the user returns from another
     * screen. The first resume after onCreate skips the reload because onCreate has already
     * started one.
     */
    private boolean wasStopped = false;
    /**
     * Action to run after a successful sign-in: backup, restore, delete, or empty for sign-in
     * only.
     */
    private String pendingAction = "";

    /**
     * Inflates the layout, prepares the credential request and the FirebaseAuth handle, seeds
     * cloud counts from preferences, starts the background local count and wires the menu buttons.
     * The buttons that depend on the account are wired in onStart instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBar.setBackground(
                DrawableFactory.createGradientBackground(this, appBarColor, darkTheme));

        cancellationSignal = new CancellationSignal();
        credentialManager = CredentialProvider.create(this);
        AudioOptions googleId = new AudioOptions.Builder()
                .setEnabled(false)
                .setTitle(getString(R.string.action_sign_in)).build();
        // The request carries only the single option built above.
        request = new CredentialRequest.Builder()
                .addOption(googleId).build();
        auth = FirebaseAuth.getInstance();

        // When the settings mode equals this literal, the sixth text (the close button) shows and
        // the sixteenth hides; any other mode gives the reverse.
        if (settings.getMode().equals("rC2R")) {
            binding.sixthText.setVisibility(View.VISIBLE);
            binding.sixteenthText.setVisibility(View.GONE);
        } else {
            binding.sixthText.setVisibility(View.GONE);
            binding.sixteenthText.setVisibility(View.VISIBLE);
        }

        // Cached cloud counts let the restore and delete popups show numbers before the summary
        // request returns. Each defaults to 0 if it was never stored.
        cloudNoteCount = preferences.getInt("bC1ls1a", 0);
        cloudAyatBookmarkCount = preferences.getInt("iD1ks2x", 0);
        cloudJuzBookmarkCount = preferences.getInt("gE1js3u", 0);
        cloudPageBookmarkCount = preferences.getInt("eF1is4r", 0);
        cloudTafsirCount = preferences.getInt("cG1hs5o", 0);
        cloudTagCount = preferences.getInt("aH1gs6l", 0);
        // Counts are read on a worker thread and the labels are filled later on the main thread,
        // so until then the labels keep their previous text.
        loadLocalCountsAsync();
        binding.firstText.setOnClickListener(this::onBackupClicked);
        binding.fifthText.setOnClickListener(this::onRestoreClicked);
        binding.secondText.setOnClickListener(this::onDeleteClicked);
        binding.thirdText.setOnClickListener(this::onPrivacyClicked);
        binding.fourthText.setOnClickListener(this::onRateAppClicked);
        binding.sixthText.setOnClickListener(this::onCloseClicked);
        binding.ninthText.setOnClickListener(this::onNotesClicked);
        binding.tenthText.setOnClickListener(this::onStartPageSettingsClicked);
        binding.twelfthText.setOnClickListener(this::onJuzSettingsClicked);
        binding.eleventhText.setOnClickListener(this::onPageBookmarkSettingsClicked);
        binding.fourteenthText.setOnClickListener(this::onReadingSettingsClicked);
        binding.thirteenthText.setOnClickListener(this::onOpenSettingsClicked);
    }

    /**
     * Refreshes the account views from Firebase's current user on every start. This also stores
     * uid and email in preferences and, when signed in, requests fresh cloud counts.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateAccountUi(auth.getCurrentUser());
        binding.seventhText.setOnClickListener(this::onSyncClicked);
        binding.eighthText.setOnClickListener(this::onSignOutClicked);
        // Tapping the avatar starts sign-in only while signed out, whereas the sync button always
        // opens the sign-in sheet.
        binding.avatarImage.setOnClickListener(this::onSyncClickedIfAnonymous);
    }

    @Override
    public void onStop() {
        wasStopped = true;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasStopped) {
            loadLocalCountsAsync();
        }
    }

    /**
     * The shortcuts below open the list screen that matches each count label. A restore of the
     * same category opens the same screen, for example tags open openDaftarSurah(2, 0) and juz
     * bookmarks open (1, 1).
     */
    private void onOpenSettingsClicked(View view) {
        ActivityLauncher.openDaftarSurah(this, 2, 0);
    }

    private void onReadingSettingsClicked(View view) {
        ActivityLauncher.openTafsir(this, 1, 1, false);
    }

    private void onStartPageSettingsClicked(View view) {
        ActivityLauncher.openDaftarSurah(this, 1, 0);
    }

    private void onPageBookmarkSettingsClicked(View view) {
        ActivityLauncher.openDaftarSurah(this, 1, 2);
    }

    private void onJuzSettingsClicked(View view) {
        ActivityLauncher.openDaftarSurah(this, 1, 1);
    }

    private void onNotesClicked(View view) {
        Intent intent = new Intent(this, CatatanActivity.class);
        startActivity(intent);
    }

    /**
     * Posts a LayoutConfig carrying this literal name on the default EventBus for subscribers
     * elsewhere, then closes this screen.
     */
    private void onCloseClicked(View view) {
        LayoutConfig config = new LayoutConfig();
        config.setName("UiLi5ej");
        EventBus.getDefault().post(config);
        finish();
    }

    private void onRateAppClicked(View view) {
        // The store URI is the android_market string resource with the package name appended.
        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.android_market) +
                        getPackageName()));
        startActivity(intent1);
    }

    private void onPrivacyClicked(View view) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastPrivacyClickTime < 1000) {
            return;
        }
        // Only accepted taps move the window. A tap at 5000 ms followed by one at 5600 ms gives
        // 600 < 1000, so the second is dropped; a third at 6100 ms is accepted because 6100 - 5000
        // = 1100.
        lastPrivacyClickTime = SystemClock.elapsedRealtime();
        LocationPermissionDialog fragment = new LocationPermissionDialog();
        fragment.show(getSupportFragmentManager(), "fragment_privacy");
    }

    /**
     * Delete, restore and backup taps share this pattern: a signed-in user gets the popup at once,
     * and anyone else goes through sign-in with the action remembered for onSignInComplete.
     */
    private void onDeleteClicked(View view) {
        if (loggedIn) {
            performCloudAction("delete");
        } else {
            requestAuthAndRun("delete");
        }
    }

    private void onRestoreClicked(View view) {
        if (loggedIn) {
            performCloudAction("restore");
        } else {
            requestAuthAndRun("restore");
        }
    }

    /**
     * Signs out of Firebase and resets the views. updateAccountUi(null) also stores the Anonim
     * placeholders, so later request parameters no longer carry the old uid.
     */
    private void onSignOutClicked(View v) {
        auth.signOut();
        updateAccountUi(null);
    }

    private void onSyncClickedIfAnonymous(View v) {
        if (!loggedIn) {
            requestAuthAndRun("");
        }
    }

    /**
     * Opens sign-in even when the user is already signed in, with an empty action so that nothing
     * runs afterwards.
     */
    private void onSyncClicked(View view) {
        requestAuthAndRun("");
    }

    private void onBackupClicked(View view) {
        if (loggedIn) {
            performCloudAction("backup");
        } else {
            requestAuthAndRun("backup");
        }
    }

    /**
     * Each call creates a one-thread executor, queues a single count task and shuts the executor
     * down. Shutdown still lets the queued task finish, and the thread is freed after it.
     */
    private void loadLocalCountsAsync() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::loadLocalCounts);
        executor.shutdown();
    }

    /**
     * Runs on the worker thread. Pending counts come from countUnbackedRows for each table, and
     * totals come from getTableCounts in the order notes, ayat, juz, tafsir, tag. Page counts come
     * from ProgressDao, and the results are then handed to the main thread for display.
     */
    private void loadLocalCounts() {
        try (UserDataHelper helper = new UserDataHelper(this)) {
            pendingNoteCount = helper.countUnbackedRows("catatan_ayat");
            pendingAyatBookmarkCount = helper.countUnbackedRows("bookmark_ayat");
            pendingJuzBookmarkCount = helper.countUnbackedRows("bookmark_juz");
            pendingTafsirCount = helper.countUnbackedRows("bookmark_tafsir");
            pendingTagCount = helper.countUnbackedRows("tag_ayat");
            // Indices map by position: counts[3] is the tafsir total and counts[4] the tag total,
            // so this order must match getTableCounts.
            long[] counts = helper.getTableCounts();
            localNoteCount = (int) counts[0];
            localAyatBookmarkCount = (int) counts[1];
            localJuzBookmarkCount = (int) counts[2];
            localTafsirCount = (int) counts[3];
            localTagCount = (int) counts[4];
        }
        // Page bookmarks live in the progress database rather than in the user data tables, so
        // they are counted separately: index 0 is pending and index 1 is the total.
        int[] pageCounts = ProgressDao.countBookmarks(this);
        pendingPageCount = pageCounts[0];
        localPageBookmarkCount = pageCounts[1];

        WeakReference<ActivityTools> weakRef = new WeakReference<>(this);
        if (weakRef.get() != null) {
            // Views may only be touched on the main thread, so the label update is posted to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(() -> updateCountLabels(weakRef));
        }
    }

    /**
     * Skips the update once the activity is finishing. Each label gets its count through a format
     * string resource.
     */
    private void updateCountLabels(WeakReference<ActivityTools> weakRef) {
        if (!weakRef.get().isFinishing()) {
            binding.ninthText.setText(weakRef.get().getResources().getString(
                    R.string.backupNoteCount, localNoteCount));
            binding.tenthText.setText(weakRef.get().getResources().getString(
                    R.string.backupAyatBookmarkCount, localAyatBookmarkCount));
            binding.twelfthText.setText(weakRef.get().getResources().getString(
                    R.string.backupJuzBookmarkCount, localJuzBookmarkCount));
            binding.eleventhText.setText(weakRef.get().getResources().getString(
                    R.string.backupPageBookmarkCount, localPageBookmarkCount));
            binding.fourteenthText.setText(weakRef.get().getResources().getString(
                    R.string.backupTafsirCount, localTafsirCount));
            binding.thirteenthText.setText(weakRef.get().getResources().getString(
                    R.string.backupTagCount, localTagCount));
        }
    }

    /**
     * Common POST fields for every server call. Uid and email come from preferences, which
     * updateAccountUi fills, so requests sent while signed out carry Anonim for both.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_uid", preferences.getAuthor());
        params.put("user_email", preferences.getEmail());
        params.put("display_name", "com.pro.line.quran");
        return params;
    }

    /**
     * Applies a user, or null, to both preferences and views. With a user it also loads the photo
     * into the avatar with a circle crop and requests cloud counts.
     */
    private void updateAccountUi(FirebaseUser user) {
        if (user != null) {
            preferences.setAuthor(user.getUid());
            preferences.setEmail(user.getEmail());
            loggedIn = true;
        } else {
            preferences.setAuthor("Anonim");
            preferences.setEmail("Anonim");
            loggedIn = false;
        }

        if (user != null) {
            binding.seventeenthText.setText(getResources().getString(R.string.accountLabel, user.getEmail()));
            binding.seventeenthText.setVisibility(View.VISIBLE);
            binding.seventhText.setVisibility(View.GONE);
            binding.fifteenthText.setVisibility(View.GONE);
            binding.eighthText.setVisibility(View.VISIBLE);

            RequestBuilder<Drawable> request = Glide.with(this)
                    .load(user.getPhotoUrl())
                    .centerCrop()
                    .circleCrop();
            request.into(binding.avatarImage);
            // Action type 0 updates the fields and preferences but leaves any open popup
            // untouched.
            fetchCloudSummary(0);
        } else {
            binding.seventeenthText.setVisibility(View.GONE);
            binding.seventhText.setVisibility(View.VISIBLE);
            binding.eighthText.setVisibility(View.GONE);
            binding.fifteenthText.setVisibility(View.VISIBLE);
            binding.avatarImage.setImageResource(R.drawable.account_96px);
        }
    }

    /**
     * Stores the action first, then shows the permission sheet. The sheet's listener starts the
     * credential request, and the action stays stored until onSignInComplete reads it.
     */
    private void requestAuthAndRun(String action) {
        pendingAction = action;
        GmailPermissionSheet sheet = GmailPermissionSheet.newInstance(themeColor);
        sheet.show(getSupportFragmentManager(), "uXy7t4G");
        sheet.setListener(this::onCredentialRequestError);
    }

    /**
     * Asks the credential manager for a credential on a new single-thread executor, and results on
     * that executor go to handleCredential. Errors are only logged, so a failed request leaves the
     * user signed out with no message shown.
     */
    private void requestCredential() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        credentialManager.getCredential(this, request, cancellationSignal, executor,
                new CredentialCallback<CredentialResponse, CredentialException>() {
                    @Override
                    public void onError(CredentialException e) {
                        Log.e("Act1", "No credential available");
                    }

                    @Override
                    public void onResult(CredentialResponse result) {
                        handleCredential(result);
                    }
                });
    }

    /**
     * Accepts only a custom credential of the Google ID token type, parses its data into an ID
     * token and hands that to Firebase. A null response does nothing, and other credential types
     * and parse failures are only logged.
     */
    private void handleCredential(CredentialResponse response) {
        if (response != null) {
            Credential credential = response.getCredential();
            if (credential instanceof CustomCredential
                    && ((CustomCredential) credential).getType()
                    .equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                try {
                    TokenParser googleIdTokenCredential =
                            TokenParser.parse(credential.getData());
                    signInWithGoogleToken(googleIdTokenCredential.getIdToken());
                } catch (Exception e) {
                    Log.e("Act1", "Received an invalid google id token response", e);
                }
            } else {
                Log.e("Act1", "Unexpected type of credential");
            }
        }
    }

    /**
     * Listener given to the permission sheet. It starts the credential request and shows a short
     * toast if starting it throws.
     */
    private void onCredentialRequestError() {
        try {
            requestCredential();
        } catch (Exception e) {
            Toast.makeText(this, "Server sedang sibuk", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential. The completion listener is bound to
     * this activity, so its callback runs on the main thread.
     */
    private void signInWithGoogleToken(String idToken) {
        AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
        auth.signInWithCredential(firebaseCredential)
                .addOnCompleteListener(this, this::onSignInComplete);
    }

    /**
     * On success, refreshes the account state and then runs the remembered action; for example, a
     * backup tap while signed out ends by opening the backup popup. On failure it shows a toast
     * and resets to signed out.
     */
    private void onSignInComplete(Task task) {
        if (task.isSuccessful()) {
            updateAccountUi(auth.getCurrentUser());
            if (!pendingAction.isEmpty()) {
                performCloudAction(pendingAction);
            }
        } else {
            Toast.makeText(this, "Koneksi terputus", Toast.LENGTH_SHORT).show();
            updateAccountUi(null);
        }
    }

    /**
     * POSTs (Volley method 1) the user params to the show_count URL. actionType is carried to the
     * response handler, so only the restore (2) and delete (3) popups refresh their rows.
     */
    private void fetchCloudSummary(int actionType) {
        StringRequest request = new StringRequest(1,
                getResources().getString(R.string.show_count),
                response -> onCloudSummaryLoaded(actionType, response),
                ActivityTools::ignoreSummaryError) {
            @Override
            protected Map<String, String> getParams() {
                return buildRequestParams();
            }
        };
        new RequestManager(this).addToRequestQueue(request);
    }

    /**
     * Empty error handler, so a failed summary request changes no field or view and the cached
     * counts remain.
     */
    private static void ignoreSummaryError(VolleyError error) {
    }

    /**
     * Reads the first object of the response array. The six server keys map to the notes, ayat,
     * juz, page, tafsir and tag counts, the same order that is passed to preferences.
     */
    private void onCloudSummaryLoaded(int actionType, String response) {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject object = array.getJSONObject(0);
            cloudNoteCount = object.getInt("catatan_ayat");
            cloudAyatBookmarkCount = object.getInt("jumlah_ayat");
            cloudJuzBookmarkCount = object.getInt("jumlah_juz");
            cloudPageBookmarkCount = object.getInt("jumlah_halaman");
            cloudTafsirCount = object.getInt("jumlah_tafsir");
            cloudTagCount = object.getInt("jumlah_kategori");
            // Stores all six counts under CategoryConstants.names. If any getInt above throws,
            // this step is skipped: preferences keep their old values while the fields already
            // assigned keep the new ones.
            preferences.setIntValues(CategoryConstants.names, new int[]{
                    cloudNoteCount, cloudAyatBookmarkCount, cloudJuzBookmarkCount,
                    cloudPageBookmarkCount, cloudTafsirCount, cloudTagCount});
            // Only restore and delete popups show cloud counts
            if (actionType > 1) {
                updatePopupCounts();
            }
        } catch (JSONException e) {
            Log.i("Act1", e.toString());
        }
    }

    /**
     * Needs a network connection before any popup opens. Backup shows pending counts, while
     * restore and delete show cloud counts; any other action string shows nothing.
     */
    private void performCloudAction(String action) {
        if (AppUtils.isNetworkAvailable(this)) {
            if ("backup".equals(action)) {
                showCloudPopup(binding.firstText, 1,
                        pendingNoteCount, pendingAyatBookmarkCount,
                        pendingJuzBookmarkCount, pendingPageCount,
                        pendingTafsirCount, pendingTagCount);
            } else if ("restore".equals(action)) {
                showCloudPopup(binding.fifthText, 2,
                        cloudNoteCount, cloudAyatBookmarkCount,
                        cloudJuzBookmarkCount, cloudPageBookmarkCount,
                        cloudTafsirCount, cloudTagCount);
            } else if ("delete".equals(action)) {
                showCloudPopup(binding.secondText, 3,
                        cloudNoteCount, cloudAyatBookmarkCount,
                        cloudJuzBookmarkCount, cloudPageBookmarkCount,
                        cloudTafsirCount, cloudTagCount);
            }
        } else {
            Toast.makeText(this, "Tidak ada koneksi internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new popup centred on the screen, using the tapped button as the anchor. actionType
     * 1, 2 or 3 picks the title, the row icon and what a row tap does, and every row handler
     * receives that actionType and this popup's binding.
     */
    private void showCloudPopup(View anchor, int actionType,
                                int noteCount, int ayatBookmarkCount,
                                int juzBookmarkCount, int pageBookmarkCount,
                                int tafsirCount, int tagCount) {
        CloudPopupBinding bindingPopup = CloudPopupBinding.inflate(getLayoutInflater());
        backupPopup = new PopupWindow(bindingPopup.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        backupPopup.setContentView(bindingPopup.getRoot());
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        backupPopup.setOutsideTouchable(true);
        backupPopup.setFocusable(true);
        backupPopup.setAnimationStyle(com.pro.line.quran.R.style.popupAnimation);
        backupPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // Backup lists data not yet backed up; restore and delete list the backup on the cloud.
        bindingPopup.titleText.setText(actionType == 1
                ? "Data yang belum dicadangkan:"
                : "Cadangan data di cloud:");
        bindingPopup.noteCountText.setText(getResources().getString(R.string.backupNoteCount, noteCount));
        bindingPopup.ayatCountText.setText(getResources().getString(R.string.backupAyatBookmarkCount, ayatBookmarkCount));
        bindingPopup.juzCountText.setText(getResources().getString(R.string.backupJuzBookmarkCount, juzBookmarkCount));
        bindingPopup.pageCountText.setText(getResources().getString(R.string.backupPageBookmarkCount, pageBookmarkCount));
        bindingPopup.tafsirCountText.setText(getResources().getString(R.string.backupTafsirCount, tafsirCount));
        bindingPopup.tagCountText.setText(getResources().getString(R.string.backupTagCount, tagCount));
        bindingPopup.progressBar.setIndeterminateTintList(
                ColorStateList.valueOf(themeColor));
        Utils.dimBackground(backupPopup);
        bindingPopup.titleText.setOnClickListener(this::dismissPopup);
        bindingPopup.noteCountText.setOnClickListener(v -> onNoteRowClicked(actionType, bindingPopup, v));
        bindingPopup.ayatCountText.setOnClickListener(v -> onAyatBookmarkRowClicked(actionType, bindingPopup, v));
        bindingPopup.juzCountText.setOnClickListener(v -> onJuzRowClicked(actionType, bindingPopup, v));
        bindingPopup.pageCountText.setOnClickListener(v -> onPageRowClicked(actionType, bindingPopup, v));
        bindingPopup.tafsirCountText.setOnClickListener(v -> onTafsirRowClicked(actionType, bindingPopup, v));
        bindingPopup.tagCountText.setOnClickListener(v -> onTagRowClicked(actionType, bindingPopup, v));
        // Refreshes the cloud counts while the popup is open. For restore and delete, the reply
        // rewrites the rows through updatePopupCounts.
        fetchCloudSummary(actionType);

        Drawable drawable;
        // Row icon by action: 3 shows the red delete icon, 2 the green restore icon, and any other
        // value the save icon.
        if (actionType == 3) {
            drawable = ContextCompat.getDrawable(this,
                    com.pro.line.quran.R.drawable.backup_delete_red_96px);
        } else if (actionType == 2) {
            drawable = ContextCompat.getDrawable(this,
                    com.pro.line.quran.R.drawable.backup_restore_green_96px);
        } else {
            drawable = ContextCompat.getDrawable(this,
                    com.pro.line.quran.R.drawable.backup_save_green_96px);
        }
        bindingPopup.noteCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        bindingPopup.ayatCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        bindingPopup.juzCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        bindingPopup.pageCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        bindingPopup.tafsirCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        bindingPopup.tagCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Rewrites each TextView row of the popup container as a label plus a count; for example,
     * child 3 becomes "Penanda ayat (7)" when the cloud ayat count is 7. Does nothing when no
     * popup is showing or the container id is absent.
     */
    @SuppressLint("SetTextI18n")
    private void updatePopupCounts() {
        if (backupPopup != null && backupPopup.isShowing()) {
            LinearLayout container = backupPopup.getContentView()
                    .findViewById(R.id.backupContainer);
            int[] counts = {cloudNoteCount, cloudAyatBookmarkCount, cloudJuzBookmarkCount,
                    cloudPageBookmarkCount, cloudTafsirCount, cloudTagCount};
            if (container != null) {
                // Category rows start at child index 2
                for (int i = 2; i <= container.getChildCount(); i++) {
                    if (container.getChildAt(i) instanceof TextView) {
                        TextView textView = (TextView) container.getChildAt(i);
                        textView.setText(categoryLabels[i - 2] + " (" + counts[i - 2] + ")");
                    }
                }
            }
        }
    }

    private void dismissPopup(View v) {
        if (backupPopup != null && backupPopup.isShowing()) {
            backupPopup.dismiss();
        }
    }

    /**
     * Row handlers follow one scheme per category. Action 1 uploads and sets the label to zero
     * right away. Action 2 restores only when the cloud count is above zero. Action 3 sends the
     * delete request with the category code and sets the cloud count and label to zero without
     * waiting for the reply.
     */
    private void onNoteRowClicked(int actionType, CloudPopupBinding bindingPopup, View v) {
        if (actionType == 1) {
            syncNotes(bindingPopup.progressBar);
            bindingPopup.noteCountText.setText(getResources().getString(R.string.backupNoteCount, 0));
        } else if (actionType == 2) {
            if (cloudNoteCount > 0) {
                restoreNotes(bindingPopup.progressBar);
            }
        } else if (actionType == 3) {
            if (cloudNoteCount > 0) {
                // Code 0 makes onDeleteSuccess change the backup flags of catatan_ayat.
                postSyncRequest(getString(R.string.delete_notes),
                        bindingPopup.progressBar, 0);
                cloudNoteCount = 0;
                bindingPopup.noteCountText.setText(getResources().getString(R.string.backupNoteCount, 0));
            }
        }
    }

    private void onAyatBookmarkRowClicked(int actionType, CloudPopupBinding bindingPopup, View v) {
        if (actionType == 1) {
            syncAyatBookmarks(bindingPopup.progressBar);
            bindingPopup.ayatCountText.setText(getResources().getString(R.string.backupAyatBookmarkCount, 0));
        } else if (actionType == 2) {
            if (cloudAyatBookmarkCount > 0) {
                restoreAyatBookmarks(bindingPopup.progressBar);
            }
        } else if (actionType == 3) {
            if (cloudAyatBookmarkCount > 0) {
                postSyncRequest(getString(R.string.delete_ayats),
                        bindingPopup.progressBar, 1);
                cloudAyatBookmarkCount = 0;
                bindingPopup.ayatCountText.setText(getResources().getString(R.string.backupAyatBookmarkCount, 0));
            }
        }
    }

    private void onJuzRowClicked(int actionType, CloudPopupBinding bindingPopup, View v) {
        if (actionType == 1) {
            syncJuzBookmarks(bindingPopup.progressBar);
            bindingPopup.juzCountText.setText(getResources().getString(R.string.backupJuzBookmarkCount, 0));
        } else if (actionType == 2) {
            if (cloudJuzBookmarkCount > 0) {
                restoreJuzBookmarks(bindingPopup.progressBar);
            }
        } else if (actionType == 3) {
            if (cloudJuzBookmarkCount > 0) {
                postSyncRequest(getString(R.string.delete_juzs),
                        bindingPopup.progressBar, 2);
                cloudJuzBookmarkCount = 0;
                bindingPopup.juzCountText.setText(getResources().getString(R.string.backupJuzBookmarkCount, 0));
            }
        }
    }

    private void onPageRowClicked(int actionType, CloudPopupBinding bindingPopup, View v) {
        if (actionType == 1) {
            syncPageBookmarks(bindingPopup.progressBar);
            bindingPopup.pageCountText.setText(getResources().getString(R.string.backupPageBookmarkCount, 0));
        } else if (actionType == 2) {
            if (cloudPageBookmarkCount > 0) {
                restorePageBookmarks(bindingPopup.progressBar);
            }
        } else if (actionType == 3) {
            if (cloudPageBookmarkCount > 0) {
                // Page bookmarks use code 5. That code is past the five table names, so
                // deleteCloudCategory selects the progress page table.
                postSyncRequest(getString(R.string.delete_pages),
                        bindingPopup.progressBar, 5);
                cloudPageBookmarkCount = 0;
                bindingPopup.pageCountText.setText(getResources().getString(R.string.backupPageBookmarkCount, 0));
            }
        }
    }

    private void onTagRowClicked(int actionType, CloudPopupBinding bindingPopup, View v) {
        if (actionType == 1) {
            syncTags(bindingPopup.progressBar);
            bindingPopup.tagCountText.setText(getResources().getString(R.string.backupTagCount, 0));
        } else if (actionType == 2) {
            if (cloudTagCount > 0) {
                restoreTags(bindingPopup.progressBar);
            }
        } else if (actionType == 3) {
            if (cloudTagCount > 0) {
                // Tag code 4 selects tag_ayat in categoryTableNames.
                postSyncRequest(getString(R.string.delete_tags),
                        bindingPopup.progressBar, 4);
                cloudTagCount = 0;
                bindingPopup.tagCountText.setText(getResources().getString(R.string.backupTagCount, 0));
            }
        }
    }

    private void onTafsirRowClicked(int actionType, CloudPopupBinding bindingPopup, View v) {
        if (actionType == 1) {
            syncTafsirBookmarks(bindingPopup.progressBar);
            bindingPopup.tafsirCountText.setText(getResources().getString(R.string.backupTafsirCount, 0));
        } else if (actionType == 2) {
            if (cloudTafsirCount > 0) {
                restoreTafsirBookmarks(bindingPopup.progressBar);
            }
        } else if (actionType == 3) {
            if (cloudTafsirCount > 0) {
                // Tafsir code 3 selects bookmark_tafsir in categoryTableNames.
                postSyncRequest(getString(R.string.delete_tafsirs),
                        bindingPopup.progressBar, 3);
                cloudTafsirCount = 0;
                bindingPopup.tafsirCountText.setText(getResources().getString(R.string.backupTafsirCount, 0));
            }
        }
    }

    /**
     * Called for every response of a note batch, but acts only on the first one, while
     * syncInProgress is still true. It updates the backup flags of catatan_ayat, sets the pending
     * count to zero and shows the success toast through code D.
     */
    private void onNoteSyncSuccess(ProgressBar progressBar, String response) {
        if (syncInProgress) {
            UserDataDao.updateBackupFlag(this, "catatan_ayat", "Y", "N");
            pendingNoteCount = 0;
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("D");
            syncInProgress = false;
        }
    }

    /**
     * The first failing response of a batch hides the progress bar and shows the backup error
     * toast. Clearing the flag means later responses of the same batch do nothing.
     */
    private void onNoteSyncError(ProgressBar progressBar, VolleyError error) {
        if (syncInProgress) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("C");
            syncInProgress = false;
        }
    }

    private void onTagSyncSuccess(ProgressBar progressBar, String response) {
        if (syncInProgress) {
            UserDataDao.updateBackupFlag(this, "tag_ayat", "Y", "N");
            pendingTagCount = 0;
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("D");
            syncInProgress = false;
        }
    }

    private void onTagSyncError(ProgressBar progressBar, VolleyError error) {
        if (syncInProgress) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("C");
            syncInProgress = false;
        }
    }

    private void onAyatBookmarkSyncSuccess(ProgressBar progressBar, String response) {
        if (syncInProgress) {
            UserDataDao.updateBackupFlag(this, "bookmark_ayat", "Y", "N");
            pendingAyatBookmarkCount = 0;
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("D");
            syncInProgress = false;
        }
    }

    private void onAyatBookmarkSyncError(ProgressBar progressBar, VolleyError error) {
        if (syncInProgress) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("C");
            syncInProgress = false;
        }
    }

    /**
     * Pages keep their flag in progress_page: bookmark_flag 1 becomes 2, the same value a page
     * restore writes. resetProgressPageFlag also sets pendingPageCount to zero.
     */
    private void onPageBookmarkSyncSuccess(ProgressBar progressBar, String response) {
        if (syncInProgress) {
            resetProgressPageFlag("2", "1");
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("D");
            syncInProgress = false;
        }
    }

    private void onPageBookmarkSyncError(ProgressBar progressBar, VolleyError error) {
        if (syncInProgress) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("C");
            syncInProgress = false;
        }
    }

    private void onJuzBookmarkSyncSuccess(ProgressBar progressBar, String response) {
        if (syncInProgress) {
            UserDataDao.updateBackupFlag(this, "bookmark_juz", "Y", "N");
            pendingJuzBookmarkCount = 0;
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("D");
            syncInProgress = false;
        }
    }

    private void onJuzBookmarkSyncError(ProgressBar progressBar, VolleyError error) {
        if (syncInProgress) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("C");
            syncInProgress = false;
        }
    }

    private void onTafsirSyncSuccess(ProgressBar progressBar, String response) {
        if (syncInProgress) {
            UserDataDao.updateBackupFlag(this, "bookmark_tafsir", "Y", "N");
            pendingTafsirCount = 0;
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("D");
            syncInProgress = false;
        }
    }

    private void onTafsirSyncError(ProgressBar progressBar, VolleyError error) {
        if (syncInProgress) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("C");
            syncInProgress = false;
        }
    }

    /**
     * Sends one POST per note returned by UserDataDao.getNotes. The flag is raised before the list
     * is read, and the bar appears only when there is something to send. An empty list gives the
     * no-record toast (code B).
     */
    private void syncNotes(ProgressBar progressBar) {
        String url = getResources().getString(R.string.insert_notes);
        syncInProgress = true;
        List<AyahNote> notes = UserDataDao.getNotes(this);
        if (!notes.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            // The whole note list as a JSON array, attached as data to every request alongside
            // that note's own fields.
            JSONArray array = new JSONArray(notes);
            for (AyahNote entry : notes) {
                StringRequest request = new StringRequest(1, url,
                        response -> onNoteSyncSuccess(progressBar, response),
                        error -> onNoteSyncError(progressBar, error)) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = buildRequestParams();
                        params.put("data", array.toString());
                        params.put("nomor_surah", String.valueOf(entry.getSurah()));
                        params.put("nomor_ayat", String.valueOf(entry.getAyat()));
                        params.put("notes_txt", entry.getNotes());
                        params.put("bookmark_date", entry.getDate());
                        return params;
                    }
                };
                new RequestManager(this).addToRequestQueue(request);
            }
        } else {
            showResultToast("B");
        }
    }

    /**
     * Same batch scheme as syncNotes, applied to tags: one request per tag with category name,
     * subcategory, surah and ayat.
     */
    private void syncTags(ProgressBar progressBar) {
        String url = getResources().getString(R.string.insert_tags);
        syncInProgress = true;
        List<AyahTag> tags = UserDataDao.getTags(this);
        if (!tags.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            for (AyahTag tag : tags) {
                StringRequest request = new StringRequest(1, url,
                        response -> onTagSyncSuccess(progressBar, response),
                        error -> onTagSyncError(progressBar, error)) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = buildRequestParams();
                        params.put("kategori_name", tag.getCategoryName());
                        params.put("sub_kategori", tag.getSubCategory());
                        params.put("nomor_surah", String.valueOf(tag.getSurah()));
                        params.put("nomor_ayat", String.valueOf(tag.getAyat()));
                        return params;
                    }
                };
                new RequestManager(this).addToRequestQueue(request);
            }
        } else {
            showResultToast("B");
        }
    }

    /**
     * Ayat bookmarks send the group id as surah_id and the item id as ayat_id, the keys that
     * restoreAyatBookmarks reads back.
     */
    private void syncAyatBookmarks(ProgressBar progressBar) {
        String url = getResources().getString(R.string.insert_ayats);
        syncInProgress = true;
        List<AyahBookmark> bookmarks = UserDataDao.getAyatBookmarks(this);
        if (!bookmarks.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            for (AyahBookmark bookmark : bookmarks) {
                StringRequest request = new StringRequest(1, url,
                        response -> onAyatBookmarkSyncSuccess(progressBar, response),
                        error -> onAyatBookmarkSyncError(progressBar, error)) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = buildRequestParams();
                        params.put("surah_id", String.valueOf(bookmark.getGroupId()));
                        params.put("ayat_id", String.valueOf(bookmark.getItemId()));
                        params.put("bookmark_date", bookmark.getDate());
                        return params;
                    }
                };
                new RequestManager(this).addToRequestQueue(request);
            }
        } else {
            showResultToast("B");
        }
    }

    /**
     * Juz bookmarks send surah, ayat, juz, row_juz and date under keys without underscores,
     * matching the keys handleJuzBookmarkRestore reads.
     */
    private void syncJuzBookmarks(ProgressBar progressBar) {
        String url = getResources().getString(R.string.insert_juzs);
        syncInProgress = true;
        List<Bookmark> bookmarks = UserDataDao.getJuzBookmarks(this);
        if (!bookmarks.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            for (Bookmark bookmark : bookmarks) {
                StringRequest request = new StringRequest(1, url,
                        response -> onJuzBookmarkSyncSuccess(progressBar, response),
                        error -> onJuzBookmarkSyncError(progressBar, error)) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = buildRequestParams();
                        params.put("nomorsurah", String.valueOf(bookmark.getSurah()));
                        params.put("nomorayat", String.valueOf(bookmark.getAyat()));
                        params.put("juz", String.valueOf(bookmark.getJuz()));
                        params.put("hizb", String.valueOf(bookmark.getJuz()));
                        params.put("row_juz", String.valueOf(bookmark.getRowJuz()));
                        params.put("bookmark_date", bookmark.getBookmarkDate());
                        return params;
                    }
                };
                new RequestManager(this).addToRequestQueue(request);
            }
        } else {
            showResultToast("B");
        }
    }

    /**
     * Tafsir bookmarks reuse AyahBookmark and send the group id and item id as nomor_surah and
     * nomor_ayat, the keys the tafsir restore reads.
     */
    private void syncTafsirBookmarks(ProgressBar progressBar) {
        String url = getResources().getString(R.string.insert_tafsirs);
        syncInProgress = true;
        List<AyahBookmark> bookmarks = UserDataDao.getTafsirBookmarks(this);
        if (!bookmarks.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            for (AyahBookmark bookmark : bookmarks) {
                StringRequest request = new StringRequest(1, url,
                        response -> onTafsirSyncSuccess(progressBar, response),
                        error -> onTafsirSyncError(progressBar, error)) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = buildRequestParams();
                        params.put("nomor_surah", String.valueOf(bookmark.getGroupId()));
                        params.put("nomor_ayat", String.valueOf(bookmark.getItemId()));
                        params.put("bookmark_date", bookmark.getDate());
                        return params;
                    }
                };
                new RequestManager(this).addToRequestQueue(request);
            }
        } else {
            showResultToast("B");
        }
    }

    /**
     * Page bookmarks come from ProgressDao.getBookmarkedPages, with the group id sent as juz_id
     * and the item id as page_id. Restore later reads back only page_id and the date.
     */
    private void syncPageBookmarks(ProgressBar progressBar) {
        String url = getResources().getString(R.string.insert_pages);
        syncInProgress = true;
        List<AyahBookmark> bookmarks = ProgressDao.getBookmarkedPages(this);
        if (!bookmarks.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            for (AyahBookmark bookmark : bookmarks) {
                StringRequest request = new StringRequest(1, url,
                        response -> onPageBookmarkSyncSuccess(progressBar, response),
                        error -> onPageBookmarkSyncError(progressBar, error)) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = buildRequestParams();
                        params.put("juz_id", String.valueOf(bookmark.getGroupId()));
                        params.put("page_id", String.valueOf(bookmark.getItemId()));
                        params.put("bookmark_date", bookmark.getDate());
                        return params;
                    }
                };
                new RequestManager(this).addToRequestQueue(request);
            }
        } else {
            showResultToast("B");
        }
    }

    /**
     * Maps result codes to string resources: A is a read error, B no record and C a backup error.
     * D and any other code give the success message.
     */
    private void showResultToast(String code) {
        String message;
        switch (code) {
            case "A":
                message = getString(R.string.read_data_error);
                break;
            case "B":
                message = getString(R.string.no_record);
                break;
            case "C":
                message = getString(R.string.backup_error);
                break;
            default:
                message = getString(R.string.backup_success);
                break;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Restore requests POST the user params to the category's show URL and pass the JSON array
     * reply to the matching handler. A network error only hides the progress bar and shows no
     * toast.
     */
    private void restoreNotes(ProgressBar progressBar) {
        String url = getResources().getString(R.string.showNotes);
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(1, url,
                response -> onNotesRestored(progressBar, response),
                error -> hideBarOnNotesRestoreError(progressBar, error)) {
            @Override
            protected Map<String, String> getParams() {
                return buildRequestParams();
            }
        };
        new RequestManager(this).addToRequestQueue(request);
    }

    private static void hideBarOnNotesRestoreError(ProgressBar progressBar, VolleyError error) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Saves each returned note with flag Y and calls setHasNotes for the same surah and ayat.
     * After the loop it dismisses the popup and opens CatatanActivity. A malformed reply hides the
     * bar and shows the read error toast, but notes saved before the bad entry stay saved.
     */
    private void onNotesRestored(ProgressBar progressBar, String response) {
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                int surahId = entry.getInt("nomor_surah");
                int ayatId = entry.getInt("nomor_ayat");
                QuranNotesDb.saveNote(this, entry.getString("notes_txt"),
                        surahId, ayatId, "Y", entry.getString("bookmark_date"), false, 5);
                QuranNotesDb.setHasNotes(this, surahId, ayatId, "H");
            }
            progressBar.setVisibility(View.INVISIBLE);
            if (backupPopup != null && backupPopup.isShowing()) {
                backupPopup.dismiss();
            }
            Intent intent = new Intent(this, CatatanActivity.class);
            startActivity(intent);
        } catch (JSONException e) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("A");
        }
    }

    private void restoreTags(ProgressBar progressBar) {
        String url = getResources().getString(R.string.showTags);
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(1, url,
                response -> onTagsRestored(progressBar, response),
                error -> hideBarOnTagRestoreError(progressBar, error)) {
            @Override
            protected Map<String, String> getParams() {
                return buildRequestParams();
            }
        };
        new RequestManager(this).addToRequestQueue(request);
    }

    private static void hideBarOnTagRestoreError(ProgressBar progressBar, VolleyError error) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Each tag is saved with flag Y, and the tag list screen (openDaftarSurah 2, 0) opens after
     * the loop.
     */
    private void onTagsRestored(ProgressBar progressBar, String response) {
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                UserDataDao.saveTag(this, entry.getString("kategori_name"),
                        entry.getString("sub_kategori"), entry.getInt("nomor_surah"),
                        entry.getInt("nomor_ayat"), "Y", 5, false);
            }
            progressBar.setVisibility(View.INVISIBLE);
            if (backupPopup != null && backupPopup.isShowing()) {
                backupPopup.dismiss();
            }
            ActivityLauncher.openDaftarSurah(this, 2, 0);
        } catch (JSONException e) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("A");
        }
    }

    private void restoreAyatBookmarks(ProgressBar progressBar) {
        String url = getResources().getString(R.string.showAyats);
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(1, url,
                response -> onAyatBookmarksRestored(progressBar, response),
                error -> hideBarOnAyatRestoreError(progressBar, error)) {
            @Override
            protected Map<String, String> getParams() {
                return buildRequestParams();
            }
        };
        new RequestManager(this).addToRequestQueue(request);
    }

    private static void hideBarOnAyatRestoreError(ProgressBar progressBar, VolleyError error) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Each ayat bookmark is inserted with flag Y and a dash for the text argument, and the ayat
     * bookmark list (1, 0) opens afterwards.
     */
    private void onAyatBookmarksRestored(ProgressBar progressBar, String response) {
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                BookmarkRepository.insertAyatBookmark(this,
                        entry.getInt("surah_id"), entry.getInt("ayat_id"),
                        entry.getString("bookmark_date"), "Y", "-", 5);
            }
            progressBar.setVisibility(View.INVISIBLE);
            if (backupPopup != null && backupPopup.isShowing()) {
                backupPopup.dismiss();
            }
            ActivityLauncher.openDaftarSurah(this, 1, 0);
        } catch (JSONException e) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("A");
        }
    }

    private void restoreJuzBookmarks(ProgressBar progressBar) {
        String url = getResources().getString(R.string.showJuzs);
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(1, url,
                response -> handleJuzBookmarkRestore(progressBar, response),
                error -> hideBarOnJuzRestoreError(progressBar, error)) {
            @Override
            protected Map<String, String> getParams() {
                return buildRequestParams();
            }
        };
        new RequestManager(this).addToRequestQueue(request);
    }

    private static void hideBarOnJuzRestoreError(ProgressBar progressBar, VolleyError error) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void handleJuzBookmarkRestore(ProgressBar progressBar, String response) {
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // Packs surah, ayat, juz and row_juz, plus a trailing 5, into the int array that
                // insertJuzBookmark takes.
                int[] juzInfo = {
                        entry.getInt("nomorsurah"),
                        entry.getInt("nomorayat"),
                        entry.getInt("juz"),
                        entry.getInt("row_juz"),
                        5
                };
                BookmarkRepository.insertJuzBookmark(this, juzInfo,
                        entry.getString("bookmark_date"), "Y", false);
            }
            progressBar.setVisibility(View.INVISIBLE);
            if (backupPopup != null && backupPopup.isShowing()) {
                backupPopup.dismiss();
            }
            ActivityLauncher.openDaftarSurah(this, 1, 1);
        } catch (JSONException e) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("A");
        }
    }

    private void restoreTafsirBookmarks(ProgressBar progressBar) {
        String url = getResources().getString(R.string.showTafsirs);
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(1, url,
                response -> handleTafsirBookmarkRestore(progressBar, response),
                error -> hideBarOnTafsirRestoreError(progressBar, error)) {
            @Override
            protected Map<String, String> getParams() {
                return buildRequestParams();
            }
        };
        new RequestManager(this).addToRequestQueue(request);
    }

    private static void hideBarOnTafsirRestoreError(ProgressBar progressBar, VolleyError error) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void handleTafsirBookmarkRestore(ProgressBar progressBar, String response) {
        try {
            JSONArray array = new JSONArray(response);
            // Both start at 1, so an empty reply still opens the tafsir at surah 1, ayat 1.
            int surahId = 1;
            int ayatId = 1;
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                surahId = entry.getInt("nomor_surah");
                ayatId = entry.getInt("nomor_ayat");
                TafsirDao.saveTafsirBookmark(this, surahId, ayatId,
                        entry.getString("bookmark_date"), "Y", 5, false);
            }
            progressBar.setVisibility(View.INVISIBLE);
            if (backupPopup != null && backupPopup.isShowing()) {
                backupPopup.dismiss();
            }
            // Opens the tafsir at the last restored entry
            ActivityLauncher.openTafsir(this, surahId, ayatId, true);
        } catch (JSONException e) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("A");
        }
    }

    private void restorePageBookmarks(ProgressBar progressBar) {
        String url = getResources().getString(R.string.showPages);
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(1, url,
                response -> handlePageBookmarkRestore(progressBar, response),
                error -> hideBarOnPageRestoreError(progressBar, error)) {
            @Override
            protected Map<String, String> getParams() {
                return buildRequestParams();
            }
        };
        new RequestManager(this).addToRequestQueue(request);
    }

    private static void hideBarOnPageRestoreError(ProgressBar progressBar, VolleyError error) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores each returned page with its date and the value 2 through ProgressDbHelper, closes the
     * helper, then opens the page list (1, 2).
     */
    private void handlePageBookmarkRestore(ProgressBar progressBar, String response) {
        try {
            ProgressDbHelper helper = new ProgressDbHelper(this);
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                helper.updateBookmark(entry.getInt("page_id"),
                        entry.getString("bookmark_date"), 2);
            }
            helper.close();
            progressBar.setVisibility(View.INVISIBLE);
            if (backupPopup != null && backupPopup.isShowing()) {
                backupPopup.dismiss();
            }
            ActivityLauncher.openDaftarSurah(this, 1, 2);
        } catch (JSONException e) {
            progressBar.setVisibility(View.INVISIBLE);
            showResultToast("A");
        }
    }

    /**
     * Sends the delete POST for one category. category is passed through to deleteCloudCategory
     * when the reply succeeds.
     */
    private void postSyncRequest(String url, ProgressBar progressBar, int category) {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(1, url,
                response -> onDeleteSuccess(category, progressBar, response),
                error -> onDeleteError(progressBar, error)) {
            @Override
            protected Map<String, String> getParams() {
                return buildRequestParams();
            }
        };
        new RequestManager(this).addToRequestQueue(request);
    }

    /**
     * First changes the local backup flags for the category. Then, only if the popup is still
     * showing, it dismisses the popup, hides the bar and shows a toast.
     */
    private void onDeleteSuccess(int category, ProgressBar progressBar, String response) {
        deleteCloudCategory(category);
        if (backupPopup != null && backupPopup.isShowing()) {
            backupPopup.dismiss();
            progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Cadangan data telah dihapus", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Local flags are left as they are; when the popup is still showing, it is closed with a
     * failure toast.
     */
    private void onDeleteError(ProgressBar progressBar, VolleyError error) {
        if (backupPopup != null && backupPopup.isShowing()) {
            backupPopup.dismiss();
            progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Gagal menghapus cadangan data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For example, code 2 calls updateBackupFlag for bookmark_juz with the reverse flag pair of a
     * backup success. Code 5 reverses a page backup by turning flag 2 back into 1.
     */
    private void deleteCloudCategory(int category) {
        // Categories 0-4 are user data tables; 5 is the page progress table
        if (category < categoryTableNames.length) {
            UserDataDao.updateBackupFlag(this, categoryTableNames[category], "N", "Y");
        } else {
            resetProgressPageFlag("1", "2");
        }
    }

    /**
     * Sets bookmark_flag to newFlag on every progress_page row whose flag equals oldFlag, closes
     * the database and sets pendingPageCount to zero. A failure shows a toast and leaves the count
     * unchanged. The try-with-resources closes the helper either way.
     */
    private void resetProgressPageFlag(String newFlag, String oldFlag) {
        try (ProgressDbHelper helper = new ProgressDbHelper(this)) {
            try {
                ContentValues values = new ContentValues();
                values.put("bookmark_flag", newFlag);
                SQLiteDatabase db = helper.getReadableDatabase();
                db.update("progress_page", values, "bookmark_flag =?", new String[]{oldFlag});
                db.close();
                pendingPageCount = 0;
            } catch (Exception e) {
                Toast.makeText(this, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
