/*
 * Supplies a ViewPager with fragments that callers add in order through addFragment. The list size
 * is the page count, and each position's title comes from a fixed three-entry array.
 */
package app.colorpicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class BookmarkPagerAdapter extends FragmentPagerAdapter {
  private static final String[] tabTitles = new String[]{"Surah", "Juz", "Halaman"};
  private final List<Fragment> fragments = new ArrayList<>();

  BookmarkPagerAdapter(FragmentManager fm) {
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Titles come from the fixed three-entry array, so only positions 0 to 2 have a title even if
    // more fragments are added.
    return tabTitles[position];
  }


  @Override
  public Fragment getItem(int position) {
    return this.fragments.get(position);
  }

  public void addFragment(Fragment frg) {
    this.fragments.add(frg);
  }
}
