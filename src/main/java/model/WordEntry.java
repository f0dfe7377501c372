package model;

/**
 * One dictionary word: its index in QuranData's word tables (the page the dictionary opens), the
 * root letter it is grouped under and the word.
 */
public class WordEntry {
    private final int page;
    private final String letter, text;

    public WordEntry(int page, String letter, String text) {
        this.page = page;
        this.letter = letter;
        this.text = text;
    }

    public int getPage() {
        return page;
    }

    public String getText() {
        return text;
    }
}
