/*
 * A single shared movement method that finds the HighlightClickableSpan under each touch and
 * drives that span's pressed state and the text selection. A down event presses the span and
 * selects its range, and a move off the span releases it. Any other action releases it, and if a
 * span was still pressed, lets LinkMovementMethod handle the click. Every event is reported as
 * consumed.
 */
package com.pro.line.quran.linktextView;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A {@link LinkMovementMethod} which allows controlling the coloring of clickable spans manually,
 * applying it directly to TextView touch handling.
 */
public class SpanClickMovementMethod extends LinkMovementMethod {
  /**
   * One instance serves every view that uses it, so pressedSpan is shared across them.
   */
  private static SpanClickMovementMethod instance;

  private final RectF spanBounds = new RectF();
  private HighlightClickableSpan pressedSpan;

  @SuppressWarnings("ReturnOfInnerClass")
  public static synchronized SpanClickMovementMethod getInstance() {
    if (instance == null) {
      instance = new SpanClickMovementMethod();
    }
    return instance;
  }

  /**
   * Converts touch coordinates to layout coordinates by removing padding and adding scroll: a
   * touch at x=50 with 16 of padding and no scroll maps to x=34. The line-bounds check rejects
   * touches in the empty space past a line's end, where the nearest offset would otherwise still
   * be found.
   */
  private HighlightClickableSpan findSpanAt(TextView widget, Spannable buffer,
                                            MotionEvent motionEvent) {
    int x = (int) motionEvent.getX();
    int y = (int) motionEvent.getY();

    x -= widget.getTotalPaddingLeft();
    y -= widget.getTotalPaddingTop();

    x += widget.getScrollX();
    y += widget.getScrollY();

    Layout layout = widget.getLayout();
    int line = layout.getLineForVertical(y);
    int offset = layout.getOffsetForHorizontal(line, x);

    spanBounds.left = layout.getLineLeft(line);
    spanBounds.top = layout.getLineTop(line);
    spanBounds.right = layout.getLineRight(line);
    spanBounds.bottom = layout.getLineBottom(line);

    if (spanBounds.contains(x, y)) {
      // When spans overlap at the offset, the first one returned is used.
      HighlightClickableSpan[] spans =
          buffer.getSpans(offset, offset, HighlightClickableSpan.class);
      //noinspection SimplifiableIfStatement
      if (spans.length > 0) {
        return spans[0];
      }
    }

    return null;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_MOVE:
        HighlightClickableSpan span = findSpanAt(widget, buffer, motionEvent);
        // Sliding off the pressed span cancels the press, so lifting the finger later does not
        // click it.
        if (pressedSpan != null && span != pressedSpan) {
          pressedSpan.setPressed(false);
          pressedSpan = null;
          Selection.removeSelection(buffer);
        }
        break;
      case MotionEvent.ACTION_DOWN:
        pressedSpan = findSpanAt(widget, buffer, motionEvent);
        if (pressedSpan != null) {
          pressedSpan.setPressed(true);
          Selection.setSelection(buffer,
              buffer.getSpanStart(pressedSpan),
              buffer.getSpanEnd(pressedSpan));
        }
        break;
      default:
        // On an up event the base class finds the clickable span at the touch point and calls its
        // onClick; cancels and other actions also pass through here.
        if (pressedSpan != null) {
          pressedSpan.setPressed(false);
          super.onTouchEvent(widget, buffer, motionEvent);
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
    }
    return true;
  }
}
