/*
 * Builds the doa screen over freshly copied databases, checks that its page titles are shown, then
 * taps one prayer and checks that its ayah text and translation appear in the same window.
 */
package com.pro.line.quran.doa;

import static com.pro.line.quran.TestScreens.copyDatabases;
import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.settle;
import static com.pro.line.quran.TestScreens.tap;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doa screen, as the surah index's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class DoaTest {

    @Test
    public void threePagesOfPrayers_aPrayerOpensToItsAyah() throws Exception {
        copyDatabases();
        DoaActivity activity = Robolectric.buildActivity(DoaActivity.class).setup().get();
        // Waits out the screen's loading before any text is searched, so the lookups do not run
        // before the pages are filled.
        settle(500);
        View root = activity.getWindow().getDecorView();
        assertNotNull(findText(root, "Para Nabi"));
        assertNotNull(findText(root, "Lainnya"));
        tap(findText(root, "Nabi Adam memohon ampunan Allah"));
        assertNotNull(findText(root, "نص تجريبي ٧:٢٣"));
        assertNotNull(findText(root, "[contoh] Terjemahan Kemenag 1990 7:23"));
    }
}
