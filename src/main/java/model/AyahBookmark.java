package model;

/**
 * One bookmark row for the cloud backup: a group (surah, or juz for a page bookmark), an item in it
 * (ayah, or page) and the bookmark date.
 */
public class AyahBookmark {
    private final int groupId, itemId;
    private final String date;

    public AyahBookmark(int groupId, int itemId, String date) {
        this.groupId = groupId;
        this.itemId = itemId;
        this.date = date;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getDate() {
        return date;
    }
}
