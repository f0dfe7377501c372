/*
 * Checks the shared surah tables, the tajweed colouring and the colours the day theme stores.
 * Colouring runs on Arabic strings written as escapes, and its spans are read back by position and
 * colour; the theme test applies a theme through ThemeHelper and reads the stored values from
 * PreferenceStore.
 */
package app.quran2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void surahTablesAddUp() {
        // 114 surahs whose ayah counts add up to 6236, and 30 juz page entries.
        assertEquals(114, SurahNames.names.length);
        assertEquals(6236, Arrays.stream(SurahNames.ayahCounts).sum());
        assertEquals(30, SurahNames.juzPages.length);
    }

    @Test
    public void tajweedColoursIqlabAndQalqalah() {
        // a-n-bi-ya: noon with sukun before ba (iqlab) runs to the ba's vowel.
        Spannable iqlab = new TajweedHighlighter().colorize(app, "\u0627\u064E\u0646\u0652\u0628\u0650\u064A\u064E\u0627\u0621\u064E");
        ForegroundColorSpan[] spans = iqlab.getSpans(0, iqlab.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The test expects the iqlab run in the tajweed_idghaam colour.
        assertEquals(ContextCompat.getColor(app, R.color.tajweed_idghaam), spans[0].getForegroundColor());
        assertEquals(2, iqlab.getSpanStart(spans[0]));
        // Span end is exclusive, so indexes 2 to 5 are covered: noon, sukun, ba and kasra.
        assertEquals(6, iqlab.getSpanEnd(spans[0]));

        // ya-q-ta-'u: qaf with sukun is qalqalah.
        Spannable qalqalah = new TajweedHighlighter().colorize(app, "\u064A\u064E\u0642\u0652\u0637\u064E\u0639\u064F");
        spans = qalqalah.getSpans(0, qalqalah.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(ContextCompat.getColor(app, R.color.tajweed_qalqalah), spans[0].getForegroundColor());

        Spannable plain = new TajweedHighlighter().colorize(app, "\u0644\u064E\u0647\u064F");
        // A short word that meets no rule gets no span.
        assertEquals(0, plain.getSpans(0, plain.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void dayThemeStoresEachKeyFromTheArrayItsDefaultNames() {
        // The splash applies colour index 5; each key gets that entry of the array its defaults name.
        new ThemeHelper(app).applyTheme(5, false);
        PreferenceStore store = new PreferenceStore(app);
        // Keys and array ids pair by index; some keys share the same array.
        String[] keys = {"iD6M", "fS3L", "gG8M", "gZ0M", "mC2I", "zM3E", "aF6P"};
        int[] arrays = {2131100582, 2131100582, 2131100693, 2131100647, 2131100673, 2131099768, 2131099768};
        for (int i = 0; i < keys.length; i++) {
            // The key is the failure message, and 0 is passed as the fallback for a missing key.
            assertEquals(keys[i], ContextCompat.getColor(app, arrays[i]), store.getColor(keys[i], 0));
        }
    }
}
