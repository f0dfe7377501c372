package model;

/**
 * Labels of a word's type, by its info type; 0 means none.
 */
public class WordTypes {
    public static final String[] names = {"-", "Isim", "Fi'il", "Harf"};
}
