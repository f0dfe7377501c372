/*
 * Runs WordDiff.compare on two Indonesian phrases and reads the highlighted words back from the
 * background spans of each side, along with the difference count.
 */
package app.compare;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The word diff of the compare view: a word is marked only where the other text lacks it. */
@RunWith(RobolectricTestRunner.class)
public class WordDiffTest {

    /**
     * Joins the text under each background span, each followed by a bar, in the order getSpans
     * returns them; a text with no marks gives an empty string.
     */
    private static String marked(SpannableStringBuilder text) {
        StringBuilder out = new StringBuilder();
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            out.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append('|');
        }
        return out.toString();
    }

    @Test
    public void marksWordsMissingFromTheOtherSide_countsTheLargerSide() {
        WordDiff diff = new WordDiff();
        diff.compare("Dengan nama Allah Yang Maha Pengasih", "Dengan menyebut nama Allah Yang Maha Pemurah lagi Penyayang", 1, 2);
        assertEquals("Pengasih|", marked(diff.getLeftText()));
        assertEquals("menyebut|Pemurah|lagi|Penyayang|", marked(diff.getRightText()));
        // The count is 4: the right side's four marked words, the larger of the two sides, not
        // their sum of 5.
        assertEquals(4, diff.getDiffCount());
        // The rebuilt left text ends with a space after its last word.
        assertEquals("Dengan nama Allah Yang Maha Pengasih ", diff.getLeftText().toString());
    }

    @Test
    public void orderAndRepeatsAreNoDifference() {
        WordDiff diff = new WordDiff();
        diff.compare("maha maha suci", "suci maha", 1, 2);
        assertEquals(0, diff.getDiffCount());
        assertEquals("", marked(diff.getLeftText()));
    }
}
