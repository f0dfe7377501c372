/*
 * Builds one TextView per title in a horizontal row and keeps the selection as a single index.
 * Every tab is restyled by paintTabs whenever the titles, the selection or the colour change. Each
 * tab holds only its own index, so a click just calls setSelectedTab.
 */
package com.pro.line.quran.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs of which one is selected. A tap on a tab, or setSelectedTab, selects it and tells
 * the listener its index.
 */
public class SwitchMultiButton extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitch(int position);
    }

    private int selectedTab;
    private int selectedColor = 0xFF2196F3;
    private OnSwitchListener listener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tabs' titles; the selected index stays when it still exists. */
    public void setTabTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            // Copied into a final local so each click lambda captures its own index.
            final int position = i;
            tab.setOnClickListener(v -> setSelectedTab(position));
            // Width 0 with weight 1 splits the row evenly, whatever the length of each title.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // An index past the new end falls back to 0, e.g. index 3 when only two titles are given;
        // the listener is not told of this change.
        if (selectedTab >= titles.length) selectedTab = 0;
        paintTabs();
    }

    public void setSelectedTab(int position) {
        // Unlike SwitchButton, choosing the index that is already selected still calls the
        // listener; an index with no tab leaves every tab drawn as unselected.
        selectedTab = position;
        paintTabs();
        if (listener != null) listener.onSwitch(position);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        paintTabs();
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    private void paintTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Each call makes a new drawable for each tab, outlined 2 px in the selected colour.
            // Only the selected tab is filled with that colour and gets white text; the others
            // take the colour as their text.
            GradientDrawable background = new GradientDrawable();
            background.setStroke(2, selectedColor);
            background.setColor(i == selectedTab ? selectedColor : Color.TRANSPARENT);
            tab.setBackground(background);
            tab.setTextColor(i == selectedTab ? Color.WHITE : selectedColor);
        }
    }
}
