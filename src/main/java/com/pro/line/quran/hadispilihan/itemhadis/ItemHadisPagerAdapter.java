/*
 * Serves a fixed number of pages for one book, with 1-based titles; each fragment is built from
 * the book index and its 0-based position.
 */
package com.pro.line.quran.hadispilihan.itemhadis;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hadisitem.ItemHadisFragment;

class ItemHadisPagerAdapter
        extends FragmentPagerAdapter {

    private final int startIndex;
    private final int count;

    ItemHadisPagerAdapter(FragmentManager fragmentManager, int index, int count) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        this.startIndex = index;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 0 shows "Hadis Pilihan ke 1".
        return "Hadis Pilihan ke " + (position + 1);
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Unlike the titles, the position is passed 0-based.
        return ItemHadisFragment.newInstance(startIndex, position);
    }
}
