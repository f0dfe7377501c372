/*
 * Carries one ayah's progress entry: surah and ayah numbers, surah name, read date, note and
 * backup flag. The surah name has no setter, so only the four-argument constructor fills it; the
 * no-argument one leaves every field at its default.
 */
package app.quran.bookmarks;

public class AyahRecord {

    private int surah;
    private String surahName;
    private int ayah;
    /**
     * Cleared to an empty string, not null, when a date is removed; ReadDateAdapter calls length
     * on it, so it must be non-null there.
     */
    private String readDate;
    private String note;
    private String backupFlag;

    public AyahRecord() {
    }

    public String getReadDate() {
        return readDate;
    }

    public String getNote() {
        return note;
    }

    public String getSurahName() {
        return surahName;
    }

    public int getAyah() {
        return ayah;
    }

    public int getSurah() {
        return surah;
    }

    public String getBackupFlag() {
        return backupFlag;
    }

    public void setBackupFlag(String backupFlag) {
        this.backupFlag = backupFlag;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public void setSurah(int surah) {
        this.surah = surah;
    }

    public AyahRecord(int surah, String surahName, int ayah, String readDate) {
        this.surah = surah;
        this.surahName = surahName;
        this.ayah = ayah;
        this.readDate = readDate;
    }
}
