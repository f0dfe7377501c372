package com.pro.line.quran.daftarsurah;

import navigation.Navigator;

import lastread.LastReadDialog;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.pro.line.quran.catatan.CatatanActivity;

import listener.LastReadListener;

/**
 * Maps each choice in the last-read dialog to a screen. Each handler closes the dialog first, then
 * opens the screen from the activity.
 */
class DaftarSurahActivity$LastReadCallback implements LastReadListener
{
    final DaftarSurahActivity activity;
    final FragmentManager fragmentManager;
    final LastReadDialog dialog;

    DaftarSurahActivity$LastReadCallback(DaftarSurahActivity activity, FragmentManager fragmentManager, LastReadDialog dialog)
    {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.dialog = dialog;
    }

    @Override
    public void onOpenNotes()
    {
        if (!fragmentManager.isStateSaved())
        {
            dialog.dismiss();
        }
        activity.startActivity(new Intent(activity, CatatanActivity.class));
    }

    @Override
    public void onOpenJuz()
    {
        if (!fragmentManager.isStateSaved())
        {
            dialog.dismiss();
        }
        // Saved values default to 1 when nothing has been stored yet.
        Navigator.openReading(activity, activity.prefs.getInt("mKeyLOJx", 1), activity.prefs.getInt("mKeyLSJPx", 1), false);
    }

    @Override
    public void onOpenSurah()
    {
        if (!fragmentManager.isStateSaved())
        {
            dialog.dismiss();
        }
        // Uses the same two keys that fill the first two slots of the dialog's array.
        Navigator.openReading(activity, activity.prefs.getInt("mKeyLOSx", 1), activity.prefs.getInt("mVRyLsAq", 1), true);
    }

    @Override
    public void onOpenPage()
    {
        if (!fragmentManager.isStateSaved())
        {
            dialog.dismiss();
        }
        Navigator.openPage(activity, activity.prefs.getInt("mKeyLOPx", 1));
    }
}
