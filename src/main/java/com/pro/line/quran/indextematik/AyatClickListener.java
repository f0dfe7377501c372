/*
 * Handles a click on one surah:ayah chip in a topic's verse list. It passes the values captured
 * when the chip was built to the adapter, which recolours the chips and reports the chosen verse.
 */
package com.pro.line.quran.indextematik;

import app.ui.binding.ItemHeaderBinding2;
import listeners.OnAyatClickListener;

import android.view.View;

import java.util.ArrayList;

public final class AyatClickListener implements View.OnClickListener {

    public final TematikAdapter adapter;
    public final OnAyatClickListener listener;
    /**
     * Shared by every chip of the same list, so a click can reset all its siblings to the normal
     * colour before highlighting its own chip.
     */
    public final ArrayList textViews;
    public final ItemHeaderBinding2 itemBinding;
    public final int surahNumber;
    public final int ayahNumber;

    public AyatClickListener(TematikAdapter adapter, OnAyatClickListener listener, ArrayList textViews, ItemHeaderBinding2 itemBinding, int surahNumber, int ayahNumber) {
        this.adapter = adapter;
        this.listener = listener;
        this.textViews = textViews;
        this.itemBinding = itemBinding;
        this.surahNumber = surahNumber;
        this.ayahNumber = ayahNumber;
    }

    @Override
    public final void onClick(View v) {
        TematikAdapter.dispatchAyatClick(adapter, listener, textViews, itemBinding, surahNumber, ayahNumber, v);
    }
}
