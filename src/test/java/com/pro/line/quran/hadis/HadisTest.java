/*
 * Opens the hadith screen the way the reader does, through ActivityLauncher, then checks the
 * pager's page count, a page title, and that the share button sends the shown hadith.
 */
package com.pro.line.quran.hadis;

import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.reader.ui.ActivityLauncher;
import com.pro.line.quran.R;
import com.pro.line.quran.TestScreens;

/** Hadith related to an ayah, from the reader's ayah action. */
@RunWith(RobolectricTestRunner.class)
public class HadisTest {

    @Test
    public void pagesOfTheAyahsHadith_shareSendsTheShownOne() throws Exception {
        TestScreens.copyDatabases();
        ActivityLauncher.openHadis(TestScreens.host(), 1, 1);
        // The launcher starts an intent; nextStarted waits up to a second for it, so the activity
        // is built from the same extras the app passes.
        HadisActivity activity = Robolectric.buildActivity(HadisActivity.class, nextStarted(1_000)).setup().get();
        settle(500);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Titles count from 1 while pager indexes count from 0, so index 1 reads as hadith 2 of 2.
        assertEquals("Hadis 2 dari 2", pager.getAdapter().getPageTitle(1).toString());

        activity.findViewById(R.id.secondButton).performClick();
        String shared = TestScreens.sharedText(nextStarted(1_000));
        assertTrue(shared, shared.contains("Jalur hadis 1:1/1"));
    }
}
