package model;

/**
 * One row of tag_ayat for the cloud backup: category, sub-category, surah and ayah.
 */
public class AyahTag {
    private final String categoryName, subCategory;
    private final int surah, ayat;

    public AyahTag(String categoryName, String subCategory, int surah, int ayat) {
        this.categoryName = categoryName;
        this.subCategory = subCategory;
        this.surah = surah;
        this.ayat = ayat;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public int getSurah() {
        return surah;
    }

    public int getAyat() {
        return ayat;
    }
}
