/*
 * Draws configured text as a badge in place of the spanned characters: a background (a filled
 * rectangle, a rounded rectangle, or a scaled icon) with the text drawn on top, all sized from a
 * BadgeStyle. The constructor copies values from the style and computes padding. The first getSize
 * call measures the surrounding title and the badge text with the line's Paint, fixes width and
 * height, and scales the icon to that size. draw then paints a selection or fill rectangle across
 * the full line height, places the badge body according to the style's alignment, and draws the
 * text. Selection state arrives from outside through setSelected.
 */
package app.text;

import span.SelectableSpan;
import style.BadgeStyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.text.style.ReplacementSpan;

public class BadgeSpan extends ReplacementSpan implements SelectableSpan {

  private int textHeight = 0;
  private float textWidth = 0;
  private int titleHeight = 0;
  private int titleBottom = 0;
  private int textBottom = 0;
  private int paddingTop = 0;
  private int paddingBottom = 0;
  private int paddingLeft = 0;
  private int paddingRight = 0;
  private float width;
  private float height;
  /**
   * Stays true when every padding is zero or when a fixed width or height skips padding; in that
   * case draw centers the text horizontally.
   */
  private boolean paddingUnset = true;
  /**
   * Makes measuring and icon scaling happen only on the first getSize call.
   */
  private boolean needsMeasure;
  private boolean hasIcon = false;
  private Bitmap icon;
  private float cornerRadius;
  /**
   * Allocated only when there is no icon and the corner radius is positive, then reused on every
   * draw.
   */
  private RectF iconBounds;
  private final String title;
  private final String text;
  private final boolean drawsSelection;
  private boolean selected;
  private final int fillColor;
  private int selectedColor;

  private final BadgeStyle config;

  public BadgeSpan(String title, BadgeStyle config) {
    this.needsMeasure = true;
    this.config = config;
    this.text = config.getText();
    this.title = title;
    this.drawsSelection = config.isDrawSelection();
    this.fillColor = config.getFillColor();
    this.icon = config.getIcon();
    // With an icon, cornerRadius stays 0 and iconBounds stays null; draw never reads them on that
    // path.
    if (icon == null) {
      this.cornerRadius = config.getCornerRadius();
      if (cornerRadius > 0) {
        this.iconBounds = new RectF();
      }
    } else {
      this.hasIcon = true;
    }
    computePadding();
  }

  /**
   * The title is measured with the paint as it is given. The paint then switches to the style's
   * text size before the badge text is measured. Height is the configured value only if it is
   * positive, larger than textHeight and no larger than titleHeight; otherwise it is the text
   * height plus vertical padding, and in both cases it is capped at titleHeight. Example:
   * titleHeight 40, textHeight 20, padding 5 each side, configHeight 0 gives a height of 30.
   */
  private void measureTitle(Paint paint) {
    if (height <= 0) {
      int configHeight = config.getHeight();
      Rect textBounds = new Rect();
      paint.getTextBounds(title, 0, title.length(), textBounds);
      this.titleHeight =  textBounds.height();
      this.titleBottom = textBounds.bottom;
      float configTextSize = config.getTextSize();
      if (configTextSize > 0 && configTextSize != paint.getTextSize()) {
        paint.setTextSize(configTextSize);
      }

      paint.getTextBounds(text, 0, text.length(), textBounds);
      this.textHeight = textBounds.height();
      this.textBottom = textBounds.bottom;
      if (configHeight <= 0 || configHeight <= textHeight || configHeight > titleHeight) {
        this.height = textHeight + paddingTop + paddingBottom;
      } else {
        this.height = configHeight;
      }
      if (this.height > titleHeight) {
        this.height = titleHeight;
      }
    }
  }

  /**
   * Example: text width 50, left and right padding 8 each, and no configured width gives a width
   * of 66.
   */
  private void measureText(Paint paint) {
    if (width <= 0) {
      float configTextSize = config.getTextSize();
      if (configTextSize > 0 && configTextSize != paint.getTextSize()) {
        paint.setTextSize(configTextSize);
      }
      int configWidth = config.getWidth();
      this.textWidth =  paint.measureText(text, 0, text.length());
      if (configWidth > 0 && configWidth > textWidth) {
        width = configWidth;
      } else {
        width = textWidth + paddingLeft + paddingRight;
      }
    }

  }

  private void computePadding() {
    /*
     * If width or height are already defined, no reason to compute padding.
     */
    if (config.getHeight() > 0 || config.getWidth() > 0) {
      return;
    }

    // Left and right fall back to the shared padding when not positive. For example, padding 4,
    // left 10 and right 0 give 4, 4, 10 and 4.
    paddingTop = paddingBottom = config.getPadding();
    int configLeft = config.getPaddingLeft();
    if (configLeft > 0)  {
      paddingLeft = configLeft;
    } else {
      paddingLeft = paddingTop;
    }
    int configRight = config.getPaddingRight();
    if (configRight > 0) {
      paddingRight = configRight;
    } else {
      paddingRight = paddingTop;
    }
    if (paddingTop > 0 || paddingBottom > 0 || paddingLeft > 0 || paddingRight > 0) {
      paddingUnset = false;
    }
  }

  @Override
  public void setSelected(boolean selected, int selectedColor) {
    this.selected = selected;
    this.selectedColor = selectedColor;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end,
      float x, int top, int y, int bottom, Paint paint) {
    float badgeHeight = bottom - top;
    // This works out to top, so the selection or fill covers the line from top to bottom across
    // the badge width.
    float badgeTop = bottom - badgeHeight;

    // The selection color is used over the fill only when the style allows drawing selection and a
    // nonzero color was supplied.
    if (drawsSelection && selected && selectedColor != 0) {
      paint.setColor(selectedColor);
      canvas.drawRect(x, badgeTop, x + width, badgeTop + badgeHeight, paint);
    } else if (fillColor != 0) {
      paint.setColor(fillColor);
      canvas.drawRect(x, badgeTop, x + width, badgeTop + badgeHeight, paint);
    }

    float configTextSize = config.getTextSize();
    if (configTextSize > 0 && configTextSize != paint.getTextSize()) {
      paint.setTextSize(configTextSize);
    }
    int lineAlignment = config.getAlignment();
    float newY = y;
    int adjustY = 0;
    // Case 1 aligns the body's top with the title's top, case 2 centers it on the title, and case
    // 3 puts its bottom at the title's bottom. adjustY is how far the text baseline is raised.
    // Other values leave the body's top at y. Example for case 1: titleHeight 40, titleBottom 8,
    // textHeight 20, textBottom 4, paddingTop 5 give newY = y-32 and adjustY = 11, so the text top
    // sits 5 below the body top.
    switch(lineAlignment) {
      case 2:
        newY = y -
            ((titleHeight / 2f + height / 2f) - titleBottom);
        adjustY = (titleHeight / 2 - textHeight / 2) - (titleBottom - textBottom);
        break;
      case 1:
        newY = y - (titleHeight - titleBottom);
        adjustY = (titleHeight - textHeight) - (titleBottom - textBottom);
        adjustY -= paddingTop;
        break;
      case 3:
        newY = y - (height - titleBottom);
        adjustY = paddingBottom - (titleBottom - textBottom);
        break;
    }

    if (hasIcon) {
      // The icon was already scaled to width by height in getSize and is drawn from the body's
      // top-left corner.
      canvas.drawBitmap(icon, x, newY, paint);
    } else {
      paint.setColor(config.getBackgroundColor());
      if (cornerRadius > 0) {
        iconBounds.top = newY;
        iconBounds.bottom = newY + height;
        iconBounds.left = x;
        iconBounds.right = x + width;
        canvas.drawRoundRect(iconBounds, cornerRadius, cornerRadius, paint);
      } else {
        canvas.drawRect(x, newY, x + width, newY + height, paint);
      }
    }
    /*
     * Adjusting for padding here.
     */
    y -= adjustY;
    paint.setColor(config.getTextColor());
    float matchingX = x;
    if (paddingUnset) {
      // Example: width 66 and text width 50 shift the text right by 8.
      matchingX += Math.round(width / 2f - textWidth / 2f);
    } else {
      matchingX += paddingLeft;
    }

    canvas.drawText(this.text, matchingX, y, paint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    // Later calls return the cached width even if the paint or text changes.
    if (this.needsMeasure) {
      this.needsMeasure = false;
      measureTitle(paint);
      measureText(paint);
      if (this.hasIcon) {
        // extractThumbnail scales and center-crops the icon to the badge size; if it returns null,
        // the original bitmap is kept.
        Bitmap scaledBitmap =
            ThumbnailUtils.extractThumbnail(icon, Math.round(width), Math.round(height));
        if (scaledBitmap != null) {
          this.icon = scaledBitmap;
        }
      }
    }

    return Math.round(this.width);
  }
}
