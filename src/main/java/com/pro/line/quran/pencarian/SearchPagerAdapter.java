/*
 * Serves the search tabs from fragments kept in insertion order and titles each position from a
 * fixed three-entry array, so position n needs a title at index n, which limits the adapter to
 * three fragments.
 */
package com.pro.line.quran.pencarian;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

class SearchPagerAdapter extends FragmentStatePagerAdapter {
  private final List<Fragment> fragments = new ArrayList<>();

  private static final String[] tabTitles = {
    "Terjemahan",
    "Latin",
    "Teks Arab"
  };

  SearchPagerAdapter(FragmentManager fm) {
    super(fm, 1);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabTitles[position];
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  public void addFragment(Fragment fragment) {
    fragments.add(fragment);
  }
}
