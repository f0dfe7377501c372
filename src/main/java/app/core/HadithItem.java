package app.core;

/**
 * One hadith of a book's list (tb_hadits): title, book, page (its order in the book) and number.
 */
public class HadithItem {
    private String title;
    private int bookId, pageId, number;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public int getPageId() {
        return pageId;
    }

    public int getNumber() {
        return number;
    }
}
