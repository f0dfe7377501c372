/*
 * Drives the selected hadith books from the list screen into the single-hadith screen. The first
 * test clicks a listed hadith's row, follows the intent it starts into ItemHadisActivity and
 * checks the plain-text share layout. The second starts ItemHadisActivity directly and checks when
 * the last-read position is written to shared preferences.
 */
package com.pro.line.quran.hadispilihan;

import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

import com.pro.line.quran.R;

import com.pro.line.quran.hadispilihan.itemhadis.ItemHadisActivity;

/** The selected hadith books, as home's menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class HadisPilihanTest {

    @Test
    public void booksPages_aHadithOpensOnItsOwnScreen_shareSendsPlainText() throws Exception {
        com.pro.line.quran.TestScreens.copyDatabases();
        HadisPilihanActivity activity = Robolectric.buildActivity(HadisPilihanActivity.class).setup().get();
        settle(500);
        View row = (View) findText(activity.getWindow().getDecorView(), "Judul hadis 0/2").getParent();
        row.performClick();
        Intent opened = nextStarted(1_000);
        assertEquals(ItemHadisActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the captured intent, so the screen receives the extras the row click put on
        // it.
        ItemHadisActivity item = Robolectric.buildActivity(ItemHadisActivity.class, opened).setup().get();
        settle(500);
        assertNotNull(findText(item.getWindow().getDecorView(), "0/2"));

        item.findViewById(R.id.secondButton).performClick();
        String shared = com.pro.line.quran.TestScreens.sharedText(nextStarted(1_000));
        // The shared text is source, title and narrator on one line each, a blank line, the Arabic
        // text, another blank line, then the translation; startsWith lets anything follow the
        // translation.
        assertTrue(shared, shared.startsWith("[contoh] Sumber Bulughul Maram\n[contoh] Judul hadis 0/2\n"
                + "[contoh] Perawi 0/2\n\nحديث تجريبي ٢\n\n[contoh] Terjemahan hadis 0/2\n"));
    }

    /**
     * The page a hadith opens on is not saved; a page turned to is saved as last read, numbered
     * across the books (book 1 starts after book 0's 31 hadith: its page 5 is 36).
     */
    @Test
    public void turnedPageSavedAsLastReadAcrossBooks() throws Exception {
        com.pro.line.quran.TestScreens.copyDatabases();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ItemHadisActivity.class).putExtra("mV3E", 1).putExtra("jI6P", 2);
        ItemHadisActivity item = Robolectric.buildActivity(ItemHadisActivity.class, intent).setup().get();
        settle(500);
        SharedPreferences prefs = context.getSharedPreferences("quran_muslim_media", Context.MODE_PRIVATE);
        // Reading back the -1 default proves that opening the hadith wrote nothing under
        // hadith_last_read.
        assertEquals(-1, prefs.getInt("hadith_last_read", -1));
        ((ViewPager) item.findViewById(R.id.viewPager)).setCurrentItem(4);
        settle(500);
        // Pager index 4 is page 5 of book 1, saved as 31 + 5 = 36 because book 0's 31 hadith are
        // counted first.
        assertEquals(36, prefs.getInt("hadith_last_read", -1));
    }
}
