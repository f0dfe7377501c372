package app.bookmarks;

/**
 * One ayah position inside a juz: the juz and the 1-based row in it, with the surah and ayah that
 * start there. A juz bookmark also carries its date; a juz range its ayah count. The lists open the
 * reader in juz mode, so getSurah() and getAyah() give the juz and the row.
 */
public class JuzAyahItem {
    private final int juz, row, surah, ayah;
    private int count;
    private String date;

    public JuzAyahItem(int juz, int row, int surah, int ayah, int count) {
        this(juz, row, surah, ayah, "");
        this.count = count;
    }

    public JuzAyahItem(int juz, int row, int surah, int ayah, String date) {
        this.juz = juz;
        this.row = row;
        this.surah = surah;
        this.ayah = ayah;
        this.date = date;
    }

    public int getSurah() {
        return juz;
    }

    public int getAyah() {
        return row;
    }

    public int getSurahNumber() {
        return surah;
    }

    public int getVerse() {
        return ayah;
    }

    public String getText() {
        return date;
    }
}
