/*
 * Shows the user's verse notes grouped by surah in an expandable list, with a search mode that can
 * be toggled, and deletes a single note or a whole surah group after confirmation. Notes are read
 * from QuranNotesDb into notesMap, and the NoteListAdapter is handed that same map object.
 * Deletions therefore edit the map and call notifyDataSetChanged instead of reloading. The adapter
 * reports menu actions back through a NoteActionListener set in loadNotes. When a deleted note is
 * flagged for backup and the user is online and signed in, the dialog offers a checkbox that also
 * sends a POST delete request.
 */
package com.pro.line.quran.catatan;

import app.database.QuranNotesDb;

import app.reader.ui.ActivityLauncher;

import com.android.volley.VolleyError;

import app.quran.ui.CheckConfirmDialog;
import app.quran.ui.DialogHelper;

import com.android.volley.toolbox.StringRequest;

import app.ui.binding.SearchScreenBinding;

import app.quran.AppUtils;

import model.NoteEntry;

import app.quran2.SurahNames;
import app.quran2.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;
import com.pro.line.quran.daftarsurah.ActivityNewNotes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listeners.NoteActionListener;

import network.RequestManager;

public class CatatanActivity extends BaseActivity {

    private NoteListAdapter adapter;
    private SearchScreenBinding binding;
    /**
     * Maps each surah group key to that surah's notes, and insertion order is the order groups
     * appear in the list. Each loadNotes call replaces the whole map, and the current adapter
     * holds the same object.
     */
    private LinkedHashMap<String, List<NoteEntry>> notesMap = new LinkedHashMap<>();
    /**
     * Read once in onCreate. It is null when no user is signed in, which keeps the backup checkbox
     * from being offered and the remote request from being built.
     */
    private FirebaseUser currentUser;
    private DialogHelper backupHelper;
    /**
     * The loading popup shown during a remote delete, kept here so the response callbacks can
     * dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Set on the first onStop, so from then on every onResume reloads the notes and edits made in
     * other screens appear.
     */
    private boolean stopped = false;
    /**
     * Current search state, passed to loadNotes on every reload so a resume or new text keeps the
     * same filter.
     */
    boolean searchMode = false;
    private String searchQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires the toolbar, FAB and search field, loads the notes in the starting non-search
        // state, then applies the theme colours.
        super.onCreate(savedInstanceState);
        binding = SearchScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        backupHelper = new DialogHelper(this);
        binding.backButton.setOnClickListener(this::onBackClick);
        loadNotes(searchMode, searchQuery);
        binding.fab.setOnClickListener(this::openNewNote);
        binding.overflowButton.setOnClickListener(this::toggleSearch);
        binding.control.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Queries of one character are ignored, and clearing the field does not reload.
                // Leaving search mode through toggleSearch is what restores the full list.
                if (text != null && text.length() > 1) {
                    searchQuery = String.valueOf(text);
                    loadNotes(searchMode, searchQuery);
                }
            }
        });
        int color;
        binding.appBar.setBackgroundColor(this.themeColor);
        // The FAB tint comes from a stored preference and falls back to the primary text colour
        // when none is saved.
        color = preferences.getInt("fS3L", ContextCompat.getColor(this, R.color.primaryText));
        binding.fab.setBackgroundTintList(ColorStateList.valueOf(color));
        styleToolbarViews(binding.titleView, binding.backButton, binding.overflowButton);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate, which has already loaded the notes. After
        // any stop it reloads with the current search mode and query.
        if (stopped && notesMap != null) {
            notesMap.clear();
            loadNotes(searchMode, searchQuery);
        }
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    private void openNewNote(View view) {
        Intent intent = new Intent(this, ActivityNewNotes.class);
        startActivity(intent);
    }

    /**
     * Switches between the title view and the search field. Leaving search clears the query and
     * the field before reloading all notes; setText("") triggers afterTextChanged, but its length
     * check prevents a second load. Entering search only shows the field and the keyboard, and the
     * list reloads once two or more characters are typed.
     */
    private void toggleSearch(View view) {
        if (searchMode) {
            Utils.hideKeyboard(this);
            searchMode = false;
            searchQuery = "";
            binding.titleView.setVisibility(View.VISIBLE);
            binding.control.setVisibility(View.GONE);
            binding.control.setText("");
            binding.overflowButton.setImageResource(R.drawable.arrow_left_icon);
            loadNotes(searchMode, searchQuery);
        } else {
            searchMode = true;
            binding.titleView.setVisibility(View.GONE);
            binding.control.setVisibility(View.VISIBLE);
            binding.control.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(binding.control, InputMethodManager.SHOW_IMPLICIT);
            binding.overflowButton.setImageResource(R.drawable.close_icon);
        }
    }

    /**
     * Replaces notesMap with either the search results or all notes, then builds a fresh adapter
     * over it so the activity and adapter share one map. An empty result hides the list and shows
     * the placeholder icon instead.
     */
    @SuppressLint("SetTextI18n")
    private void loadNotes(boolean searchMode, String text) {
        if (searchMode) {
            notesMap = QuranNotesDb.searchNotes(this, text);
        } else {
            notesMap = QuranNotesDb.getAllNotes(this);
        }
        if (!notesMap.isEmpty()) {
            adapter = new NoteListAdapter(this, notesMap, searchMode, text);
            binding.listView.setAdapter(adapter);
            binding.listView.setVisibility(View.VISIBLE);
            binding.icon.setVisibility(View.GONE);
            // In search mode every group is expanded, so matching notes show without tapping each
            // header.
            if (searchMode && adapter.getGroupCount() > 0) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    binding.listView.expandGroup(i, true);
                }
            }
            adapter.setListener(new NoteActionListener() {
                @Override
                public void onDelete(int i, int i2) {
                    deleteNote(i, i2);
                }

                @Override
                public void onEdit(int surah, int ayat) {
                    ActivityLauncher.openNewNotes(CatatanActivity.this, surah, ayat, true, false);
                }

                @Override
                public void onShowVerse(int surah, int ayat) {
                    int warna = preferences.getInt("aF6P",
                            ContextCompat.getColor(CatatanActivity.this, R.color.cyan));
                    backupHelper.showVerseDialog(getSupportFragmentManager(), surah, ayat, warna);
                }
            });
            // The long-press listener receives flat list positions, which deleteGroup converts to
            // group positions.
            binding.listView.setOnItemLongClickListener(this::onItemLongClick);
        } else {
            binding.listView.setVisibility(View.GONE);
            binding.icon.setVisibility(View.VISIBLE);
        }
    }

    private boolean onItemLongClick(AdapterView parent, View view, int i, long id) {
        deleteGroup(i);
        return true;
    }

    /**
     * Converts a flat list position into a packed expandable position, and only a long press on a
     * group header acts; child rows do nothing. For a key such as "2. Al-Baqarah", parts[0] "2"
     * gives surah 2 and the trimmed parts[1] gives the name used in the prompt.
     */
    private void deleteGroup(int pos) {
        long packedPos = binding.listView.getExpandableListPosition(pos);
        int type = ExpandableListView.getPackedPositionType(packedPos);
        int groupPos = ExpandableListView.getPackedPositionGroup(packedPos);
        String key = adapter.getGroupName(groupPos);
        if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            // Group keys start with the surah number, followed by a dot and the surah name
            String[] parts = key.split("\\.");
            int surah = Integer.parseInt(parts[0]);
            String hapus = parts[1].trim();
            // The backup checkbox is offered when any note in the group has backup flag "Y" while
            // the device is online and a user is signed in. The loop stops at the first flagged
            // note.
            boolean backup = false;
            List<NoteEntry> items = notesMap.get(key);
            if (items != null) {
                int j = 0;
                int size = items.size();
                while (j < size) {
                    if (items.get(j).getBackupFlag().equals("Y")) {
                        if (AppUtils.isNetworkAvailable(this) && currentUser != null) {
                            backup = true;
                        }
                        break;
                    }
                    j += 1;
                }
            }
            CheckConfirmDialog dialog = CheckConfirmDialog.newInstance("Hapus Catatan",
                    "Hapus semua catatan ayat di surah " + hapus + "?", backup);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The dialog is shown and its listener attached only when fragmentManager.isStateSaved() is
            // false. Otherwise the long press has no visible effect.
            if (!fragmentManager.isStateSaved()) {
                dialog.showConfirm(fragmentManager);
                dialog.setListener(new CheckConfirmDialog.CheckConfirmListener() {

                    @Override
                    public void onCancel() {
                        if (!fragmentManager.isStateSaved()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm(boolean isBackupChecked) {
                        if (!fragmentManager.isStateSaved()) {
                            dialog.dismiss();
                        }
                        // The local reset runs before the remote request and does not depend on
                        // it, so the notes are gone locally even if the server delete fails.
                        QuranNotesDb.resetSurahNotes(CatatanActivity.this, surah);
                        if (isBackupChecked) {
                            popupWindow = backupHelper.showLoadingPopup(binding.contentLayout, themeColor, "Menghapus data...");
                            // Method 1 is Volley's POST. The body carries the user's uid, email, a
                            // fixed package-name string and the surah number.
                            StringRequest request = new StringRequest(1,
                                    getResources().getString(R.string.url_delete_surah_data),
                                    response -> onDeleteSuccess(response),
                                    error -> onDeleteError(error)) {
                                @Override
                                protected Map<String, String> getParams() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("user_uid", currentUser.getUid());
                                    params.put("user_email", currentUser.getEmail());
                                    params.put("display_name", "com.pro.line.quran");
                                    params.put("nomor_surah", String.valueOf(surah));
                                    return params;
                                }
                            };
                            new RequestManager(CatatanActivity.this).addToRequestQueue(request);
                        }
                        // The adapter reads directly from notesMap, so removing the key and
                        // notifying is enough to drop the group without a database reload.
                        notesMap.remove(key);
                        adapter.notifyDataSetChanged();
                        if (notesMap.isEmpty()) {
                            binding.listView.setVisibility(View.GONE);
                            binding.icon.setVisibility(View.VISIBLE);
                        }
                    }

                    // Success and failure both dismiss the popup stored in popupWindow; only the
                    // toast text differs.
                    private void onDeleteSuccess(String response) {
                        backupHelper.dismissPopup(popupWindow);
                        Toast.makeText(CatatanActivity.this,
                                "Cadangan data telah dihapus", Toast.LENGTH_SHORT).show();
                    }

                    private void onDeleteError(VolleyError error) {
                        backupHelper.dismissPopup(popupWindow);
                        Toast.makeText(CatatanActivity.this,
                                "Gagal menghapus cadangan data", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Deletes one note after confirmation, using the group and child positions the adapter reports
     * through onDelete.
     */
    private void deleteNote(int groupPos, int childPos) {
        NoteEntry entry = (NoteEntry) adapter.getChild(groupPos, childPos);
        int surah = entry.getSurah();
        int ayat = entry.getAyat();

        boolean backup = false;
        // As with a group, the backup checkbox needs flag "Y" on this note, a network connection
        // and a signed-in user.
        if (entry.getBackupFlag().equals("Y")) {
            if (AppUtils.isNetworkAvailable(this) && currentUser != null) {
                backup = true;
            }
        }
        // SurahNames is indexed from zero, so surah 1 reads names[0].
        String pesan = "Hapus catatan di ayat " + ayat + " surah " + SurahNames.names[surah - 1] + "?";
        CheckConfirmDialog dialog = CheckConfirmDialog.newInstance("Hapus Catatan", pesan, backup);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            dialog.showConfirm(fragmentManager);
            dialog.setListener(new CheckConfirmDialog.CheckConfirmListener() {

                @Override
                public void onCancel() {
                    if (!fragmentManager.isStateSaved()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onConfirm(boolean isBackupChecked) {
                    if (!fragmentManager.isStateSaved()) {
                        dialog.dismiss();
                    }
                    // Removes the note row and then writes "-" through setHasNotes for the same
                    // surah and ayat. Both run before and regardless of the remote request.
                    QuranNotesDb.deleteNote(CatatanActivity.this, surah, ayat);
                    QuranNotesDb.setHasNotes(CatatanActivity.this, surah, ayat, "-");
                    if (isBackupChecked) {
                        popupWindow = backupHelper.showLoadingPopup(binding.contentLayout, themeColor, "Menghapus data...");
                        // Unlike the group delete, this request also sends the ayat number and the
                        // note's bookmark date.
                        StringRequest request = new StringRequest(1,
                                getString(R.string.url_delete_data), response -> onDeleteSuccess(response),
                                error -> onDeleteError(error)) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<>();
                                params.put("user_uid", currentUser.getUid());
                                params.put("user_email", currentUser.getEmail());
                                params.put("display_name", "com.pro.line.quran");
                                params.put("nomor_surah", String.valueOf(surah));
                                params.put("nomor_ayat", String.valueOf(ayat));
                                params.put("bookmark_date", entry.getBookmarkDate());
                                return params;
                            }
                        };
                        new RequestManager(CatatanActivity.this).addToRequestQueue(request);
                    }

                    // Removes the child from the shared list by its position. A group left with no
                    // notes is removed too, so no empty header remains.
                    String key = adapter.getGroupName(groupPos);
                    List<NoteEntry> list = notesMap.get(key);
                    if (list != null) {
                        list.remove(childPos);
                        if (list.isEmpty()) {
                            notesMap.remove(key);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    if (notesMap.isEmpty()) {
                        binding.listView.setVisibility(View.GONE);
                        binding.icon.setVisibility(View.VISIBLE);
                    }
                }

                private void onDeleteSuccess(String response) {
                    backupHelper.dismissPopup(popupWindow);
                    Toast.makeText(CatatanActivity.this, "Cadangan data telah dihapus", Toast.LENGTH_SHORT).show();
                }

                private void onDeleteError(VolleyError error) {
                    backupHelper.dismissPopup(popupWindow);
                    Toast.makeText(CatatanActivity.this, "Gagal menghapus cadangan data", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
