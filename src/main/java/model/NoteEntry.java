package model;

/**
 * One row of catatan_ayat: the note of an ayah, its date and backup flag ('N' or 'Y'). surahName
 * is only filled when the notes are grouped for display.
 */
public class NoteEntry {
    private int surah, ayat;
    private String surahName, notesText, bookmarkDate, backupFlag;

    public NoteEntry() {}

    public NoteEntry(int surah, String surahName, int ayat, String notesText, String bookmarkDate, String backupFlag) {
        this.surah = surah;
        this.surahName = surahName;
        this.ayat = ayat;
        this.notesText = notesText;
        this.bookmarkDate = bookmarkDate;
        this.backupFlag = backupFlag;
    }

    public int getSurah() {
        return surah;
    }

    public int getAyat() {
        return ayat;
    }

    public String getNotesText() {
        return notesText;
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

    public void setNotesText(String notesText) {
        this.notesText = notesText;
    }

    public void setBookmarkDate(String bookmarkDate) {
        this.bookmarkDate = bookmarkDate;
    }

    public void setBackupFlag(String backupFlag) {
        this.backupFlag = backupFlag;
    }
}
