package model;

/**
 * One entry of the surah pickers: the surah number and its title ("1. Al-Fatihah").
 */
public class SurahItem {
    private int number;
    private String title;

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
