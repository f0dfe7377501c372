/*
 * Checks TafsirActivity as ActivityLauncher.openTafsir opens it against the sample database. It
 * covers the title and text, a link to another ayah opening a dialog, a bookmark and read dates
 * stored through the DAOs, and a section's text after a second tafsir is opened. The open helper
 * starts the activity from the test host and waits 1.5 s for its data; the single test then runs
 * its steps in order on the first activity.
 */
package com.pro.line.quran.tafsir;

import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.nextStarted;
import static com.pro.line.quran.TestScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import app.database.ProgressDao;
import app.database.TafsirDao;
import app.quran.bookmarks.AyahRecord;
import app.reader.ui.ActivityLauncher;
import com.pro.line.quran.R;
import com.pro.line.quran.TestScreens;

/** The tafsir of an ayah as the reader's ayah action opens it, and its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class TafsirTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestScreens.copyDatabases();
    }

    private ActivityController<TafsirActivity> open(int surah, int ayah) throws Exception {
        ActivityLauncher.openTafsir(TestScreens.host(), surah, ayah, true);
        // nextStarted waits up to a second for the start that openTafsir requested.
        Intent intent = nextStarted(1_000);
        ActivityController<TafsirActivity> controller = Robolectric.buildActivity(TafsirActivity.class, intent).setup();
        // 1.5 s lets the tafsir's background loads reach the main looper before anything is read.
        settle(1_500);
        return controller;
    }

    @Test
    public void tafsirOfAnAyah_linkOpensItsAyah_bookmarkAndReadDatesAreStored() throws Exception {
        ActivityController<TafsirActivity> controller = open(1, 1);
        TafsirActivity activity = controller.get();
        assertEquals("1. Al-Fatihah", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // findText searches the whole decor view for a TextView showing this text.
        TextView tafsir = findText(activity.getWindow().getDecorView(), "Tafsir 1:1");
        assertNotNull("no tafsir text shown", tafsir);

        // The link names ayah 2:2: its dialog opens.
        TestScreens.tapLink(tafsir, "[2:2]");
        settle(300);
        // The dialog is looked up by its fragment tag. Both entries of its argument array must be
        // 2, the numbers in the link text.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("d0YjQs");
        assertNotNull("the link opened nothing", dialog);
        assertEquals(2, dialog.requireArguments().getIntArray("mJ4N")[0]);
        assertEquals(2, dialog.requireArguments().getIntArray("mJ4N")[1]);
        dialog.dismiss();
        settle(200);

        // Bookmark from the action panel.
        activity.findViewById(R.id.share_fab).performClick();
        // share_fab opens the action panel, and its add_fab stores a bookmark for the ayah shown,
        // grouped under the surah's title.
        activity.findViewById(R.id.add_fab).performClick();
        Map<String, List<AyahRecord>> marks = TafsirDao.getTafsirBookmarksGrouped(app);
        assertEquals(1, marks.get("1. Al-Fatihah").get(0).getAyah());

        // Each ayah shown is recorded; more than five pending are written at once.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Paging through items 1..5 shows ayahs 2..6. With 1:1 already recorded, six are pending,
        // more than five, so they are written without waiting.
        for (int page = 1; page <= 5; page++) pager.setCurrentItem(page);
        settle(300);
        List<AyahRecord> read = ProgressDao.getReadDatesBySurah(app).get("1. Al-Fatihah");
        // Six read dates, the last for ayah 6, show that pages map one to one to ayahs.
        assertEquals(6, read.size());
        assertEquals(6, read.get(5).getAyah());

        // Back at 1:1 after another tafsir was opened, a section shows 1:1's own text.
        pager.setCurrentItem(0);
        settle(300);
        // The second activity is not kept. The lookups below still search the first activity, back
        // at 1:1.
        open(2, 2);
        View row = findText(activity.getWindow().getDecorView(), "[contoh] Keutamaan");
        // Clicking the section's title row opens it, and the wait covers its load.
        row.performClick();
        settle(1_000);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbed from the title to its list row so that this row's text2 is found.
        // Hair spaces (U+200A) are stripped before comparing.
        assertEquals("[contoh] Keutamaan: isi tambahan tafsir 1:1",
                ((TextView) row.findViewById(R.id.text2)).getText().toString().replace("\u200a", ""));
    }
}
