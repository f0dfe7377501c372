package model;

/**
 * One ayah note: surah, ayah, the note text and its date. The start-up note marking and the cloud
 * backup read it; the marking only needs surah and ayah.
 */
public class AyahNote {
    private final int surah, ayat;
    private final String notes, date;

    public AyahNote(int surah, int ayat, String notes, String date) {
        this.surah = surah;
        this.ayat = ayat;
        this.notes = notes;
        this.date = date;
    }

    public int getSurah() {
        return surah;
    }

    public int getAyat() {
        return ayat;
    }

    public String getNotes() {
        return notes;
    }

    public String getDate() {
        return date;
    }
}
