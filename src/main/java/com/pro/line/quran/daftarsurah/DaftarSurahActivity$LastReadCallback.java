package com.pro.line.quran.daftarsurah;

import app.reader.ui.ActivityLauncher;

import app.sheet.VerseInfoSheet;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.pro.line.quran.catatan.CatatanActivity;

import callback.VerseInfoListener;

/**
 * Maps each choice in the last-read dialog to a screen. The dialog is VerseInfoSheet: its rows show
 * the last surah position (onCopy), the last page (onShare), the last juz position (onBookmark) and
 * the notes row (onNote). Each handler closes the dialog first, then
 * opens the screen from the activity.
 */
class DaftarSurahActivity$LastReadCallback implements VerseInfoListener
{
    final DaftarSurahActivity activity;
    final FragmentManager fragmentManager;
    final VerseInfoSheet dialog;

    DaftarSurahActivity$LastReadCallback(DaftarSurahActivity activity, FragmentManager fragmentManager, VerseInfoSheet dialog)
    {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.dialog = dialog;
    }

    @Override
    public void onNote()
    {
        if (!fragmentManager.isStateSaved())
        {
            dialog.dismiss();
        }
        activity.startActivity(new Intent(activity, CatatanActivity.class));
    }

    @Override
    public void onBookmark()
    {
        if (!fragmentManager.isStateSaved())
        {
            dialog.dismiss();
        }
        // Saved values default to 1 when nothing has been stored yet.
        ActivityLauncher.openQuran(activity, activity.preferences.getInt("mKeyLOJx", 1), activity.preferences.getInt("mKeyLSJPx", 1), false);
    }

    @Override
    public void onCopy()
    {
        if (!fragmentManager.isStateSaved())
        {
            dialog.dismiss();
        }
        // Uses the same two keys that fill the first two slots of the dialog's array.
        ActivityLauncher.openQuran(activity, activity.preferences.getInt("mKeyLOSx", 1), activity.preferences.getInt("mVRyLsAq", 1), true);
    }

    @Override
    public void onShare()
    {
        if (!fragmentManager.isStateSaved())
        {
            dialog.dismiss();
        }
        ActivityLauncher.openMushaf(activity, activity.preferences.getInt("mKeyLOPx", 1));
    }
}
