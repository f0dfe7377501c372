package model;

/**
 * One ayah or juz bookmark row (bookmark_ayat, bookmark_juz): surah, ayah, the juz position of a
 * juz bookmark, its date and backup flag ('N' or 'Y').
 */
public class Bookmark {
    private int surahId, ayatId, juz, hizb, rowJuz;
    private String bookmarkDate, backupFlag;

    public int getSurahId() {
        return surahId;
    }

    public int getAyatId() {
        return ayatId;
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

    public void setSurahId(int surahId) {
        this.surahId = surahId;
    }

    public void setAyatId(int ayatId) {
        this.ayatId = ayatId;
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
