/*
 * Creates and styles text stickers on a KatabagusView. The static methods work on any sticker,
 * recolouring it or snapping its angle, and redraw it through replaceSticker. The instance methods
 * use the stored context to load the font and the stroke color. addTextSticker also makes the new
 * sticker current, which the activity relies on when it reads the current sticker right after
 * adding one.
 */
package com.pro.line.quran.shareayat;

import app.quran2.FontLoader;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;
import com.pro.line.quran.shareayat.dragtextview.KatabagusView;

import sticker.TextSticker;

class StickerHelper {
  private final Context context;

  StickerHelper(Context context) {
    this.context = context;
  }

  static void applyTextColor(KatabagusView katabagusView, TextSticker sticker, int color, boolean shouldReload) {
    // Does nothing when either argument is null, so callers may pass a missing current sticker.
    if (sticker != null && katabagusView != null) {
      sticker.setTextColor(color);
      katabagusView.replaceSticker(sticker, shouldReload);
    }
  }

  // Rotates the sticker back to level when it is tilted by less than 2.5 degrees
  static void snapRotation(KatabagusView katabagusView, TextSticker sticker, float rotation) {
    if (sticker != null) {
      // Both bands exclude zero and 2.5: a tilt of 1.8 rotates by -1.8 to level, -2 rotates by +2,
      // and 3 stays tilted.
      if (rotation > 0.0F && rotation < 2.5F) {
        katabagusView.rotateSticker(sticker, -rotation);
      } else if (rotation > -2.5F && rotation < 0.0F) {
        katabagusView.rotateSticker(sticker, -rotation);
      }

      sticker.resizeText();
      katabagusView.replaceSticker(sticker, true);
    }
  }

  void addTextSticker(KatabagusView katabagusView, String text, int textColor) {
    TextSticker sticker = new TextSticker(context);
    sticker.setTypeface(FontLoader.load(context, "RobotoRegular"));
    sticker.setText(text);
    // Starting size 20, so the activity's size bar spans 0 to 40 around it.
    sticker.setTextSize(20.0F);
    sticker.setTextColor(textColor);
    applyDefaultStroke(textColor, sticker);
    sticker.setLetterSpacing(0.015F);
    katabagusView.addSticker(sticker);
    katabagusView.setCurrentSticker(sticker);
  }

  // White text without a stroke gets a default stroke
  void applyDefaultStroke(int textColor, TextSticker sticker) {
    // An existing stroke is kept, and non-white text never gets one.
    if (textColor == Color.WHITE && sticker.getStrokeWidth() == 0.0F) {
      sticker.setStrokeWidth(2.5F);
      sticker.setStroke(true, ContextCompat.getColor(context, R.color.colorListViewTextStroke));
    }

  }
}
