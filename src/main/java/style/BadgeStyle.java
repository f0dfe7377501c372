package style;

import android.graphics.Bitmap;

/**
 * The look of a {@link app.text.BadgeSpan}: its text, colours, icon, size, paddings and alignment
 * (1 top, 2 centre, 3 bottom of the line).
 */
public interface BadgeStyle {
  String getText();

  boolean isDrawSelection();

  int getFillColor();

  Bitmap getIcon();

  float getCornerRadius();

  int getHeight();

  int getWidth();

  float getTextSize();

  int getPadding();

  int getPaddingLeft();

  int getPaddingRight();

  int getAlignment();

  int getBackgroundColor();

  int getTextColor();
}
