package app.quran2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Which ayat a juz holds, as the reader's juz pages, titles and juz drawer read it. */
public class JuzRulesTest {

    @Test
    public void eachJuzStartsWhereTheLastEnds_andTheThirtyHoldEveryAyah() {
        int total = 0;
        for (String count : SurahNames.juzDescriptions) total += Integer.parseInt(count);
        assertEquals(6236, total);
        assertEquals("148", SurahNames.juzDescriptions[0]);
        assertEquals("564", SurahNames.juzDescriptions[29]);
        // Juz 2 opens at 2:142, juz 30 at 78:1; the drawer's rows are {surah, ayah, row in the juz}.
        assertArrayEquals(new int[]{2, 142, 1}, SurahNames.juzRanges[1][0]);
        assertEquals(78, SurahNames.juzStartSurah[29]);
        assertArrayEquals(new int[]{100, 9, 483}, SurahNames.juzRanges[29][7]);
    }
}
