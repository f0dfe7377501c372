/*
 * Builds each custom view from the application context, with no activity, and checks the state it
 * exposes after expand, toggle, click and set calls, along with what its listeners receive.
 */
package com.pro.line.quran.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the screens rely on: expanding rows, switches that flip, tab rows, notes that open. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void expandableLayoutExpandsCollapsesAndToggles() {
        // A new layout starts collapsed and GONE, and its visibility follows the expanded flag
        // both ways.
        ExpandableLayout layout = new ExpandableLayout(context);
        assertFalse(layout.isExpanded());
        assertEquals(View.GONE, layout.getVisibility());
        layout.expand();
        assertTrue(layout.isExpanded());
        assertEquals(View.VISIBLE, layout.getVisibility());
        layout.toggle();
        assertFalse(layout.isExpanded());
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void switchButtonFlipsOnTapAndReportsEachChange() {
        SwitchButton button = new SwitchButton(context);
        List<Boolean> seen = new ArrayList<>();
        button.setOnCheckedChangeListener((view, checked) -> seen.add(checked));
        // Trace: the first click flips false to true and reports true. setChecked(true) on a
        // switch that is already checked reports nothing. The second click reports false, so the
        // list holds exactly true, false.
        button.performClick();
        button.setChecked(true);
        button.performClick();
        assertEquals(List.of(true, false), seen);
    }

    @Test
    public void switchMultiButtonSelectsTappedOrSetTab() {
        SwitchMultiButton button = new SwitchMultiButton(context);
        List<Integer> seen = new ArrayList<>();
        button.setTabTitles(new String[] {"Kata yang seakar", "Kata yang sama"});
        button.setOnSwitchListener(seen::add);
        // Tapping child 1 reports 1 and setSelectedTab(0) reports 0, so a selection made in code
        // notifies the listener just as a tap does.
        button.getChildAt(1).performClick();
        button.setSelectedTab(0);
        assertEquals(List.of(1, 0), seen);
        // Two titles give two children, one per tab.
        assertEquals(2, button.getChildCount());
    }

    @Test
    public void expandableTextViewOpensAndClosesTheNote() {
        ExpandableTextView text = new ExpandableTextView(context);
        // Whatever the collapsed line limit is, two toggles must restore it after the open state
        // has raised it to Integer.MAX_VALUE.
        int collapsed = text.getMaxLines();
        text.toggle();
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        text.toggle();
        assertEquals(collapsed, text.getMaxLines());
    }
}
