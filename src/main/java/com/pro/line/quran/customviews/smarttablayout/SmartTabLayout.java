/*
 * Holds a LinearLayout strip inside a horizontal scroll view. setViewPager fills the strip with
 * one TextView per adapter page and listens for page changes. paintTabs then colours the text from
 * the pager's current item and invalidates the strip, whose dispatchDraw paints the underline
 * under that item's tab. The pager is the only source of the selection, so a tap calls
 * setCurrentItem rather than marking the tab itself. Even distribution is read only while the tabs
 * are built, so it must be set before setViewPager.
 */
package com.pro.line.quran.customviews.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A strip of tabs, one per page of a ViewPager, titled with the adapter's page titles. The
 * current page's tab is drawn in the active colour and underlined; a tap on a tab moves the pager
 * there and is reported to the tab click listener.
 */
public class SmartTabLayout extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClicked(int position);
    }

    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private boolean distributeEvenly;
    private int[] indicatorColors = {0xFF33B5E5};
    private int defaultTextColor = 0xFF757575;
    private int activeTextColor = 0xFF000000;
    private Typeface typeface;
    private OnTabClickListener tabClickListener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroll view's width when the tabs are narrower,
        // so evenly distributed tabs fill the row.
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                // Drawn after the children so the underline lies over the tabs.
                super.dispatchDraw(canvas);
                // With no pager yet, or a current item that has no tab, no underline is drawn.
                View tab = viewPager == null ? null : getChildAt(viewPager.getCurrentItem());
                if (tab == null) return;
                int position = viewPager.getCurrentItem();
                // Colours cycle by page: with two colours, page 3 takes indicatorColors[1]. The
                // array must hold at least one colour.
                indicatorPaint.setColor(indicatorColors[position % indicatorColors.length]);
                float thickness = 3 * getResources().getDisplayMetrics().density;
                canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), indicatorPaint);
            }
        };
        strip.setWillNotDraw(false);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                paintTabs();
            }
        });
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            if (typeface != null) tab.setTypeface(typeface);
            final int position = i;
            // When the page changes, setCurrentItem fires onPageSelected, which repaints the tabs
            // before the click listener is told.
            tab.setOnClickListener(v -> {
                viewPager.setCurrentItem(position);
                if (tabClickListener != null) tabClickListener.onTabClicked(position);
            });
            strip.addView(tab, distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Colours the tab of the starting page, since no page change has happened yet.
        paintTabs();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        // Only read while setViewPager builds tabs, so it has no effect on tabs that already
        // exist.
        this.distributeEvenly = distributeEvenly;
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        strip.invalidate();
    }

    public void setDefaultTabTextColor(int color) {
        defaultTextColor = color;
        paintTabs();
    }

    public void setActiveTabTextColor(int color) {
        activeTextColor = color;
        paintTabs();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Also kept in a field so that tabs built later by setViewPager get it.
        for (int i = 0; i < strip.getChildCount(); i++) ((TextView) strip.getChildAt(i)).setTypeface(typeface);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    private void paintTabs() {
        // -1 matches no tab, so without a pager every tab takes the default colour.
        int current = viewPager == null ? -1 : viewPager.getCurrentItem();
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == current ? activeTextColor : defaultTextColor);
        }
        // Invalidating the strip redraws the underline under the new current tab.
        strip.invalidate();
    }
}
