/*
 * Maps progress from 0 to 700 onto the eight entries of COLORS, with 100 steps between neighbours,
 * which matches the evenly spaced stops of the gradient drawn as the track. The listener gets the
 * blended colour on every progress change.
 */
package com.pro.line.quran.shareayat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over a colour gradient, black through the hues to white. Moving it reports the
 * colour under the thumb.
 */
public class ColorSeekBar extends AppCompatSeekBar {

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(700);
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, COLORS));
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called on every change, whether from the user or from code; the listener must
                // not be null, and setting it replaces any other seek bar listener.
                listener.onColorChange(colorAt(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** The colour at a progress value, mixed between the two gradient stops around it. */
    private int colorAt(int progress) {
        float pos = progress / 100f;
        // Progress 700 gives pos 7; the min keeps i at 6, so COLORS[i + 1] stays in range, and t
        // of 1 gives white.
        int i = Math.min((int) pos, COLORS.length - 2);
        float t = pos - i;
        int a = COLORS[i], b = COLORS[i + 1];
        // Each channel is blended in a straight line and truncated, e.g. progress 250 is halfway
        // from yellow to green and gives red 127, green 255, blue 0. Alpha is always opaque.
        return Color.rgb((int) (Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }
}
