/*
 * Supplies one fragment per related hadith. The count and every page title come from args[3]. Each
 * fragment receives its 1-based number together with the full args array and flag.
 */
package com.pro.line.quran.hadis;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ui.HadithFragment;

public class HadisPagerAdapter
        extends FragmentPagerAdapter {

    private final int[] args;
    private final boolean flag;

    HadisPagerAdapter(FragmentManager fragmentManager, int[] counts, boolean flag) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.args = counts;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // args must hold at least four entries; a count of 0 leaves the pager empty.
        return args[3];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int current = position + 1;
        // For example, position 0 with args[3] = 5 gives "Hadis 1 dari 5".
        return "Hadis " + current + " dari " + args[3];
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Pages are numbered from 1, so position 0 becomes hadith 1.
        return HadithFragment.newInstance(position + 1, args, flag);
    }
}
