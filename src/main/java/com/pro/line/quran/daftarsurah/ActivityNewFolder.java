/*
 * Provides a form for creating or editing a tag that links a category and subcategory to one surah
 * and verse. onCreate reads the launch extras into both working and original fields, fills the
 * category and surah dropdowns and wires the listeners. The verse field's watcher and the mode
 * menu keep a preview label current through buildSurahLabel. saveFolder validates the input and
 * then either inserts a new tag, updates the existing one locally, or asks to sync and posts the
 * change to the server. In the sync path the activity closes only after the server responds
 * successfully.
 */
package com.pro.line.quran.daftarsurah;

import app.database.UserDataHelper;
import app.database.UserDataDao;
import app.database.QuranQueries;

import adapter.CategoryAdapter;
import adapter.CategoryItem;
import adapter.SurahAutoCompleteAdapter;

import popup.ActionMenu;
import popup.ActionMenuItem;

import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import app.quran.ui.DialogHelper;
import app.quran.ui.ConfirmDialog;

import app.quran2.DataArrays;
import app.quran2.Utils;
import app.quran2.SurahNames;

import app.quran.AppUtils;

import app.ui.binding.SearchFormBinding;

import listeners.ConfirmListener;

import network.RequestManager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Working fields hold the current input, while the original* fields keep the launch values so an
 * edit can find the old row and report old_* values to the server.
 */
public class ActivityNewFolder extends BaseActivity {

    private SearchFormBinding binding;
    /**
     * syncEnabled comes only from the launch extras; together with network availability and a
     * signed-in user it decides whether an edit goes through the confirm dialog.
     */
    private boolean isEditMode, syncEnabled;
    /**
     * selectedMode is a 0-based index into DataArrays.translationNames, so it stays within 0 to 2
     * from the three menu entries. surahNumber and ayatNumber are 1-based, so arrays are indexed
     * with surahNumber - 1.
     */
    private int surahNumber, ayatNumber, originalSurah, originalAyat, selectedMode, adapterTextColor, adapterBackgroundColor;
    private String categoryName, subCategory, originalCategoryName, originalSubCategory;
    private FirebaseUser currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SearchFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        // Without extras the form falls back to surah 1, verse 1, add mode, sync off and empty
        // names. These are the same defaults used for missing keys.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // Each chained assignment seeds both the working and the original field, so an
            // unchanged edit sends identical new and old values.
            originalSurah = surahNumber = args.getInt("tU6Y", 1);
            originalAyat = ayatNumber = args.getInt("yX8Q", 1);
            isEditMode = args.getBoolean("fK0I", false);
            originalCategoryName = categoryName = args.getString("gN9B", "");
            originalSubCategory = subCategory = args.getString("qE9P", "");
            syncEnabled = args.getBoolean("vJ5N", false);
        } else {
            originalSurah = surahNumber = 1;
            originalAyat = ayatNumber = 1;
            isEditMode = false;
            syncEnabled = false;
            originalCategoryName = categoryName = "";
            originalSubCategory = subCategory = "";
        }

        int colorText1 = ContextCompat.getColor(this, R.color.colorTextPrimary);
        int colorSuccess1 = ContextCompat.getColor(this, R.color.colorSuccess);
        int colorPrimaryDark1 = ContextCompat.getColor(this, R.color.colorPrimaryDark);

        // The dropdown colours come from preferences, falling back to the theme success and
        // primary-dark colours.
        adapterTextColor = preferences.getInt("iD6M", colorSuccess1);
        adapterBackgroundColor = preferences.getInt("gG8M", colorPrimaryDark1);

        int colorText = preferences.getInt("gZ0M", colorText1);

        selectedMode = 0;

        binding.firstAutoComplete.requestFocus();
        // The hint "1 - 7" matches the default surah 1; onSurahSelected replaces it with the
        // chosen surah's verse range.
        binding.firstEdit.setHint("1 - 7");

        List<CategoryItem> categoryList = loadCategories();

        binding.firstAutoComplete.setAdapter(new CategoryAdapter(this, R.layout.multiselect_dropdown, categoryList, adapterTextColor, adapterBackgroundColor));
        binding.firstAutoComplete.setThreshold(1);
        binding.secondText.setText(getString(isEditMode ? R.string.edit_relation : R.string.add_relation));
        // The surah name is looked up at originalSurah - 1, so a launch value of 1 reads names[0].
        binding.secondAutoComplete.setText(getResources().getString(R.string.surah_name, originalSurah, SurahNames.names[originalSurah - 1]));
        binding.firstEdit.setText(String.valueOf(originalAyat));
        binding.firstText.setText(buildSurahLabel(selectedMode, originalSurah, originalAyat));

        binding.secondAutoComplete.setAdapter(new SurahAutoCompleteAdapter(this, R.layout.multiselect_dropdown, Utils.buildSurahList(), adapterTextColor, adapterBackgroundColor));
        binding.secondAutoComplete.setThreshold(1);

        // Only edit mode pre-fills the category and subcategory; add mode leaves them empty for
        // the user to type.
        if (isEditMode) {
            binding.firstAutoComplete.setText(categoryName);
            binding.secondEdit.setText(subCategory);
        }

        binding.secondAutoComplete.setOnItemClickListener(this::onSurahSelected);

        binding.firstEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher runs on every edit, including the setText calls in onCreate and
                // onSurahSelected, so the preview always reflects the current surah. For example,
                // with surah 1, typing 8 exceeds ayahCounts[0] when that count is 7, and the label
                // shows the invalid-verse message.
                ayatNumber = Utils.parseIntOrDefault(String.valueOf(s));
                if (ayatNumber > 0 && ayatNumber <= SurahNames.ayahCounts[surahNumber - 1]) {
                    binding.firstText.setText(buildSurahLabel(selectedMode, surahNumber, ayatNumber));
                } else {
                    binding.firstText.setText("Nomor ayat tidak valid");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.firstButton.setOnClickListener(this::showModePicker);
        binding.secondButton.setOnClickListener(this::onSaveClicked);
        binding.firstEdit.setOnEditorActionListener(this::onEditorAction);
        binding.thirdButton.setOnClickListener(this::onCancelClicked);

        // The four toolbar views get a shared style here, and the app bar takes appBarColor from
        // the base activity.
        styleToolbarViews(binding.secondText, binding.thirdButton, binding.secondButton, binding.firstButton);

        binding.appBar.setBackgroundColor(appBarColor);
        binding.secondAutoComplete.setTextColor(colorText);

        // One tint built from the preferred text colour is applied to the drawables of both
        // dropdowns.
        ColorStateList colorStateList = ColorStateList.valueOf(colorText);
        TextViewCompat.setCompoundDrawableTintList(binding.firstAutoComplete, colorStateList);
        TextViewCompat.setCompoundDrawableTintList(binding.secondAutoComplete, colorStateList);
    }

    private void onCancelClicked(View view) {
        Utils.hideKeyboard(this);
        finish();
    }

    /**
     * Marks the menu entry whose 0-based position equals selectedMode with the filled radio icon;
     * the others get the empty one.
     */
    private int getSelectionIcon(int position) {
        return (selectedMode == position) ? R.drawable.ic_radio_on : R.drawable.ic_radio_off;
    }

    /**
     * Reads the form again instead of trusting fields set by the watcher. It replaces ASCII
     * apostrophes with a typographic one, so "Ali's" is stored and sent as "Ali’s".
     */
    private void saveFolder() {
        Utils.hideKeyboard(this);
        categoryName = String.valueOf(binding.firstAutoComplete.getText()).replace("'", "’");
        subCategory = String.valueOf(binding.secondEdit.getText()).replace("'", "’");
        ayatNumber = Utils.parseIntOrDefault(String.valueOf(binding.firstEdit.getText()));

        // Checks run in order and stop at the first failure with a toast. The category is trimmed
        // before the check, but the subcategory is not, so a subcategory of only spaces passes.
        if (categoryName.trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.category_name_empty), Toast.LENGTH_SHORT).show();
        } else if (subCategory.isEmpty()) {
            Toast.makeText(this, getString(R.string.sub_category_name_empty), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.secondAutoComplete.getText())) {
            Toast.makeText(this, getString(R.string.surah_empty), Toast.LENGTH_SHORT).show();
        } else if (!Utils.isValidVerse(surahNumber, ayatNumber)) {
            Toast.makeText(this, "Nomor surah/ayat tidak valid", Toast.LENGTH_SHORT).show();
        } else if (isEditMode) {
            // Sync needs all three conditions; if any one fails, the edit is saved locally with
            // the "N" flag and the activity closes at once.
            if (syncEnabled && AppUtils.isNetworkAvailable(this) && currentUser != null) {
                confirmAndSync();
            } else {
                UserDataDao.updateTag(this, originalCategoryName, categoryName, originalSubCategory, subCategory, originalSurah, surahNumber, originalAyat, ayatNumber, "N");
                finish();
            }
        } else {
            // A new tag is saved with flag "N"; the meaning of the extra 2 and true arguments
            // belongs to UserDataDao.
            UserDataDao.saveTag(this, categoryName, subCategory, surahNumber, ayatNumber, "N", 2, true);
            finish();
        }
    }

    /**
     * The dialog is shown only when the fragment manager has not saved its state. Otherwise
     * neither the dialog nor any save happens, and the activity stays open.
     */
    private void confirmAndSync() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.edit_relation), getString(R.string.edit_relation_desc));
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            dialog.showConfirm(fragmentManager);

            dialog.setListener(new ConfirmListener() {
                // Confirming saves with the "Y" flag and also sends the change to the server
                @Override
                public void onConfirm() {
                    // Dismissing after state is saved would throw, so the check guards dismiss
                    // while the save still proceeds.
                    if (!fragmentManager.isStateSaved()) {
                        dialog.dismiss();
                    }
                    UserDataDao.updateTag(ActivityNewFolder.this, originalCategoryName, categoryName, originalSubCategory, subCategory, originalSurah, surahNumber, originalAyat, ayatNumber, "Y");
                    submitSaveRequest(ActivityNewFolder.this);
                }

                // Cancelling stores the edit locally with "N" and closes without sending any
                // request.
                @Override
                public void onCancel() {
                    if (!fragmentManager.isStateSaved()) {
                        dialog.dismiss();
                    }
                    UserDataDao.updateTag(ActivityNewFolder.this, originalCategoryName, categoryName, originalSubCategory, subCategory, originalSurah, surahNumber, originalAyat, ayatNumber, "N");
                    finish();
                }
            });
        }
    }

    /**
     * Volley's method 1 is POST, so getParams is sent as form fields when the queue runs the
     * request. The callbacks run on the main thread and either close the activity or just remove
     * the loading popup.
     */
    private void submitSaveRequest(Context context) {
        DialogHelper dialogHelper = new DialogHelper(context);
        PopupWindow loadingPopup = dialogHelper.showLoadingPopup(binding.contentLayout, themeColor, "Menyimpan data...");
        StringRequest request = new StringRequest(
                1,
                getString(R.string.daftar_surah_api),
                response -> onSaveSuccess(dialogHelper, loadingPopup, response),
                error -> onSaveError(dialogHelper, loadingPopup, error)
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // currentUser was checked for null in saveFolder before this path could start, and
                // the fields are read when Volley builds the body.
                params.put("user_uid", currentUser.getUid());
                params.put("user_email", currentUser.getEmail());
                params.put("display_name", "com.pro.line.quran");
                params.put("kategori_name", categoryName);
                params.put("sub_kategori", subCategory);
                params.put("nomor_surah", String.valueOf(surahNumber));
                params.put("nomor_ayat", String.valueOf(ayatNumber));
                // The old_* values tell the server which existing record the new values replace.
                params.put("old_kategori_name", originalCategoryName);
                params.put("old_sub_kategori", originalSubCategory);
                params.put("old_nomor_surah", String.valueOf(originalSurah));
                params.put("old_nomor_ayat", String.valueOf(originalAyat));
                return params;
            }
        };

        new RequestManager(this).addToRequestQueue(request);
    }

    /**
     * Reads each distinct category name from tag_ayat in alphabetical order for the dropdown. On
     * any exception it shows a toast and returns the items collected so far, which may be none.
     */
    private List<CategoryItem> loadCategories() {
        List<CategoryItem> categoryList = new ArrayList<>();

        // The try-with-resources closes the helper once the query is done or has failed.
        try (SQLiteOpenHelper dbHelper = new UserDataHelper(this)) {
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String query = "SELECT DISTINCT kategori_name FROM tag_ayat ORDER BY kategori_name";
                Cursor cursor = db.rawQuery(query, null);

                if (cursor.moveToFirst()) {
                    do {
                        CategoryItem item = new CategoryItem();
                        item.setName(cursor.getString(cursor.getColumnIndexOrThrow("kategori_name")));
                        categoryList.add(item);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(this, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }

        return categoryList;
    }

    /**
     * type selects both the display name and the column QuranQueries reads. For example, type 1
     * yields translationNames[1], a colon, a line break, then that column's text for the surah and
     * verse.
     */
    private String buildSurahLabel(int type, int surah, int ayat) {
        return DataArrays.translationNames[type] + ":\n" + QuranQueries.getColumnValue(this, type, surah, ayat);
    }

    /**
     * The response body is not inspected; any success reply hides the loading popup and closes the
     * form.
     */
    private void onSaveSuccess(DialogHelper dialogHelper, PopupWindow loadingPopup, String response) {
        dialogHelper.dismissPopup(loadingPopup);
        finish();
    }

    /**
     * On failure only the popup is removed, and the activity stays open. The local "Y" update made
     * in onConfirm has already been written.
     */
    private static void onSaveError(DialogHelper dialogHelper, PopupWindow loadingPopup, VolleyError error) {
        dialogHelper.dismissPopup(loadingPopup);
    }

    private void onSurahSelected(AdapterView parent, View view, int position, long id) {
        // Takes the number before the first ". " in the chosen text. For example, text starting
        // "2. " gives surah 2, and the hint becomes "1 - " followed by ayahCounts[1].
        surahNumber = Utils.parseIntOrDefault(String.valueOf(binding.secondAutoComplete.getText()).split("\\. ")[0]);
        binding.firstEdit.setHint("1 - " + SurahNames.ayahCounts[surahNumber - 1]);
        binding.secondAutoComplete.clearFocus();
        binding.firstEdit.requestFocus();
        // Clearing the verse makes the watcher run with the new surah, so an old verse number is
        // never kept for a different surah.
        binding.firstEdit.setText("");
    }

    private void onModeSelected(ActionMenuItem item) {
        // Menu ids 1 to 3 map to modes 0 to 2. The label is rebuilt only if it already shows text.
        selectedMode = item.getId() - 1;
        if (!TextUtils.isEmpty(binding.firstText.getText())) {
            binding.firstText.setText(buildSurahLabel(selectedMode, surahNumber, ayatNumber));
        }
    }

    private void showModePicker(View view) {
        Utils.hideKeyboard(this);

        // Each entry's icon is computed when the menu is built, so the radio marks reflect
        // selectedMode at the moment the picker opens.
        ActionMenu actionMenu = new ActionMenu(this, 1);
        actionMenu.setColors(adapterTextColor, adapterBackgroundColor, adapterBackgroundColor, true);
        actionMenu.addItems(
                new ActionMenuItem(1, getString(R.string.ar), getSelectionIcon(0)),
                new ActionMenuItem(2, getString(R.string.id), getSelectionIcon(1)),
                new ActionMenuItem(3, getString(R.string.en), getSelectionIcon(2))
        );
        actionMenu.setOnItemClickListener(this::onModeSelected);
        actionMenu.show(binding.firstButton);
    }

    private void onSaveClicked(View view) {
        saveFolder();
    }

    /**
     * Pressing the keyboard Done action on the verse field saves exactly as the save button does,
     * and other actions are left to the default handling.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveFolder();
            return true;
        }
        return false;
    }

}
