package com.pro.line.quran.indextematik;

import static com.pro.line.quran.TestScreens.findText;
import static com.pro.line.quran.TestScreens.settle;
import static com.pro.line.quran.TestScreens.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pro.line.quran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The thematic index, as home's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class IndexTematikTest {

    @Test
    public void topicsListed() throws Exception {
        IndexTematikActivity activity = Robolectric.buildActivity(IndexTematikActivity.class).setup().get();
        settle(500);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Al Qur'an, Taurat dan Injil"));
    }

    /**
     * A topic file's lines "name#s:a s:a" become entries; an entry shows its first ayat and a chip
     * for each of its ayat. Each subtopic has its file: Injil lists its two entries.
     */
    @Test
    public void topicFileLinesBecomeEntriesWithTheirAyat() throws Exception {
        IndexTematikActivity activity = Robolectric.buildActivity(IndexTematikActivity.class).setup().get();
        settle(500);
        View root = activity.getWindow().getDecorView();
        tap(findText(root, "Al Qur'an, Taurat dan Injil"));
        tap(findText(root, "Al-Qur'an"));
        assertNotNull(findText(root, "Entri contoh kedua"));
        tap(findText(root, "Entri contoh pertama"));
        assertNotNull(findText(root, "[1] ayat 1"));
        assertNotNull(findText(root, "1 : 2"));
        assertNotNull(findText(root, "2 : 1"));

        // The subtopic, inside the opened topic (whose own title also names Injil).
        tap(findText(root.findViewById(R.id.expandable_layout), "Injil"));
        assertEquals(4, countText(root, "[contoh]"));
        assertNotNull(findText(root, "Entri contoh kedua Injil"));
    }

    private static int countText(View v, String part) {
        if (!v.isShown()) return 0;
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(part) ? 1 : 0;
        int n = 0;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += countText(((ViewGroup) v).getChildAt(i), part);
        return n;
    }
}
