/*
 * Shows the user's bookmarks from BookmarkRepository in a RecyclerView; a tap opens the verse and
 * a long press deletes it. The list loads once the view exists, and again on resume after a stop,
 * using the sort option of the last tab passed to loadBookmarks. A delete removes the row at once
 * and puts it back on cancel. On confirm it deletes the local record and, if the dialog's box is
 * ticked, a Volley POST asks the server to delete the backup too. The bookmarks list object is
 * shared with the adapter, so both see the same removals and insertions.
 */
package app.quran.bookmark;

import app.database.BookmarkRepository;

import app.quran.AppUtils;

import app.quran.ui.CheckConfirmDialog;
import app.quran.ui.DialogHelper;

import app.quran2.DataArrays;
import app.quran2.SurahNames;

import app.reader.ui.ActivityLauncher;

import app.ui.binding.FrameRecyclerBinding;

import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import listeners.BookmarkActionListener;

import network.RequestManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookmarkListFragment extends Fragment
        implements BookmarkActionListener {
    /**
     * Set in onCreateView; loadBookmarks and the delete flow write through it, so they need the
     * view to exist.
     */
    private FrameRecyclerBinding binding;
    /**
     * Read from the arguments in onCreate, falling back to "NA" when the arguments or keys are
     * missing; sent as user fields in the backup delete request.
     */
    private String userUid, userEmail;
    /**
     * Tab number offset by 5 when indexing sortOptions: the default 5 selects sortOptions[0].
     */
    private int selectedTab = 5;
    private BookmarkAdapter adapter;
    /**
     * Replaced on every load; the current adapter holds this same list object, so edits here
     * change what it shows.
     */
    private List<model.Bookmark> bookmarks = new ArrayList<model.Bookmark>();
    private boolean needsReload = false;

    /**
     * Both values travel in the fragment arguments, so they are kept when the system recreates the
     * fragment; onCreate reads them back.
     */
    public static BookmarkListFragment newInstance(String userUid, String userEmail) {
        Bundle args = new Bundle();
        args.putString("fK3S", userUid);
        args.putString("vW6W", userEmail);
        BookmarkListFragment fragment = new BookmarkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userUid = arguments.getString("fK3S", "NA");
            userEmail = arguments.getString("vW6W", "NA");
        } else {
            userUid = "NA";
            userEmail = "NA";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after onStop has set the flag, so the first resume after onViewCreated does
        // not load a second time.
        if(needsReload){
            loadBookmarks(selectedTab);
            needsReload = false;
        }
    }

    @Override
    public void onStop() {
        // mark the list for reloading when the fragment is shown again
        needsReload = true;
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBookmarks(selectedTab);
    }

    /**
     * Size of the last loaded list, or 0 if it is null.
     */
    public int getBookmarkCount(){
        return bookmarks != null ? bookmarks.size() : 0;
    }

    /**
     * Builds a new adapter from a fresh repository read each time, with sort option tab - 5; tab 7
     * reads sortOptions[2]. Does nothing when the fragment has no activity.
     */
    public void loadBookmarks(int tab) {
        if(getActivity() != null){
            bookmarks = BookmarkRepository.loadJuzBookmarks(getActivity(), DataArrays.sortOptions[tab - 5]);
            // An empty result shows the placeholder image over an empty adapter.
            if (!bookmarks.isEmpty()) {
                adapter = new BookmarkAdapter(getActivity(), bookmarks);
                binding.recyclerView.setAdapter(adapter);
                binding.imageView.setVisibility(View.GONE);
                adapter.setClickListener(this);
            } else {
                adapter = new BookmarkAdapter(getActivity(), bookmarks);
                binding.recyclerView.setAdapter(adapter);
                adapter.setClickListener(this);
                binding.imageView.setVisibility(View.VISIBLE);
            }
            // Updated only when getActivity() exists, so a skipped load keeps the previous tab for the next
            // reload.
            selectedTab = tab;
        }
    }

    /**
     * visualPosition is the holder's adapter position and indexes the list to read the juz values;
     * actualPosition is its layout position and is the index showDeleteBookmarkDialog removes.
     */
    @Override
    public void onItemLongClick(int visualPosition, int actualPosition) {
        if(getActivity() != null && !bookmarks.isEmpty()){
            model.Bookmark bookmark = bookmarks.get(visualPosition);
            showDeleteBookmarkDialog(getActivity(), bookmark.getJuz(), bookmark.getRowJuz(), actualPosition);
        }
    }

    /**
     * Opens the reader at the bookmark's juz and row; the empty check avoids indexing after every
     * row has been removed.
     */
    @Override
    public void onItemClick(int position) {
        if(getActivity() != null && !bookmarks.isEmpty()){
            model.Bookmark bookmark = bookmarks.get(position);
            ActivityLauncher.openQuran(getActivity(), bookmark.getJuz(), bookmark.getRowJuz(), false);
        }
    }
    
    /**
     * surah and ayat carry the juz and row values from the caller and pass unchanged to the
     * repository delete and deleteJuzBackup. The dialog's box is offered only when the network is
     * up, a Firebase user is signed in and the backup flag is "Y".
     */
    private void showDeleteBookmarkDialog(final Context context, final int surah, final int ayat, int position) {
        // the item is removed right away and put back if the user cancels
        final model.Bookmark currentBookmark = bookmarks.get(position);
        bookmarks.remove(position);
        adapter.notifyItemRemoved(position);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser mUser = mAuth.getCurrentUser();
        boolean isEligibleForBackup = AppUtils.isNetworkAvailable(context)
                && mUser != null && currentBookmark.getBackupFlag().equals("Y");
        final CheckConfirmDialog alertDialog = CheckConfirmDialog.newInstance("Hapus Penanda", "Hapus penanda di ayat " + currentBookmark.getAyat() + " surah " + SurahNames.names[currentBookmark.getSurah()-1] + "?", isEligibleForBackup);
        alertDialog.showConfirm(getParentFragmentManager());
        alertDialog.setListener(new CheckConfirmDialog.CheckConfirmListener() {
            @Override
            public void onConfirm(boolean isChecked) {
                alertDialog.dismissDialog();
                // The row was removed before the dialog opened, so a count of 0 here means the
                // list is now empty and the placeholder image is shown.
                if(adapter.getItemCount() == 0){
                    binding.imageView.setVisibility(View.VISIBLE);
                }
                // The local delete runs whatever the box state is; the server request runs only
                // when the box is ticked.
                BookmarkRepository.deleteJuzBookmark(context, surah, ayat);
                if(isChecked){
                    deleteJuzBackup(context, surah, ayat);
                }
            }

            @Override
            public void onCancel() {
                alertDialog.dismissDialog();
                // Reinserts at the index the row was removed from, which holds as long as the list
                // did not change while the dialog was open.
                bookmarks.add(position, currentBookmark);
                adapter.notifyItemInserted(position);
            }
        });
    }

    /**
     * Shows a loading popup over the frame, then queues a POST (Volley method 1) to the URL in the
     * string resource; both callbacks close that popup and show a toast. Volley builds the form
     * body from getParams when it sends the request.
     */
    private void deleteJuzBackup(Context context, int surah, int ayah) {
        DialogHelper loadingDialog = new DialogHelper(context);
        PopupWindow loadingPopup = loadingDialog.showLoadingPopup(binding.frameContainer, ContextCompat.getColor(context, 2131100637), "Menghapus data...");
        StringRequest request = new StringRequest(1, getString(2131952194), response -> onDeleteJuzSuccess(loadingDialog, loadingPopup, context, response), error -> onDeleteJuzError(loadingDialog, loadingPopup, context, error)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_uid", userUid);
                params.put("user_email", userEmail);
                params.put("display_name", "com.pro.line.quran");
                // The keys juz and row_juz carry the values passed in as surah and ayah, which the
                // caller takes from getJuz() and getRowJuz().
                params.put("juz", String.valueOf(surah));
                params.put("row_juz", String.valueOf(ayah));
                return params;
            }
        };
        RequestManager requestManager = new RequestManager(context);
        requestManager.addToRequestQueue(request);
    }

    /**
     * Static, so it uses only the context and popup passed in and nothing from the fragment.
     */
    private static void onDeleteJuzSuccess(DialogHelper loadingDialog, PopupWindow loadingPopup, Context context, String response) {
        loadingDialog.dismissPopup(loadingPopup);
        Toast.makeText(context, "Cadangan data telah dihapus", Toast.LENGTH_SHORT).show();
    }

    /**
     * The error details are not read; any failure just closes the popup and shows the failure
     * toast.
     */
    private static void onDeleteJuzError(DialogHelper loadingDialog, PopupWindow loadingPopup, Context context, VolleyError error) {
        loadingDialog.dismissPopup(loadingPopup);
        Toast.makeText(context, "Gagal menghapus cadangan data", Toast.LENGTH_SHORT).show();
    }
}
