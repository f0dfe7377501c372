package bookmark;

/**
 * One juz of the index lists: its number, name ("Juz n"), the mushaf page it starts on and a
 * short description of where it starts.
 */
public class JuzItem {
    private int number, pageNumber;
    private String name, description;

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
