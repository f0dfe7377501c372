package prefs;

/**
 * The keys of the twelve theme colours, in the order ThemeHelper.applyTheme builds its values:
 * ten screen colours, then the primary and the accent colour. Each key sits where applyTheme
 * writes the array its default colour names (iD6M and fS3L night, mC2I green, gZ0M sepia, aF6P
 * dark, zM3E the primary, gG8M the accent).
 */
public class ThemeNames {
    public static final String[] colorKeys = {"iD6M", "mC2I", "oW1F", "gZ0M", "sB5N", "mW4M",
            "fS3L", "tC9H", "bG4K", "aF6P", "zM3E", "gG8M"};
}
