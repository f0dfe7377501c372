/*
 * Holds one category bookmark entry: a category and subcategory name, a verse position as surah
 * and ayat numbers, a remote key and a synced flag. Instances are filled through the full
 * constructor or the setters. The category screen reads them to group entries, to open a verse,
 * and to decide whether a server backup delete is offered, which happens when synced equals "Y".
 */
package app.quran.bookmark;

public class Bookmark {
    private String category, subCategory, remoteKey, synced;
    private int surah, ayat;

    public String getSynced() {
        return synced;
    }

    public String getCategory() {
        return category;
    }

    public String getRemoteKey() {
        return remoteKey;
    }

    public int getAyat() {
        return ayat;
    }

    public int getSurah() {
        return surah;
    }

    public String getSubCategory() {
        return subCategory;
    }

    /**
     * The no-argument constructor leaves every string null and both numbers 0, so synced must be
     * set before callers compare it with "Y".
     */
    public Bookmark() {}

    public Bookmark(String category, String subCategory, String remoteKey, int surah, int ayat, String synced) {
        this.category = category;
        this.subCategory = subCategory;
        this.remoteKey = remoteKey;
        this.surah = surah;
        this.ayat = ayat;
        this.synced = synced;
    }

    public void setSynced(String synced) {
        this.synced = synced;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAyat(int ayat) {
        this.ayat = ayat;
    }

    public void setSurah(int surah) {
        this.surah = surah;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
