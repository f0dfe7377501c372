/*
 * Builds MukadimahActivity with no extras, checks that a surah introduction from assets is shown,
 * and checks that selecting an ayah starts AlQuranActivity.
 */
package com.pro.line.quran.mukadimah;

import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.pro.line.quran.reader.AlQuranActivity;

/** Surah introductions, as the surah index's menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class MukadimahTest {

    @Test
    public void introductionFromAssets_pickedAyahOpensTheReader() throws Exception {
        MukadimahActivity activity = Robolectric.buildActivity(MukadimahActivity.class).setup().get();
        settle(800);
        assertNotNull(findText(activity.getWindow().getDecorView(), "pengantar surah 1"));
        // Calls the selection callback directly with surah 1 and ayah 1; the reader intent it
        // starts is read with nextStarted.
        activity.onAyahSelected(1, 1);
        assertEquals(AlQuranActivity.class.getName(), nextStarted(1_000).getComponent().getClassName());
    }
}
