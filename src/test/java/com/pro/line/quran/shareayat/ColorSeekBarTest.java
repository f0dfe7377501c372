/*
 * Checks that ColorSeekBar calls its listener once per setProgress with the gradient colour under
 * the thumb. Progress 100, 150 and 700 give red, rgb(255, 127, 0) and white, in that order.
 */
package com.pro.line.quran.shareayat;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Moving the bar reports the gradient colour under the thumb. */
@RunWith(RobolectricTestRunner.class)
public class ColorSeekBarTest {

    @Test
    public void reportsTheColourUnderTheThumb() {
        ColorSeekBar bar = new ColorSeekBar(RuntimeEnvironment.getApplication());
        List<Integer> colors = new ArrayList<>();
        // Collects each reported colour in call order, so the list comparison also catches extra
        // or missing callbacks.
        bar.setOnColorChangeListener(colors::add);
        bar.setProgress(100);
        bar.setProgress(150);
        bar.setProgress(700);
        assertEquals(List.of(Color.RED, Color.rgb(255, 127, 0), Color.WHITE), colors);
    }
}
