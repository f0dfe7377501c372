/*
 * Checks WordActivity for one word of an ayah, opened through ActivityLauncher.openWord from a
 * home activity as the reader would. It covers the word's texts, grammar chips and their popup,
 * the two tabs' lists, a related ayah's link to the tafsir, and WordByWordHelper's word markup.
 * The open helper copies the databases, builds the home activity, takes the started intent, and
 * then pumps the looper twenty times with short sleeps so that background queries finish.
 */
package com.pro.line.quran.wordbyword;

import com.pro.line.quran.TestScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.R;
import com.pro.line.quran.homescreen.ActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.reader.ui.ActivityLauncher;

/** Word by word of an ayah, opened as the reader's ayah action opens it. */
@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private WordActivity open(int surah, int ayah, int word) throws Exception {
        TestScreens.copyDatabases();
        // A fully set-up home activity serves as the context that openWord starts from.
        ActivityHome reader = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ActivityLauncher.openWord(reader, surah, ayah, word, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WordActivity screen = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        // Twenty rounds of a 50 ms sleep plus 100 ms of looper time give about one second of wall
        // time and two of looper time for worker results to be posted.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return screen;
    }

    @Test
    public void wordWithTranslationGrammarChipsAndBothTabs() throws Exception {
        WordActivity screen = open(1, 2, 1);
        assertEquals("نص", ((TextView) screen.findViewById(R.id.labelTwo)).getText().toString());
        assertEquals("contoh kata 1", ((TextView) screen.findViewById(R.id.labelFour)).getText().toString());
        ViewGroup chips = screen.findViewById(R.id.flowLayout);
        // Word 1 of ayah 1:2 has exactly one grammar chip in the sample data.
        assertEquals(1, chips.getChildCount());
        TextView chip = (TextView) chips.getChildAt(0);
        assertEquals("Alif \u1E62amitah", chip.getText().toString());
        chip.performClick();
        // Tapping the chip opens a popup window whose first child holds the explanation, which
        // starts with the chip's own label.
        ViewGroup popup = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        String explained = ((TextView) popup.getChildAt(0)).getText().toString();
        assertTrue(explained, explained.startsWith("Alif \u1E62amitah:\nAlif yang ditulis"));

        // Same root: the first word of every sample ayah; same word: those written alike.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // 6236 is the total number of ayahs in the Quran, so the list has one row per ayah.
        assertEquals(6236, list.getAdapter().getItemCount());
        screen.<com.pro.line.quran.customviews.SwitchMultiButton>findViewById(R.id.switchButton).setSelectedTab(1);
        // The list is looked up again after the tab switch, in case the switch replaced it.
        RecyclerView same = screen.findViewById(R.id.recycler_view);
        assertEquals(6236, same.getAdapter().getItemCount());
    }

    @Test
    public void aRelatedAyahOpensItsTafsir() throws Exception {
        // Surah 112, ayah 1, word 1. The tafsir extras checked below expect row 0's related ayah
        // to be 1:1.
        WordActivity screen = open(112, 1, 1);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand, 720 wide and at most 4000 tall, so that
        // position 0 has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        WordAdapter.WordViewHolder row = (WordAdapter.WordViewHolder) list.findViewHolderForAdapterPosition(0);
        // Clicking the row opens it, which shows related_header_text inside its expandable layout.
        row.binding.listContainer.performClick();
        row.binding.expandableLayout.findViewById(R.id.related_header_text).performClick();
        Intent tafsir = shadowOf(app).getNextStartedActivity();
        assertEquals(com.pro.line.quran.tafsir.TafsirActivity.class.getName(), tafsir.getComponent().getClassName());
        // Both extras are read with 0 as the default, so a missing extra fails the check.
        assertEquals(1, tafsir.getIntExtra("tU6Y", 0));
        assertEquals(1, tafsir.getIntExtra("yX8Q", 0));
    }

    @Test
    public void wordMarkupRepeatsMarkedWordsAndSpellsPronouns() {
        // Input and output pairs pin the markup: ber=mainx gives bermain-main, cz gives kalian, fz
        // gives mereka, and [(yang)]~ gives (yang) followed by a space.
        assertEquals("bermain-main kalian", WordByWordHelper.formatWords("ber=mainx cz"));
        assertEquals("(yang) di sisi mereka", WordByWordHelper.formatWords("[(yang)]~di sisi fz"));
        // cleanText of ma=inx gives main followed by a superscript two, rather than the repeated
        // form that formatWords writes.
        assertEquals("main\u00b2", WordByWordHelper.cleanText("ma=inx"));
    }
}
