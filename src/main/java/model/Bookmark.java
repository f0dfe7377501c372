package model;

/**
 * One ayah or juz bookmark row (bookmark_ayat, bookmark_juz): surah, ayah, the juz position of a
 * juz bookmark, its date and backup flag ('N' or 'Y').
 */
public class Bookmark {
    private int surah, ayat, juz, hizb, rowJuz;
    private String bookmarkDate, backupFlag;

    public int getSurah() {
        return surah;
    }

    public int getAyat() {
        return ayat;
    }

    public int getJuz() {
        return juz;
    }

    public int getRowJuz() {
        return rowJuz;
    }

    public String getBookmarkDate() {
        return bookmarkDate;
    }

    public String getBackupFlag() {
        return backupFlag;
    }

    public void setSurah(int surah) {
        this.surah = surah;
    }

    public void setAyat(int ayat) {
        this.ayat = ayat;
    }

    public void setJuz(int juz) {
        this.juz = juz;
    }

    public void setHizb(int hizb) {
        this.hizb = hizb;
    }

    public void setRowJuz(int rowJuz) {
        this.rowJuz = rowJuz;
    }

    public void setBookmarkDate(String bookmarkDate) {
        this.bookmarkDate = bookmarkDate;
    }

    public void setBackupFlag(String backupFlag) {
        this.backupFlag = backupFlag;
    }
}
