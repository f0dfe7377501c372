/*
 * Shows three index pages in a ViewPager under a styled tab strip, configured from arguments
 * written by newInstance and read back in onCreate. onViewCreated creates the pager adapter with
 * the color picker, juz overview and juz list pages. It then styles the tabs and forwards later
 * page selections to an optional PageChangeListener.
 */
package app.colorpicker;

import com.pro.line.quran.R;
import app.ui.binding.CoordinatorTabsBinding;

import app.quran2.DrawableFactory;
import app.quran2.FontLoader;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import listeners.PageChangeListener;

public class IndexTabsFragment extends Fragment {

  private PageChangeListener pageChangeListener;
  private int defaultTabTextColor;
  private int activeTabTextColor;
  private int surahNumber;
  private boolean filled;

  private CoordinatorTabsBinding binding;

  /**
   * Stores the settings under short keys that onCreate must read back with the same names.
   */
  public static IndexTabsFragment newInstance(
      int defaultTabTextColor, int activeTabTextColor, int surahNumber, boolean filled) {
    IndexTabsFragment f = new IndexTabsFragment();

    Bundle args = new Bundle();
    args.putInt("gH0Q", defaultTabTextColor);
    args.putInt("kW4N", activeTabTextColor);
    args.putInt("wM7D", surahNumber);
    args.putBoolean("fK0I", filled);

    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Each value falls back to a default when its key, or the whole arguments bundle, is missing.
    if (getArguments() != null) {
      defaultTabTextColor = getArguments().getInt("gH0Q", Color.LTGRAY);
      activeTabTextColor = getArguments().getInt("kW4N", Color.BLACK);
      surahNumber = getArguments().getInt("wM7D", Color.BLACK);
      filled = getArguments().getBoolean("fK0I", false);
    } else {
      defaultTabTextColor = Color.LTGRAY;
      surahNumber = Color.BLACK;
      activeTabTextColor = Color.BLACK;
      filled = false;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = CoordinatorTabsBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  /**
   * The listener is read when a page is selected, so it can be set or replaced at any point before
   * that.
   */
  public void setPageChangeListener(PageChangeListener l) {
    pageChangeListener = l;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {

      // The adapter is held only in this local variable; the ViewPager keeps it alive. Pages are
      // added in the order the tab titles expect: color picker at 0, juz overview at 1, juz list
      // at 2.
      final IndexPagerAdapter pagerAdapter = new IndexPagerAdapter(getChildFragmentManager());
      // surahNumber is passed through unchanged to the first page.
      pagerAdapter.addFragment(ColorPickerFragment.newInstance(surahNumber));
      pagerAdapter.addFragment(JuzOverviewFragment.newInstance());
      pagerAdapter.addFragment(JuzListFragment.newInstance());
      binding.viewPager.setAdapter(pagerAdapter);

      binding.tabLayout.setDistributeEvenly(true);
      binding.tabLayout.setTypeface(FontLoader.load(getActivity(), "RobotoRegular"));
      binding.tabLayout.setSelectedIndicatorColors(
          ContextCompat.getColor(getActivity(), R.color.mediumBlue));
      binding.tabLayout.setActiveTabTextColor(activeTabTextColor);
      binding.tabLayout.setBackground(DrawableFactory.createSurfaceDrawable(
          getActivity(),
          activeTabTextColor,
          filled));
      binding.tabLayout.setDefaultTabTextColor(defaultTabTextColor);
      binding.tabLayout.setViewPager(binding.viewPager);

      // The first page is selected before the listener is attached, so this initial selection is
      // not forwarded.
      binding.viewPager.setCurrentItem(0);
      binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(position);
          }
        }
      });
    }
  }

}
