/*
 * Screen for writing, overwriting or deleting the note attached to one verse, chosen by surah and
 * verse number. onCreate reads the starting surah, verse and read-only flag from the intent, wires
 * the inputs and calls loadNote, which fills the note field from QuranNotesDb and sets
 * hasExistingNote. surahNumber, verseNumber, bookmarkDate and hasExistingNote are shared state
 * that the later handlers read. submitNote validates the input, then either saves locally and
 * finishes, or, for a note flagged online, goes through showOverwriteDialog, which can also post
 * the note to a server. Confirming a delete removes the local note first and then either finishes
 * or posts a delete request.
 */
package com.pro.line.quran.daftarsurah;

import adapter.SurahAutoCompleteAdapter;
import popup.ActionMenu;
import popup.ActionMenuItem;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.database.QuranNotesDb;
import app.database.QuranQueries;
import app.quran.AppUtils;
import app.quran.ui.CheckConfirmDialog;
import app.quran.ui.ConfirmDialog;
import app.quran.ui.DialogHelper;
import app.quran2.DataArrays;
import app.quran2.SurahNames;
import app.quran2.Utils;
import app.ui.binding.SearchBarBinding;
import listeners.ConfirmListener;
import network.RequestManager;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.util.HashMap;
import java.util.Map;

public class ActivityNewNotes extends BaseActivity {
    /**
     * Replaced by loadNote with the second field of the stored note details, and sent unchanged as
     * bookmark_date in both server requests.
     */
    private String bookmarkDate = "-";
    private int highlightColor;
    private int hintColor;
    /**
     * Zero-based index used by formatReference into DataArrays.translationNames and the
     * QuranQueries column; menu item ids 1 to 3 map to 0 to 2.
     */
    private int selectedOption;
    /**
     * One-based; code reads SurahNames arrays at surahNumber - 1, so it must stay between 1 and
     * their length.
     */
    private int surahNumber;
    private int verseNumber;
    private SearchBarBinding binding;
    /**
     * Taken from the intent; when true the surah and verse inputs are disabled, no verse watcher
     * is attached, and the flag is passed through to saveNote.
     */
    private boolean readOnly;
    private DialogHelper dialogHelper;
    private PopupWindow progressPopup;
    private FirebaseUser currentUser;
    /**
     * Set only by loadNote, and true only when a signed-in user was present, which the upload
     * paths rely on.
     */
    private boolean hasExistingNote;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        dialogHelper = new DialogHelper(this);

        // Each color comes from saved preferences and falls back to the resource color when no
        // value is stored.
        int primaryColor = preferences.getInt("gZ0M",
                ContextCompat.getColor(this, 2131100647));
        highlightColor = preferences.getInt("iD6M",
                ContextCompat.getColor(this, 2131100582));
        hintColor = preferences.getInt("gG8M",
                ContextCompat.getColor(this, 2131100693));

        // Defaults to true when the intent has no extras, and it is consulted only in read-only
        // mode.
        boolean showBackButton = true;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            surahNumber = extras.getInt("tU6Y", 1);
            verseNumber = extras.getInt("yX8Q", 1);
            readOnly = extras.getBoolean("fK0I", false);
            showBackButton = extras.getBoolean("yI5X", true);
        } else {
            surahNumber = 1;
            verseNumber = 1;
        }
        // Placeholder only; the loadNote call near the end of onCreate overwrites it with the
        // stored value.
        bookmarkDate = "-";
        selectedOption = 0;

        binding.queryInput.requestFocus();
        // The hint shows the valid verse range; for example, if ayahCounts[1] held 286, surah 2
        // would show "1 - 286".
        binding.customInput.setHint("1 - " + SurahNames.ayahCounts[surahNumber - 1]);
        binding.countText.setText(getString(readOnly ? 2131951923 : 2131951920));
        binding.autoCompleteInput.setText(getResources().getString(2131952124, surahNumber, SurahNames.names[surahNumber - 1]));
        binding.customInput.setText(String.valueOf(verseNumber));
        binding.hintText.setText(formatReference(selectedOption, surahNumber, verseNumber));

        if (readOnly) {
            binding.autoCompleteInput.setEnabled(false);
            binding.customInput.setEnabled(false);
            binding.backButton.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        } else {
            // In edit mode the delete button is always hidden, whatever the intent asked for.
            binding.backButton.setVisibility(View.GONE);

            SurahAutoCompleteAdapter adapter = new SurahAutoCompleteAdapter(
                    this,
                    R.layout.multiselect_dropdown,
                    Utils.buildSurahList(),
                    highlightColor,
                    hintColor
            );
            binding.autoCompleteInput.setAdapter(adapter);
            // A threshold of 1 shows suggestions after a single typed character.
            binding.autoCompleteInput.setThreshold(1);
            binding.autoCompleteInput.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                // Takes the text before the first ". " as the surah number; a picked entry of the
                // form "2. Name" yields 2.
                surahNumber = Utils.parseIntOrDefault(
                        String.valueOf(binding.autoCompleteInput.getText()).split("\\. ")[0]);
                binding.customInput.setHint("1 - " + SurahNames.ayahCounts[surahNumber - 1]);
                binding.autoCompleteInput.clearFocus();
                binding.customInput.requestFocus();
                // Clearing the verse makes the user type a verse for the newly picked surah
                // instead of keeping one that may be out of range for it.
                binding.customInput.setText("");
            });

            binding.customInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    verseNumber = Utils.parseIntOrDefault(String.valueOf(s));
                    if (verseNumber > 0) {
                        // The stored note is loaded only while the note field is empty, because
                        // loadNote replaces the field text and would discard what the user typed.
                        if (TextUtils.isEmpty(binding.queryInput.getText())) {
                            loadNote(surahNumber, verseNumber);
                        }
                        binding.hintText.setText(formatReference(selectedOption, surahNumber, verseNumber));
                    } else {
                        binding.hintText.setText("Nomor ayat tidak valid");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // Runs in both modes, so the field shows the note for the starting surah and verse.
        loadNote(surahNumber, verseNumber);
        // The buttons are mapped by behavior: searchButton closes, clearButton opens the option
        // picker, backButton asks to delete and voiceButton saves.
        binding.searchButton.setOnClickListener(this::onBackClick);
        binding.clearButton.setOnClickListener(this::showOptionPicker);
        binding.backButton.setOnClickListener(this::showDeleteConfirm);
        binding.voiceButton.setOnClickListener(this::onSaveClick);
        binding.customInput.setOnEditorActionListener(this::onEditorSubmit);

        binding.appBar.setBackgroundColor(appBarColor);
        binding.autoCompleteInput.setTextColor(primaryColor);
        styleToolbarViews(
                binding.countText, binding.searchButton, binding.voiceButton,
                binding.backButton, binding.clearButton);
        TextViewCompat.setCompoundDrawableTintList(binding.autoCompleteInput, ColorStateList.valueOf(primaryColor));
    }

    private void onOptionSelected(ActionMenuItem item) {
        // Menu ids 1, 2 and 3 become options 0, 1 and 2.
        selectedOption = item.getId() - 1;
        // The reference line is refreshed only when it already has text.
        if (!TextUtils.isEmpty(binding.hintText.getText())) {
            binding.hintText.setText(formatReference(selectedOption, surahNumber, verseNumber));
        }
    }


    private void showOptionPicker(View anchor) {
        // The keyboard is hidden first so the popup menu is not covered.
        Utils.hideKeyboard(ActivityNewNotes.this);
        ActionMenu actionMenu = new ActionMenu(ActivityNewNotes.this, 1);
        actionMenu.setColors(
                highlightColor, hintColor,
                hintColor, true);
        // getOptionIcon marks the item matching the current selectedOption with a different
        // drawable.
        actionMenu.addItems(new ActionMenuItem(1, getString(2131951858), getOptionIcon(0)),
                new ActionMenuItem(2, getString(2131951857), getOptionIcon(1)),
                new ActionMenuItem(3, getString(2131951895), getOptionIcon(2)));
        actionMenu.setOnItemClickListener(this::onOptionSelected);
        actionMenu.show(binding.clearButton);
    }

    private void showDeleteConfirm(View v) {
        // The message uses the current verseNumber and surah name, so it reflects whatever the
        // inputs last set.
        CheckConfirmDialog checkDeleteConfirm = CheckConfirmDialog.newInstance(
                "Hapus Catatan",
                "Hapus catatan di ayat " + verseNumber + " surah " + SurahNames.names[surahNumber - 1] + "?",
                hasExistingNote);
        checkDeleteConfirm.showConfirm(getSupportFragmentManager());
        checkDeleteConfirm.setListener(new CheckConfirmDialog.CheckConfirmListener() {
            @Override
            public void onCancel() {
                checkDeleteConfirm.dismissDialog();
            }

            @Override
            public void onConfirm(boolean checked) {
                checkDeleteConfirm.dismissDialog();
                // Local removal happens before any network call, and the has-notes marker is reset
                // to "-" for this verse.
                QuranNotesDb.deleteNote(ActivityNewNotes.this, surahNumber, verseNumber);
                QuranNotesDb.setHasNotes(ActivityNewNotes.this, surahNumber, verseNumber, "-");
                if (checked && currentUser != null) {
                    // When the remote delete is chosen by a signed-in user, the activity closes
                    // only after a successful response; on error it stays open.
                    uploadDelete(surahNumber, verseNumber, bookmarkDate);
                } else {
                    finish();
                }
            }
        });
    }

    private void onSaveClick(View v) {
        submitNote();
    }

    private void onBackClick(View v) {
        Utils.hideKeyboard(ActivityNewNotes.this);
        finish();
    }

    private boolean onEditorSubmit(TextView v, int actionId, KeyEvent event) {
        // The Done action submits and returns true to consume the event; other actions return
        // false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitNote();
            return true;
        }
        return false;
    }

    private int getOptionIcon(int optionItem) {
        return selectedOption == optionItem
                ? 2131230973
                : 2131230974;
    }

    private void submitNote() {
        // Apostrophes are replaced only in this copy, which is used for the emptiness check below.
        String textContent = binding.queryInput.getText().toString().replace("'", "’");
        int verseVal = Utils.parseIntOrDefault(String.valueOf(binding.customInput.getText()));

        // The checks run in order and stop at the first failure: empty note, empty surah field,
        // invalid surah and verse pair, then a note shorter than four characters, so "abc" is
        // rejected.
        if (textContent.isEmpty()) {
            Toast.makeText(ActivityNewNotes.this, getString(2131951737), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.autoCompleteInput.getText())) {
            Toast.makeText(ActivityNewNotes.this, getString(2131952002), Toast.LENGTH_SHORT).show();
        } else if (!Utils.isValidVerse(surahNumber, verseVal)) {
            Toast.makeText(ActivityNewNotes.this, "Nomor surah/ayat tidak valid", Toast.LENGTH_SHORT).show();
        } else if (binding.queryInput.getText().toString().length() < 4) {
            Toast.makeText(ActivityNewNotes.this, getString(2131951738), Toast.LENGTH_SHORT).show();
        } else {
            Utils.hideKeyboard(ActivityNewNotes.this);
            // The "H" marker is written before branching, so it is set even if the overwrite
            // dialog is never shown.
            QuranNotesDb.setHasNotes(ActivityNewNotes.this, surahNumber, verseNumber, "H");
            // hasExistingNote requires an online-flagged note, a network and a signed-in user, so
            // only that case offers the server upload.
            if (hasExistingNote) {
                showOverwriteDialog();
            } else {
                // Saved with "N" and closed right away, with no network request.
                QuranNotesDb.saveNote(ActivityNewNotes.this,
                        String.valueOf(binding.queryInput.getText()),
                        surahNumber, verseNumber, "N",
                        AppUtils.currentTimestamp(),
                        readOnly, 2);
                finish();
            }
        }
    }

    private void showOverwriteDialog() {
        ConfirmDialog overwriteConfirm = ConfirmDialog.newInstance(
                getResources().getString(2131951923),
                getResources().getString(2131951791));
        FragmentManager manager = getSupportFragmentManager();
        // No dialog is shown and nothing is saved when getSupportFragmentManager().isStateSaved() is true.
        if (!manager.isStateSaved()) {
            overwriteConfirm.showConfirm(manager);
            overwriteConfirm.setListener(new ConfirmListener() {
                @Override
                public void onCancel() {
                    if (!manager.isStateSaved()) {
                        overwriteConfirm.dismiss();
                    }
                    // Declining still saves the note locally with "N" and closes the screen
                    // without contacting the server.
                    QuranNotesDb.saveNote(ActivityNewNotes.this,
                            String.valueOf(binding.queryInput.getText()),
                            surahNumber, verseNumber, "N",
                            AppUtils.currentTimestamp(),
                            readOnly, 2);
                    finish();
                }

                @Override
                public void onConfirm() {
                    if (!manager.isStateSaved()) {
                        overwriteConfirm.dismiss();
                    }
                    // Confirming saves with "Y" and then uploads; the screen closes only when the
                    // upload succeeds.
                    QuranNotesDb.saveNote(ActivityNewNotes.this,
                            String.valueOf(binding.queryInput.getText()),
                            surahNumber, verseNumber, "Y",
                            AppUtils.currentTimestamp(),
                            readOnly, 2);
                    uploadSave();
                }
            });
        }
    }

    private void uploadDelete(int surahNum, int verseNum, String bookmarkDate) {
        // The popup is kept in progressPopup so both response callbacks can dismiss it.
        progressPopup = dialogHelper.showLoadingPopup(binding.barLayout, themeColor, "Menghapus data...");

        String url = getString(2131952198);
        // Method 1 is Volley's POST, so the map from getParams is sent as the form body.
        StringRequest deleteRequest = new StringRequest(
                1,
                url,
                response -> {
                    dialogHelper.dismissPopup(progressPopup);
                    finish();
                },
                error -> dialogHelper.dismissPopup(progressPopup)
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // currentUser is non-null here because showDeleteConfirm calls this only after
                // checking it.
                params.put("user_uid", currentUser.getUid());
                params.put("user_email", currentUser.getEmail());
                params.put("display_name", "com.pro.line.quran");
                params.put("nomor_surah", String.valueOf(surahNum));
                params.put("nomor_ayat", String.valueOf(verseNum));
                params.put("bookmark_date", bookmarkDate);
                return params;
            }
        };
        new RequestManager(ActivityNewNotes.this).addToRequestQueue(deleteRequest);
    }

    private void uploadSave() {
        // Reached only from the overwrite dialog, which needs hasExistingNote and therefore a
        // signed-in user when loadNote ran.
        progressPopup = dialogHelper.showLoadingPopup(binding.barLayout, themeColor, "Menyimpan data...");

        String url = getString(2131952204);
        StringRequest saveRequest = new StringRequest(
                1,
                url,
                this::finishAfterSave,
                this::onSaveError
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_uid", currentUser.getUid());
                params.put("user_email", currentUser.getEmail());
                params.put("display_name", "com.pro.line.quran");
                params.put("nomor_surah", String.valueOf(surahNumber));
                params.put("nomor_ayat", String.valueOf(verseNumber));
                // The note text is read when Volley builds the body, not when the request is
                // created.
                params.put("notes_txt", String.valueOf(binding.queryInput.getText()));
                params.put("bookmark_date", bookmarkDate);
                return params;
            }
        };
        new RequestManager(ActivityNewNotes.this).addToRequestQueue(saveRequest);
    }

    private void finishAfterSave(String response) {
        // A successful response dismisses the loading popup and closes the screen.
        dialogHelper.dismissPopup(progressPopup);
        finish();
    }

    private void onSaveError(VolleyError error) {
        // On failure only the popup is dismissed; the screen stays open with the note still saved
        // locally.
        dialogHelper.dismissPopup(progressPopup);
    }

    private void loadNote(int surahNum, int verseNum) {
        // The returned array is read as note text, bookmark date and online flag, at indexes 0, 1
        // and 2.
        String[] noteDetails = QuranNotesDb.getNoteDetails(ActivityNewNotes.this, surahNum, verseNum);
        String noteText = noteDetails[0];
        bookmarkDate = noteDetails[1];
        String hasOnline = noteDetails[2];
        // "-" stands for no note, so the field is shown empty.
        String displayText = noteText.equals("-") ? "" : noteText;

        // All four conditions must hold; a stored note "ok" of length 2 gives false even when
        // flagged "Y" and online.
        hasExistingNote = displayText.length() > 3
                && hasOnline.equals("Y")
                && AppUtils.isNetworkAvailable(this)
                && currentUser != null;

        // This replaces any text already in the note field.
        binding.queryInput.setText(displayText);
    }

    private String formatReference(int optionIndex, int surahNum, int verseNum) {
        // Builds "<translation name>:\n<column value>"; option 0 with surah 2 and verse 5 reads
        // translationNames[0] and the value QuranQueries returns for column 0 at 2:5.
        return DataArrays.translationNames[optionIndex]
                + ":\n"
                + QuranQueries.getColumnValue(ActivityNewNotes.this,
                optionIndex, surahNum, verseNum);
    }
}
