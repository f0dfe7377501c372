package model;

/**
 * One saved search (search_text_history): the searched text, the number of ayat found and the
 * translation it was searched in ("NA" when none).
 */
public class Verse {
    private String text, translationOption;
    private int wordCount;

    public String getText() {
        return text;
    }

    public String getTranslationOption() {
        return translationOption;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setTranslationOption(String translationOption) {
        this.translationOption = translationOption;
    }
}
