package app.quran;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void normalisationRewritesMarksInOrder() {
        // A small high meem before a space moves after it; the waqf sign and its space go.
        assertEquals("\u0628\u06D8 \u0645", AppUtils.normalizeDiacritics("\u0628 \u06D8\u0645"));
        assertEquals("\u0628", AppUtils.normalizeDiacritics("\u06DE \u0628"));
        // lahuwa: the dagger alif moves before the waw, then the open tanweens become plain ones.
        assertEquals("\u0644\u064E\u0670\u0648\u064B", AppUtils.reorderVowels("\u0644\u064E\u0648\u0670\u0657"));
        // Shadda goes before the kasra; " \u00A9" turns back into U+06D5 (normalizeDiacritics'
        // rule the other way).
        assertEquals("\u0645\u0651\u0650\u06D5", AppUtils.normalizeQuranText("\u0645\u0650\u0651 \u00A9"));
    }
}
