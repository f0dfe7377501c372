/*
 * onMeasure and onLayout make the same wrapping walk over the visible children. A child starts a
 * new row when its row already holds a child and adding it would pass the content width, so a
 * child wider than the row still gets a row to itself. onMeasure adds up the row heights to size
 * the view, and onLayout places each child at its measured size.
 */
package com.pro.line.quran.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * setMarginDivider sets the gap, in pixels, between children and between rows.
 */
public class FlowLayout extends ViewGroup {
    private int marginDivider;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarginDivider(int marginDivider) {
        this.marginDivider = marginDivider;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent sets no width limit, every child fits on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // E.g. content width 100, divider 10 and three 40 px children: x goes 0, 50, 100; the
            // third child would end at 140, so it wraps, and the widest row is 90.
            if (x > 0 && x + w > available) {
                height += rowHeight + marginDivider;
                x = 0;
                rowHeight = 0;
            }
            x += w + marginDivider;
            // x carries a trailing divider, which is taken off to get the row's real width.
            widest = Math.max(widest, x - marginDivider);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes; with no visible children only the
        // padding is left.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in the view's own coordinates; x starts at the left padding, so this
        // test matches the one in onMeasure.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > available) {
                x = getPaddingLeft();
                y += rowHeight + marginDivider;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + marginDivider;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
