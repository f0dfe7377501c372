/*
 * Pager over surahs or juz in reverse order, chosen by flags[5]: 114 surah pages or 30 juz pages,
 * with position 0 being the last one. Each page is a PageListFragment given the unit number and
 * the three arrays unchanged.
 */
package com.pro.line.quran.reader;

import app.quran2.SurahNames;

import app.reader.ui.PageListFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

class SurahPagerAdapter extends FragmentStatePagerAdapter {

  private final boolean[] flags;
  private final int[] numbers;
  private final String[] labels;
  private final boolean isSurahMode;

  SurahPagerAdapter(FragmentManager fm,
                    boolean[] flags,
                    int[] numbers,
                    String[] labels) {
    super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.flags = flags;
    this.numbers = numbers;
    this.labels = labels;
    isSurahMode = flags[5];
  }

  @Override
  public int getCount() {
    return isSurahMode ? 114 : 30;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Position 0 gives "114. " plus names[113], and position 113 gives surah 1 with names[0], so
    // SurahNames.names needs 114 entries.
    return isSurahMode
        ? (114 - position) + ". " + SurahNames.names[113 - position]
        : "Juz " + (30 - position);
  }

  @Override
  public Fragment getItem(int position) {
    return PageListFragment.newInstance(
        isSurahMode ? (114 - position) : (30 - position),
        flags, numbers, labels);
  }
}
