package model;

/**
 * A tap on a saved search: the translation label and the searched text.
 */
public interface VerseClickListener {
    void onVerseClick(String translation, String text);
}
