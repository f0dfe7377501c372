/*
 * Clickable span that paints its text in the pressed color while the touch handler has marked it
 * pressed, and in the normal color otherwise. Clicks do nothing unless a subclass overrides
 * onClick.
 */
package com.pro.line.quran.linktextView;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A {@link ClickableSpan} whose text color changes while it is pressed.
 */
public abstract class HighlightClickableSpan extends ClickableSpan {
  private final int normalColor;
  private final int pressedColor;
  private final boolean underlined;

  private boolean pressed;

  HighlightClickableSpan(int normalColor, int pressedColor, boolean underlined) {
    this.normalColor = normalColor;
    this.pressedColor = pressedColor;
    this.underlined = underlined;
  }

  /**
   * Called by SpanClickMovementMethod when a touch goes down on this span and again when it is
   * released.
   */
  void setPressed(boolean pressed) {
    this.pressed = pressed;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setColor(pressed ? pressedColor : normalColor);
    ds.setUnderlineText(underlined);
    ds.bgColor = 0;
  }

  @Override
  public void onClick(View widget) {}
}
