package model;

/**
 * One word of an ayah (a quran_kata row): where it stands, its Arabic text, its Indonesian
 * translation, its root (akar), its grammar positions (kode, e.g. "12:55") with the case (mjr) and
 * role (sft) indices, and the explanation shown under it ("-" when none) with its type and place.
 */
public class WordItem {
    private int surahNumber, ayahNumber, wordNumber;
    private String wordText, indonesian, code, root, translation, header;
    private String meaning = "-";
    private int mjr, sft, infoType, infoPosition, infoCount, infoTarget;

    public int getSurahNumber() {
        return surahNumber;
    }

    public int getAyahNumber() {
        return ayahNumber;
    }

    public int getWordNumber() {
        return wordNumber;
    }

    public String getArabicText() {
        return wordText;
    }

    public String getTranslation() {
        return translation;
    }

    public String getRootWord() {
        return root;
    }

    public String getRelatedLemma() {
        return code;
    }

    public int getStartIndex() {
        return mjr;
    }

    public int getEndIndex() {
        return sft;
    }

    public String getMeaning() {
        return meaning;
    }

    public int getInfoType() {
        return infoType;
    }

    public int getInfoPosition() {
        return infoPosition;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public int getInfoTarget() {
        return infoTarget;
    }

    public String getHeader() {
        return header;
    }

    public void setPosition(int surahNumber, int ayahNumber) {
        this.surahNumber = surahNumber;
        this.ayahNumber = ayahNumber;
    }

    public void setWordNumber(int wordNumber) {
        this.wordNumber = wordNumber;
    }

    public void setWordText(String wordText) {
        this.wordText = wordText;
    }

    public void setIndonesian(String indonesian) {
        this.indonesian = indonesian;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setMjr(int mjr) {
        this.mjr = mjr;
    }

    public void setSft(int sft) {
        this.sft = sft;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
