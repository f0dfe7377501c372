package bookmark;

/**
 * An ayah that has an asbabun nuzul entry (surah, ayah) with its text; "-" or "" where the list
 * does not carry it.
 */
public class JaltelorEntry {
    private final int surah, ayah;
    private final String text;

    public JaltelorEntry(int surah, int ayah, String text) {
        this.surah = surah;
        this.ayah = ayah;
        this.text = text;
    }

    public int getSurah() {
        return surah;
    }

    public int getAyah() {
        return ayah;
    }
}
