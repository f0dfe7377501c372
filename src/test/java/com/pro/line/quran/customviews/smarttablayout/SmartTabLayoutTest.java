/*
 * Gives SmartTabLayout a ViewPager with three titled pages and checks the tab strip it builds.
 * Tapping a tab must turn the pager to that page and call the tab-click listener once with the
 * tab's position. The tapped tab must also take the active text colour.
 */
package com.pro.line.quran.customviews.smarttablayout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** One tab per page, titled by the adapter; a tap turns the pager and tells the listener. */
@RunWith(RobolectricTestRunner.class)
public class SmartTabLayoutTest {

    @Test
    public void tabTapTurnsThePager() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        // A minimal adapter: each page is an empty View added to its container, and the titles run
        // from Tab 0 to Tab 2.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Tab " + position;
            }
        });
        SmartTabLayout tabs = new SmartTabLayout(context);
        List<Integer> clicked = new ArrayList<>();
        tabs.setOnTabClickListener(clicked::add);
        // The colour is set before setViewPager builds the tabs, so it has to carry over to tabs
        // made afterwards.
        tabs.setActiveTabTextColor(0xFF00FF00);
        tabs.setViewPager(pager);
        // Child 0 of the layout is the strip, which holds one TextView per page in page order.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        assertEquals("Tab 2", ((TextView) strip.getChildAt(2)).getText().toString());
        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The listener receives exactly one report, with position 2.
        assertEquals(List.of(2), clicked);
        assertEquals(0xFF00FF00, ((TextView) strip.getChildAt(2)).getCurrentTextColor());
    }
}
