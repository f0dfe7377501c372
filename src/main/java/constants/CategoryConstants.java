package constants;

/**
 * Preference keys of the cloud backup counts, one per kind of user data, in the order the account
 * screen lists them: notes, ayah bookmarks, juz bookmarks, page bookmarks, tafsir bookmarks, tags.
 */
public class CategoryConstants {
    public static final String[] names = {
            "bC1ls1a", "iD1ks2x", "gE1js3u", "eF1is4r", "cG1hs5o", "aH1gs6l"
    };
}
