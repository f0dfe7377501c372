/*
 * Reads the sections from the adapter on every touch and every draw, so an adapter that is not a
 * SectionIndexer, or has no sections, gives a plain list with no bar. onTouchEvent turns the
 * finger's height into a section, scrolls to it and stores it in previewSection. draw paints the
 * bar over the items, plus a large preview while previewSection is set.
 */
package com.pro.line.quran.recyclerviewindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list with an index bar along its right edge. The bar lists the sections of an
 * adapter that is a SectionIndexer; touching or dragging on it jumps the list to the first item
 * of the section under the finger and shows that section large in the middle of the list.
 */
public class RecyclerViewIndex extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int indexBarColor = 0x33000000;
    private int previewColor = 0x99000000;
    /**
     * -1 means no drag on the bar; while it holds a section, touches go to the index even when
     * they are off the bar.
     */
    private int previewSection = -1;

    public RecyclerViewIndex(Context context) {
        this(context, null);
    }

    public RecyclerViewIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // onTouchEvent casts the layout manager back to LinearLayoutManager, so any replacement
        // must be one too.
        setLayoutManager(new LinearLayoutManager(context));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexBarColor(int color) {
        indexBarColor = color;
        invalidate();
    }

    public void setPreviewColor(int color) {
        previewColor = color;
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        // A null result or an adapter that is not an indexer becomes an empty array, so callers
        // only test the length.
        return sections == null ? new Object[0] : sections;
    }

    private float barWidth() {
        return 24 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Object[] sections = sections();
        boolean onBar = e.getX() >= getWidth() - barWidth();
        // Once a gesture has set a preview, moves that stray left of the bar keep driving the
        // index until the finger lifts.
        if (sections.length > 0 && (onBar || previewSection >= 0)) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                previewSection = -1;
            } else {
                // The height is split evenly between sections: with height 1000 and 26 sections, y
                // 500 gives 13. The clamp catches a y outside the view.
                int section = (int) (e.getY() / getHeight() * sections.length);
                section = Math.max(0, Math.min(sections.length - 1, section));
                previewSection = section;
                int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
            invalidate();
            // Consumed, so the list does not also scroll with the drag.
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super.draw puts the bar and the preview over the items.
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) return;
        float left = getWidth() - barWidth(), step = (float) getHeight() / sections.length;
        barPaint.setColor(indexBarColor);
        canvas.drawRect(left, 0, getWidth(), getHeight(), barPaint);
        textPaint.setColor(0xFFFFFFFF);
        // Letters shrink to 80 percent of a slot when many sections share the height, and never
        // exceed 12 dp.
        textPaint.setTextSize(Math.min(step * 0.8f, 12 * density));
        for (int i = 0; i < sections.length; i++) {
            // Each label's baseline sits three quarters of the way down its slot.
            canvas.drawText(String.valueOf(sections[i]), left + barWidth() / 2, step * i + step * 0.75f, textPaint);
        }
        if (previewSection >= 0) {
            float size = 64 * density, cx = getWidth() / 2f, cy = getHeight() / 2f;
            barPaint.setColor(previewColor);
            canvas.drawRoundRect(cx - size, cy - size, cx + size, cy + size, 8 * density, 8 * density, barPaint);
            textPaint.setTextSize(48 * density);
            // A 48 dp label in a 128 dp square; placing the baseline 16 dp below centre roughly
            // centres the glyphs vertically.
            canvas.drawText(String.valueOf(sections[previewSection]), cx, cy + 16 * density, textPaint);
        }
    }
}
