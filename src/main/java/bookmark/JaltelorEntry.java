package bookmark;

/**
 * An ayah that has an asbabun nuzul entry (surah, ayah) with its text; "-" or "" where the list
 * does not carry it. The mushaf progress lists use it for a page: (juz, page, read or bookmark
 * date), read through getPage() and getReadDate().
 */
public class JaltelorEntry {
    private final int surah, ayah;
    private String text;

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

    public int getPage() {
        return ayah;
    }

    public String getReadDate() {
        return text;
    }

    /** The date is gone once the page's read date or bookmark is cleared. */
    public void clearReadDate() {
        text = "";
    }
}
