package model;

import android.view.View;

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
    private boolean highlighted;
    private boolean active;

    public int getSurahNumber() {
        return surah;
    }

    public int getAyahNumber() {
        return ayah;
    }

    public int getJuzNumber() {
        return juz;
    }

    public int getPageNumber() {
        return pageNum;
    }

    public int getRowJuz() {
        return rowJuz;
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

    /**
     * The second text column the query was given: the reader passes the transliteration.
     */
    public String getSecondTranslation() {
        return secondTranslation;
    }

    /**
     * flag_juz: "YA" on the ayah that starts a juz, "TIDAK" on one that starts another rubu',
     * "-" otherwise.
     */
    public String getMarkerStatus() {
        return flagJuz;
    }

    /**
     * The first ayah of a surah, above which the reader draws the surah's title.
     */
    public boolean isSectionStart() {
        return ayah == 1;
    }

    /**
     * The text of a juz or rubu' header: "Juz 2" on a juz start, else "Rubu' 3 Juz 2".
     */
    public String getHeaderLabel() {
        return "YA".equals(flagJuz) ? "Juz " + juz : "Rubu' " + hizb + " Juz " + juz;
    }

    /**
     * ayat_mirip: the similar-ayah link such as "[2:5]", "-" when there is none.
     */
    public String getLinkText() {
        return ayatMirip;
    }

    /**
     * hadits_id: 1 when hadiths are linked to the ayah, else 0.
     */
    public int getLinkType() {
        return haditsId;
    }

    /**
     * has_notes "H": the ayah has a note, whose button shows it.
     */
    public boolean hasThirdButton() {
        return "H".equals(hasNotes);
    }

    public int getNoteVisibility() {
        return "H".equals(hasNotes) ? View.VISIBLE : View.GONE;
    }

    public int getPlayVisibility() {
        return View.VISIBLE;
    }

    public int getCopyVisibility() {
        return View.VISIBLE;
    }

    public int getMenuVisibility() {
        return View.VISIBLE;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Marks the ayah played from its options sheet (event "rW2P").
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * "H" when the ayah has a note, "-" when not (as has_notes).
     */
    public void setNote(String note) {
        this.hasNotes = note;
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
