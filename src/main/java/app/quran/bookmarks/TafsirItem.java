package app.quran.bookmarks;

/**
 * Data for one tafsir row. The four section texts hold "-" when a section is absent, and they must
 * be non-null because the adapter calls equals on them. The adapter looks up the sections' text by
 * this row's surah and ayah.
 */
public class TafsirItem {

    private int surah;
    private int ayah;

    private String surahName;
    private String arabicText;
    private String translation;

    private String firstText;
    private String secondText;
    private String thirdText;
    private String fourthText;

    int getSurah() {
        return surah;
    }

    int getAyah() {
        return ayah;
    }

    String getArabicText() {
        return arabicText;
    }

    String getTranslation() {
        return translation;
    }

    String getFirstText() {
        return firstText;
    }

    String getSecondText() {
        return secondText;
    }

    String getThirdText() {
        return thirdText;
    }

    String getFourthText() {
        return fourthText;
    }

    String getSurahName() {
        return surahName;
    }

    public void setArabicText(String arabicText) {
        this.arabicText = arabicText;
    }

    public void setSurah(int surah) {
        this.surah = surah;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public void setFourthText(String fourthText) {
        this.fourthText = fourthText;
    }

    public void setSurahName(String surahName) {
        this.surahName = surahName;
    }
}
