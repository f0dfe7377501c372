/*
 * Supplies one KamusPageFragment per entry of QuranData.transliteratedWords, titled "Kosakata"
 * with a 1-based number; each fragment gets the text colour and the shared word callback.
 */
package com.pro.line.quran.kamus;

import app.quran2.QuranData;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import vocab.KamusPageFragment;

import listeners.AyahSelectListener;

class KamusPagerAdapter extends FragmentStatePagerAdapter {

    private final AyahSelectListener listener;
    private final int textColor;
    KamusPagerAdapter(FragmentManager fm, int textColor, AyahSelectListener listener) {
        // Only the visible fragment is moved to the resumed state; the others stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listener = listener;
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        return QuranData.transliteratedWords.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Kosakata " + (position + 1);
    }

    @Override
    public Fragment getItem(int position) {
        final KamusPageFragment fragment = KamusPageFragment.newInstance(position, textColor);
        fragment.setListener(listener);
        return fragment;
    }
}
