/*
 * Lays three 200 by 40 views into a FlowLayout with a 25-pixel divider at an exact width of 500,
 * then checks where the views land and how tall the layout measures.
 */
package com.pro.line.quran.flowlayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Word chips run left to right with the divider between them and wrap to a new row. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void wrapsChildrenIntoRows() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setMarginDivider(25);
        for (int i = 0; i < 3; i++) {
            View chip = new View(flow.getContext());
            chip.setLayoutParams(new ViewGroup.LayoutParams(200, 40));
            flow.addView(chip);
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 500, flow.getMeasuredHeight());
        // Chip 0 sits at 0 and chip 1 at 200 + 25 = 225; chip 2 would end at 650, past 500, so it
        // wraps to left 0 and top 40 + 25 = 65, and the height is 65 + 40 = 105, so the divider
        // also separates rows.
        assertEquals(225, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(65, flow.getChildAt(2).getTop());
        assertEquals(105, flow.getMeasuredHeight());
    }
}
