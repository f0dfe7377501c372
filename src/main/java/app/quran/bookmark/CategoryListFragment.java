/*
 * Shows category bookmarks grouped by category in an ExpandableListView, with an action button
 * that asks a ReloadListener to reload. Groups come from BookmarkRepository.loadTagFolders as an
 * ordered map from category name to entries; that map is both the adapter's data and what this
 * fragment edits on delete. Opening an entry flags a reload for the next onResume. A child delete,
 * or a long press on a group, removes the local records and, when the dialog's box is ticked,
 * sends a Volley POST to remove the server backup. Each server delete shows a loading popup kept
 * in one shared field, which the response callbacks close.
 */
package app.quran.bookmark;

import app.database.BookmarkRepository;

import app.quran.AppUtils;

import app.quran.ui.CheckConfirmDialog;
import app.quran.ui.DialogHelper;

import app.quran2.DrawableFactory;

import app.reader.ui.ActivityLauncher;

import app.ui.binding.FrameCheckBoxBinding;
import app.ui.binding.ListFabBinding;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import listeners.BookmarkItemListener;

import network.RequestManager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryListFragment extends Fragment {
    /**
     * Set in onCreateView; every load and dialog writes through it.
     */
    private ListFabBinding binding;
    /**
     * Holds the popup of the latest server delete; each response callback dismisses whatever this
     * field holds when it runs.
     */
    private PopupWindow loadingPopup;
    private CategoryAdapter adapter;
    /**
     * Package-visible so CategoryDeleteRequest can read them when Volley builds its params; "NA"
     * when the arguments lack them.
     */
    String userUid, userEmail;
    /**
     * Colors from the arguments, Color.GRAY when missing. tintColor colors the action button,
     * textColor the dialogs and loading popup, and accentColor the verse dialog.
     */
    private int tintColor, textColor, accentColor;
    /**
     * Created in onViewCreated only when an activity exists; the verse dialog and the loading
     * popups depend on it.
     */
    private DialogHelper loadingDialog;
    /**
     * LinkedHashMap keeps the groups in the order the repository returned them; replaced on each
     * load and shared with the adapter.
     */
    private LinkedHashMap<String, List<Bookmark>> categories = new LinkedHashMap<String, List<Bookmark>>();
    private ReloadListener reloadListener;
    /**
     * Set when an entry is opened or the action button is pressed; onResume then reloads once and
     * clears it.
     */
    private boolean needsReload = false;
    /**
     * The last order passed to loadCategories, reused for resume reloads.
     */
    private String sortOrder = "ASC";

    /**
     * Implemented by the host to rebuild this screen when the action button is pressed.
     */
    public interface ReloadListener {
        void onReloadRequested();
    }

    public void setReloadListener(ReloadListener listener) {
        this.reloadListener = listener;
    }

    public static CategoryListFragment newInstance(String userUid, String userEmail, int tintColor, int textColor, int accentColor) {
        Bundle args = new Bundle();
        args.putString("fK3S", userUid);
        args.putString("vW6W", userEmail);
        args.putInt("wC2U", tintColor);
        args.putInt("sD8u3Rt", textColor);
        args.putInt("hI4p1Kq", accentColor);
        CategoryListFragment fragment = new CategoryListFragment();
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
            tintColor = arguments.getInt("wC2U", Color.GRAY);
            textColor = arguments.getInt("sD8u3Rt", Color.GRAY);
            accentColor = arguments.getInt("hI4p1Kq", Color.GRAY);
        } else {
            userUid = "NA";
            userEmail = "NA";
            tintColor = Color.GRAY;
            textColor = Color.GRAY;
            accentColor = Color.GRAY;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListFabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needsReload) {
            // Clears the old map before loading; loadCategories then replaces it with a new one
            // from the repository.
            categories.clear();
            loadCategories(getActivity(), sortOrder);
            needsReload = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without getActivity() nothing is wired: no tint, no loading dialog, no list and no click handler.
        if(getActivity() != null){
            binding.actionButton.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            loadingDialog = new DialogHelper(getActivity());
            loadCategories(getActivity(), sortOrder);
            binding.actionButton.setOnClickListener(v -> onResetClick(v));
        }
    }

    @SuppressLint("SetTextI18n")
    public void loadCategories(Context context, String sortOrder) {
        this.sortOrder = sortOrder;
        categories = BookmarkRepository.loadTagFolders(context, sortOrder);
        adapter = new CategoryAdapter(context, categories);
        binding.listView.setAdapter(adapter);
        adapter.setItemListener(new BookmarkItemListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
            if(getActivity() != null){
                // Flags a reload so the list is read again when this fragment resumes after the
                // opened screen; the last argument passes whether the entry is synced.
                needsReload = true;
                Bookmark bookmark = (Bookmark) adapter.getChild(groupPosition, childPosition);
                ActivityLauncher.openNewFolder(getActivity(), bookmark.getSurah(), bookmark.getAyat(), bookmark.getCategory(), bookmark.getSubCategory(), true, bookmark.getSynced().equals("Y"));
            }
            }

            @Override
            public void onChildDeleteRequested(int groupPosition, int childPosition) {
                showChildDeleteDialog(groupPosition, childPosition);
            }

            @Override
            public void onChildOptionsRequested(int groupPosition, int childPosition) {
                // Opens the verse dialog for the entry's surah and ayat, tinted with accentColor;
                // it needs loadingDialog from onViewCreated.
                Bookmark bookmark = (Bookmark) adapter.getChild(groupPosition, childPosition);
                loadingDialog.showVerseDialog(getParentFragmentManager(), bookmark.getSurah(), bookmark.getAyat(), accentColor);
            }
        });
        binding.listView.setOnItemLongClickListener((parent, view, position, id) -> onChildLongClick(parent, view, position, id));
    }

    /**
     * Always consumes the long press, whether the row is a group header or a child.
     */
    private boolean onChildLongClick(AdapterView<?> parent, View view, int position, long id) {
        showGroupMenu(position);
        return true;
    }

    /**
     * Looks up the entry's group list by its category name, so the same list object can be edited
     * on confirm. The box is offered only for a synced ("Y") entry with network and a signed-in
     * Firebase user. requireContext() throws when the fragment is not attached, so this expects an
     * attached fragment.
     */
    private void showChildDeleteDialog(int groupPosition, int childPosition){
        Bookmark bookmark = (Bookmark) adapter.getChild(groupPosition, childPosition);
        List<Bookmark> items = categories.get(bookmark.getCategory());
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser mUser = mAuth.getCurrentUser();
        boolean isEligibleForBackup = bookmark.getSynced().equals("Y") && AppUtils.isNetworkAvailable(requireContext()) && mUser != null;

        if(getActivity() != null){
            CheckConfirmDialog alertDialog = CheckConfirmDialog.newInstance("Hapus Subkategori", "Hapus item ini dari " + bookmark.getCategory() + "?", isEligibleForBackup);
            alertDialog.showConfirm(getParentFragmentManager());
            alertDialog.setListener(new CheckConfirmDialog.CheckConfirmListener() {
                @Override
                public void onConfirm(boolean isChecked) {
                    alertDialog.dismissDialog();
                    // The local delete runs first; the server request follows only when the box
                    // was ticked.
                    BookmarkRepository.deleteTagAyat(getActivity(), bookmark.getCategory(), bookmark.getSubCategory(), bookmark.getSurah(), bookmark.getAyat());
                    if(isChecked){
                        requestBackupDelete(bookmark.getCategory(), bookmark.getSubCategory(), bookmark.getSurah(), bookmark.getAyat());
                    }
                    if (items != null) {
                        // Removes by childPosition from the group's list, and drops a group left
                        // empty from the map so no empty header remains; deleting the only entry
                        // of a category removes that category.
                        items.remove(childPosition);
                        if (items.isEmpty()) {
                            categories.remove(adapter.getCategoryName(groupPosition));
                        }
                        // The adapter reads the same map, so one full refresh shows both removals.
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCancel() {
                    alertDialog.dismissDialog();
                }
            });
        }
    }

    /**
     * Converts the flat list position into a packed position to tell a group header from a child
     * row. The dialog opens for both, but only a group gets the delete text, checkbox and confirm
     * handler; on a child row it only offers dismiss.
     */
    private void showGroupMenu(int position) {
        if(getActivity() != null){
            long packedPosition = binding.listView.getExpandableListPosition(position);
            int type = ExpandableListView.getPackedPositionType(packedPosition);
            int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
            Dialog dialog = new Dialog(getActivity(), 2132017482);
            FrameCheckBoxBinding deleteView = FrameCheckBoxBinding.inflate(getLayoutInflater());
            dialog.setContentView(deleteView.getRoot());
            dialog.show();
            deleteView.titleText.setBackground(DrawableFactory.createRippleStrokeDrawable(getActivity(), textColor));
            deleteView.valueText.setBackground(DrawableFactory.createRippleBackground(getActivity(), textColor));
            deleteView.titleText.setTextColor(textColor);
            // Default action for the title; replaced for group rows below.
            deleteView.titleText.setOnClickListener(v -> dismissDialogOnClick(dialog, v));

            if(type == ExpandableListView.PACKED_POSITION_TYPE_GROUP){
                List<Bookmark> items = categories.get(adapter.getCategoryName(groupPosition));
                boolean hasSyncedItems = false;
                if(items != null){
                    // Stops at the first synced entry, because one is enough to offer the server
                    // delete.
                    for(int counter = 0; counter < items.size(); counter++){
                        Bookmark bookmark = items.get(counter);
                        if(bookmark.getSynced().equals("Y")){
                            hasSyncedItems = true;
                            break;
                        }
                    }
                }
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                FirebaseUser mUser = mAuth.getCurrentUser();
                // The box starts ticked and visible only when a synced entry exists, the network
                // is up and a user is signed in; otherwise it is hidden and unchecked, so no
                // server delete is sent.
                boolean checked = hasSyncedItems && AppUtils.isNetworkAvailable(getActivity()) && mUser != null;
                deleteView.checkBox.setChecked(checked);
                deleteView.checkBox.setVisibility(checked ? View.VISIBLE : View.GONE);
                deleteView.footerText.setText("Hapus Kategori");
                deleteView.subtitleText.setText("Hapus kategori ini dan semua subkategori di dalamnya?");
                deleteView.titleText.setOnClickListener(v -> dismissDialogOnDeleteClick(dialog, v));
                deleteView.valueText.setOnClickListener(v -> onDeleteGroupConfirmed(groupPosition, deleteView, dialog, v));
            }
        }
    }

    /**
     * Reads the name before removing it from the map, because afterwards the group position no
     * longer maps to it. It deletes locally and refreshes. If the box is ticked, it shows the
     * loading popup and queues a CategoryDeleteRequest as a POST (method 1) to the resource URL.
     * The dialog closes either way.
     */
    private void onDeleteGroupConfirmed(int groupPosition, FrameCheckBoxBinding deleteView, Dialog dialog, View v) {
        String categoryName = adapter.getCategoryName(groupPosition);
        BookmarkRepository.deleteTagCategory(getActivity(), categoryName);
        categories.remove(categoryName);
        adapter.notifyDataSetChanged();
        if (deleteView.checkBox.isChecked()) {
            loadingPopup = loadingDialog.showLoadingPopup(binding.contentLayout, textColor, "Menghapus data...");
            CategoryDeleteRequest request = new CategoryDeleteRequest(CategoryListFragment.this, 1, getString(2131952203), (Response.Listener<String>) response -> onDeleteChildSuccess(response), error -> onDeleteChildError(error), categoryName);
            RequestManager manager = new RequestManager(getActivity());
            manager.addToRequestQueue(request);
        }
        dialog.dismiss();
    }

    /**
     * Both dismiss helpers only close the dialog.
     */
    private static void dismissDialogOnDeleteClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissDialogOnClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Success callback of the group delete request; it closes the popup and shows a toast only
     * while the fragment is still attached.
     */
    private void onDeleteChildSuccess(String response){
        loadingDialog.dismissPopup(loadingPopup);
        if(getActivity() != null){
            Toast.makeText(getActivity(), "Cadangan data telah dihapus", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Error callback of the group delete request; the error details are ignored.
     */
    private void onDeleteChildError(VolleyError error){
        loadingDialog.dismissPopup(loadingPopup);
        if(getActivity() != null){
            Toast.makeText(getActivity(), "Gagal menghapus cadangan data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes one entry's backup: the user fields plus category, subcategory, surah and ayat form
     * the POST body, which Volley builds when sending. It needs loadingDialog and an attached
     * activity for getString and RequestManager.
     */
    private void requestBackupDelete(String categoryName, String subCategory, int surahNumber, int ayahNumber) {
        loadingPopup = loadingDialog.showLoadingPopup(binding.contentLayout, textColor, "Menghapus data...");
        StringRequest request = new StringRequest(1, getString(2131952201), response -> onBackupDeleted(response), error -> onBackupDeleteError(error)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_uid", userUid);
                params.put("user_email", userEmail);
                params.put("display_name", "com.pro.line.quran");
                params.put("kategori_name", categoryName);
                params.put("sub_kategori", subCategory);
                params.put("nomor_surah", String.valueOf(surahNumber));
                params.put("nomor_ayat", String.valueOf(ayahNumber));
                return params;
            }
        };
        RequestManager requestManager = new RequestManager(getActivity());
        requestManager.addToRequestQueue(request);
    }

    /**
     * Both callbacks of the single-entry delete close the shared popup, then show a toast only
     * while attached.
     */
    private void onBackupDeleted(String response) {
        loadingDialog.dismissPopup(loadingPopup);
        if(getActivity() != null){
            Toast.makeText(getActivity(), "Cadangan data telah dihapus", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackupDeleteError(VolleyError error) {
        loadingDialog.dismissPopup(loadingPopup);
        if(getActivity() != null){
            Toast.makeText(getActivity(), "Gagal menghapus cadangan data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing without a listener; otherwise it asks the host to reload and flags this
     * fragment to reload on its next onResume.
     */
    private void onResetClick(View v) {
        if(reloadListener != null) {
            needsReload = true;
            reloadListener.onReloadRequested();
        }
    }
}
