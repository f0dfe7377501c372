package prefs;

/**
 * The keys of the twelve theme colours, in the order ThemeHelper.applyTheme builds its values:
 * ten screen colours, then the primary and the accent colour.
 */
public class ThemeNames {
    public static final String[] colorKeys = {"bG4K", "oW1F", "iD6M", "gG8M", "mC2I", "fS3L",
            "mW4M", "sB5N", "tC9H", "gZ0M", "zM3E", "aF6P"};
}
