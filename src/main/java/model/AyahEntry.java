package model;

/**
 * One ayah row of the alquran table as the reader, the search and the mushaf sheet show it: its
 * position (surah, ayah, juz, rubu' text, row in the juz, page), the chosen Arabic text and
 * translations, and its flags (asbabun, notes, similar ayat, hadith).
 */
public class AyahEntry {
    private int surah;
    private int ayah;
    private String text;
    private String translation;
    private String secondTranslation;
    private String searchText;
    private int jaltelorId;
    private int juz;
    private String flagJuz;
    private String hizb;
    private String hasNotes;
    private String ayatMirip;
    private int haditsId;
    private int rowJuz;
    private int pageNum;

    public int getSurahNumber() {
        return surah;
    }

    public int getAyahNumber() {
        return ayah;
    }

    public int getJuzNumber() {
        return juz;
    }

    public String getText() {
        return text;
    }

    public String getTranslation() {
        return translation;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSurah(int surah) {
        this.surah = surah;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setSecondTranslation(String secondTranslation) {
        this.secondTranslation = secondTranslation;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setJaltelorId(int jaltelorId) {
        this.jaltelorId = jaltelorId;
    }

    public void setJuz(int juz) {
        this.juz = juz;
    }

    public void setFlagJuz(String flagJuz) {
        this.flagJuz = flagJuz;
    }

    public void setHizb(String hizb) {
        this.hizb = hizb;
    }

    public void setHasNotes(String hasNotes) {
        this.hasNotes = hasNotes;
    }

    public void setAyatMirip(String ayatMirip) {
        this.ayatMirip = ayatMirip;
    }

    public void setHaditsId(int haditsId) {
        this.haditsId = haditsId;
    }

    public void setRowJuz(int rowJuz) {
        this.rowJuz = rowJuz;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
