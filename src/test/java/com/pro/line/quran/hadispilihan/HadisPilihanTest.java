package com.pro.line.quran.hadispilihan;

import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.pro.line.quran.hadispilihan.itemhadis.ItemHadisActivity;

/** The selected hadith books, as home's menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class HadisPilihanTest {

    @Test
    public void booksPages_aHadithOpensOnItsOwnScreen() throws Exception {
        com.pro.line.quran.TestScreens.copyDatabases();
        HadisPilihanActivity activity = Robolectric.buildActivity(HadisPilihanActivity.class).setup().get();
        settle(500);
        View row = (View) findText(activity.getWindow().getDecorView(), "Judul hadis 0/2").getParent();
        row.performClick();
        Intent opened = nextStarted(1_000);
        assertEquals(ItemHadisActivity.class.getName(), opened.getComponent().getClassName());
        ItemHadisActivity item = Robolectric.buildActivity(ItemHadisActivity.class, opened).setup().get();
        settle(500);
        assertNotNull(findText(item.getWindow().getDecorView(), "0/2"));
    }
}
