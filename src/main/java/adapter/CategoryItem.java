package adapter;

/**
 * One tag category of the category dropdown; its name is what the field shows once chosen.
 */
public class CategoryItem {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
