/*
 * A plain holder for one verse row (surah, juz, ayat, page and a text value), filled through
 * setters. JuzAdapter reads its juz, surah, ayat and text; the juz, text and ayat getters are
 * package-private.
 */
package app.quran.bookmark;

public class VerseItem {
    private int surah, juz, ayat, page;
    private String text;

    public int getPage() {
        return page;
    }

    int getJuz() {
        return juz;
    }

    String getText() {
        return text;
    }

    int getAyat() {
        return ayat;
    }

    public int getSurah() {
        return surah;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setJuz(int juz) {
        this.juz = juz;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAyat(int ayat) {
        this.ayat = ayat;
    }

    public void setSurah(int surah) {
        this.surah = surah;
    }
}
