/*
 * Checks under Robolectric that a tap near the right edge of a RecyclerViewIndex scrolls its list
 * so that the touched section's first row is at the top. A fixed adapter gives 100 rows of 50 px
 * in ten sections of ten rows. The view is measured and laid out at 480 by 500, tapped with a down
 * and an up at one point, then measured and laid out again before the first visible row is read.
 */
package com.pro.line.quran.recyclerviewindex;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A touch on the index bar jumps the list to the first item of the section under the finger. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewIndexTest {

    /** 100 rows in 10 sections of 10. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is a bare TextView with a ViewHolder that adds nothing, so only its height
            // matters to the scroll.
            TextView row = new TextView(parent.getContext());
            // Each row is 50 px high, so a 500 px list shows ten rows at once. Position 70 can
            // still reach the top, because rows 70..99 fill 1500 px below it.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(position));
        }

        @Override
        public int getItemCount() {
            return 100;
        }

        @Override
        public Object[] getSections() {
            // Ten sections, matching getPositionForSection's range 0..9, which maps them to rows
            // 0, 10, ..., 90.
            return new Object[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        }

        @Override
        public int getPositionForSection(int section) {
            // Section s starts at row s*10, so section 7 maps to row 70, the row expected at the
            // top.
            return section * 10;
        }

        @Override
        public int getSectionForPosition(int position) {
            // This is the inverse of getPositionForSection: row 75 gives section 7 and row 70
            // gives section 7.
            return position / 10;
        }
    }

    @Test
    public void touchOnTheBarJumpsToTheSection() {
        RecyclerViewIndex index = new RecyclerViewIndex(RuntimeEnvironment.getApplication());
        index.setAdapter(new Rows());
        // Exact specs give the bar a known 500 px height, which the touch's y of 375 is measured
        // against.
        index.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        index.layout(0, 0, 480, 500);
        long now = SystemClock.uptimeMillis();
        // Section 7 of 10 covers y 350..400 of the 500 px bar.
        index.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 475, 375, 0));
        // Down and up at the same point make a plain tap; x 475 lies 5 px inside the right edge of
        // the 480 px view.
        index.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 475, 375, 0));
        // No frame runs here, so a second measure and layout pass is done by hand to let any
        // requested jump show in the layout manager before its position is read.
        index.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        index.layout(0, 0, 480, 500);
        // Row 70 at the top means the jump landed on the first row of section 7, not on row 75
        // under the finger.
        assertEquals(70, ((LinearLayoutManager) index.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
