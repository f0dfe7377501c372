package com.pro.line.quran.page;

import app.quran.AppUtils;

import app.reader.ui.ActivityLauncher;

import ui.picker.ChoiceBottomSheet;

import app.database.ProgressDbHelper;

import android.widget.Toast;

import com.pro.line.quran.R;

import callback.ChoiceListener;

import app.quran.LayoutConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the translation sheet's actions for MushafActivity. The sheet field must be set before
 * onItemSelected runs.
 */
class TransDialogCallback implements ChoiceListener {

    final MushafActivity mushafActivity;
    ChoiceBottomSheet sheet;

    TransDialogCallback(MushafActivity mushafActivity, ChoiceBottomSheet sheet) {
        this.mushafActivity = mushafActivity;
        this.sheet = sheet;
    }

    @Override
    public void onConfirmed(int pageNumber) {

        ProgressDbHelper dbHelper = MushafActivity.getProgressDb(mushafActivity);
        // Bookmarks the activity's current page with today's date and the value 1.
        dbHelper.updateBookmark(
                MushafActivity.getCurrentPage(mushafActivity), AppUtils.currentTimestamp(), 1);

        Toast.makeText(mushafActivity,
                mushafActivity.getString(R.string.quran_into_bookmarks), Toast.LENGTH_SHORT).show();
        // Posts a LayoutConfig of type "kS1O" so other receivers of EventBus can react to
        // the new bookmark.
        LayoutConfig instance = new LayoutConfig();
        instance.setName("kS1O");
        EventBus.getDefault().post(instance);
    }

    @Override
    public void onItemSelected(int surahNumber, int ayahNumber) {
        sheet.dismiss();
        ActivityLauncher.openTafsir(mushafActivity, surahNumber, ayahNumber, true);
    }

}
