package bookmark;

/**
 * One row of a juz's child list: an id (a page or a juz marker), a title, a subtitle and the
 * mushaf page it opens.
 */
public class PageItem {
    private int id, pageNumber;
    private String title, subtitle;

    public int getId() {
        return id;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
