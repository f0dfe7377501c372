/*
 * Hosts three bookmark pages in a ViewPager with a styled tab strip, configured from arguments
 * packed by newInstance and unpacked in onCreate. onViewCreated builds the adapter and tabs and
 * picks up the default EventBus, which onStart and onStop then register and unregister. While the
 * fragment is started, "OrderBy" LayoutConfig events are routed by count range to one of the three
 * pages. Tab clicks show a toast when the clicked page has no bookmarks, and page selections are
 * forwarded to an optional PageChangeListener.
 */
package app.colorpicker;

import com.pro.line.quran.R;
import app.quran.LayoutConfig;

import app.quran.bookmark.BookmarkListFragment;
import app.quran.bookmark.PageBookmarkFragment;
import app.quran.bookmark.SurahBookmarkFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.CoordinatorTabsBinding;

import app.quran2.DrawableFactory;
import app.quran2.FontLoader;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.ThreadMode;

import listeners.PageChangeListener;

public class BookmarkTabsFragment extends Fragment {

  private String titleA;
  private String titleB;
  private int initialPage;
  private int defaultTabTextColor;
  private int activeTabTextColor;
  private boolean filled;

  private CoordinatorTabsBinding binding;

  private PageChangeListener pageChangeListener;
  private BookmarkPagerAdapter pagerAdapter;

  private EventBus eventBus;

  /**
   * Packs every setting under a short key; onCreate reads the same keys back, so a key changed
   * here must be changed there too.
   */
  public static BookmarkTabsFragment newInstance(
      int initialPage,
      String titleA,
      String titleB,
      int defaultTabTextColor,
      int activeTabTextColor,
      boolean filled) {
    BookmarkTabsFragment f = new BookmarkTabsFragment();

    Bundle args = new Bundle();
    args.putInt("aT2H", initialPage);
    args.putString("fK3S", titleA);
    args.putString("vW6W", titleB);
    args.putInt("gH0Q", defaultTabTextColor);
    args.putInt("kW4N", activeTabTextColor);
    args.putBoolean("fK0I", filled);

    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Missing arguments or missing keys fall back to the same defaults: "NA" titles, page 0, light
    // gray and black text, and not filled.
    if (getArguments() != null) {
      titleA = getArguments().getString("fK3S", "NA");
      titleB = getArguments().getString("vW6W", "NA");
      initialPage = getArguments().getInt("aT2H", 0);
      defaultTabTextColor = getArguments().getInt("gH0Q", Color.LTGRAY);
      activeTabTextColor = getArguments().getInt("kW4N", Color.BLACK);
      filled = getArguments().getBoolean("fK0I", false);
    } else {
      titleA = "NA";
      titleB = "NA";
      initialPage = 0;
      defaultTabTextColor = Color.LTGRAY;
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
   * The listener is checked when a page is selected rather than captured, so it may be set or
   * replaced at any time after the view exists.
   */
  public void setPageChangeListener(PageChangeListener l) {
    pageChangeListener = l;
  }

  @Override
  public void onStart() {
    super.onStart();
    // eventBus is assigned in onViewCreated, which the fragment lifecycle runs before onStart.
    eventBus.register(this);
  }

  @Override
  public void onStop() {
    // Unregistering before super.onStop means no LayoutConfig events are delivered to the stopped
    // fragment.
    eventBus.unregister(this);

    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {
      eventBus = EventBus.getDefault();

      // The child fragment manager is used because the pages are nested inside this fragment.
      pagerAdapter = new BookmarkPagerAdapter(getChildFragmentManager());
      // Add order fixes the positions: 0 is surah, 1 is list, 2 is page. onEvent and onTabClicked
      // cast by these positions, and the titles array follows the same order.
      pagerAdapter.addFragment(SurahBookmarkFragment.newInstance(titleA, titleB));
      pagerAdapter.addFragment(BookmarkListFragment.newInstance(titleA, titleB));
      pagerAdapter.addFragment(PageBookmarkFragment.newInstance(titleA, titleB));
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
      binding.tabLayout.setOnTabClickListener(this::onTabClicked);

      // The initial page is set before the listener is attached, so the starting selection is not
      // reported to pageChangeListener.
      binding.viewPager.setCurrentItem(initialPage);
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

  /**
   * Picks the page by count range: up to 4 goes to page 0, 5 to 8 to page 1, and 9 to 12 to page
   * 2; any other count is ignored. For example, count 6 calls loadBookmarks(6) on the
   * BookmarkListFragment. instantiateItem returns the fragment already attached for that position,
   * or creates it through getItem.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LayoutConfig config) {
    if (config != null && "OrderBy".equals(config.getName())) {
      if (config.getCount() <= 4) {
        ((SurahBookmarkFragment) pagerAdapter.instantiateItem(binding.viewPager, 0)).loadBookmarks(
            config.getCount());
      } else if (config.getCount() >= 5 && config.getCount() <= 8) {
        ((BookmarkListFragment) pagerAdapter.instantiateItem(binding.viewPager, 1)).loadBookmarks(
            config.getCount());
      } else if (config.getCount() >= 9 && config.getCount() <= 12) {
        ((PageBookmarkFragment) pagerAdapter.instantiateItem(binding.viewPager, 2)).loadBookmarks(
            config.getCount());
      }
    }
  }

  /**
   * Looks up the clicked tab's fragment by position and asks it for its bookmark count. A count of
   * zero, or any exception during lookup or casting, shows the same "no bookmarks yet" toast. A
   * position outside 0 to 2 leaves size at 0, so it also toasts.
   */
  private void onTabClicked(int position) {
    if (getActivity() != null) {
      try {
        int size = 0;
        if (position == 0) {
          SurahBookmarkFragment p =
              (SurahBookmarkFragment) pagerAdapter.instantiateItem(binding.viewPager, position);
          size = p.getBookmarkCount();
        } else if (position == 1) {
          BookmarkListFragment p =
              (BookmarkListFragment) pagerAdapter.instantiateItem(binding.viewPager, position);
          size = p.getBookmarkCount();
        } else if (position == 2) {
          PageBookmarkFragment p =
              (PageBookmarkFragment) pagerAdapter.instantiateItem(binding.viewPager, position);
          size = p.getBookmarkCount();
        }

        if (size == 0) {
          Toast.makeText(getActivity(), "Belum ada penanda yang dibuat", Toast.LENGTH_SHORT).show();
        }
      } catch (Exception e) {
        Toast.makeText(getActivity(), "Belum ada penanda yang dibuat", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
