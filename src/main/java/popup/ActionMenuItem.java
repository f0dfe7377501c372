package popup;

/**
 * One entry of an ActionMenu: the id the caller's listener tells the entries apart by, its text
 * and, optionally, an icon drawn before the text (0 for none).
 */
public class ActionMenuItem {
    private final int id;
    private final String title;
    private final int iconRes;

    public ActionMenuItem(int id, String title) {
        this(id, title, 0);
    }

    public ActionMenuItem(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
