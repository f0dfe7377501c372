/*
 * Opens the vocabulary through ActivityLauncher.openKamus from the test host. It builds
 * KamusActivity from the intent that call starts, waits for the pager to fill, and looks for one
 * word's text in the window.
 */
package com.pro.line.quran.kamus;

import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.reader.ui.ActivityLauncher;
import com.pro.line.quran.TestScreens;

/** The vocabulary, as home's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class KamusTest {

    @Test
    public void pagerOverTheWords() throws Exception {
        ActivityLauncher.openKamus(TestScreens.host(), 0, "home");
        // nextStarted waits up to one second for the launcher's intent.
        KamusActivity activity = Robolectric.buildActivity(KamusActivity.class, nextStarted(1_000)).setup().get();
        settle(800);
        assertNotNull(findText(activity.getWindow().getDecorView(), "A'DĀ`"));
    }
}
