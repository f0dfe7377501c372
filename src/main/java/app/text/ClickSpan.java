/*
 * A clickable text span that colors its text and background from a ClickStyle, swaps to a
 * highlight background while highlighted, and reports clicks to a listener. setHighlighted also
 * passes the state and the highlight color to each attached SelectableSpan, so decorations such as
 * badges draw themselves as selected.
 */
package app.text;

import span.OnSpanClickListener;
import span.SelectableSpan;
import style.ClickStyle;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class ClickSpan extends ClickableSpan {
  private final int textColor;
  private final int backgroundColor;
  private final int highlightBackgroundColor;
  private final Object tag;
  private final List<SelectableSpan> decorations;
  private final OnSpanClickListener clickListener;

  private boolean highlighted;
  private String clickedText;

  public ClickSpan(ClickStyle builder) {
    tag = builder.getTag();
    textColor = builder.getTextColor();
    backgroundColor = builder.getBackgroundColor();
    highlightBackgroundColor = builder.getHighlightBackgroundColor();
    clickListener = builder.getClickListener();
    decorations = builder.getSelectableSpans();
  }

  public void setHighlighted(boolean highlighted) {
    if (decorations != null && !decorations.isEmpty()) {
      for (SelectableSpan decoration : decorations) {
        decoration.setSelected(highlighted, highlightBackgroundColor);
      }
    }

    this.highlighted = highlighted;
  }

  @Override
  public void onClick(View widget) {
    if (clickListener != null) {
      // Assumes the widget is a TextView whose text is Spanned and holds this span. The span's
      // text is stored in clickedText before the listener is notified.
      TextView tv = (TextView) widget;
      Spanned s = (Spanned) tv.getText();
      int start = s.getSpanStart(this);
      int end = s.getSpanEnd(this);
      clickedText = s.subSequence(start, end).toString();
      clickListener.onSpanClick(tv, this);
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    if (textColor != 0) {
      ds.setColor(textColor);
    }

    // A nonzero highlight color makes the background follow the highlight state, using
    // backgroundColor (which may be 0) when not highlighted. Otherwise backgroundColor is applied
    // only if it is nonzero, and the paint's existing bgColor is left as it is.
    if (highlightBackgroundColor != 0) {
      int color = highlighted ? highlightBackgroundColor : backgroundColor;
      ds.bgColor = color;
    } else if (backgroundColor != 0) {
      ds.bgColor = backgroundColor;
    }
  }
}
