package app.ui;

public class RemainingTimeFormatter {
    /**
     * Formats remaining time into "± X jam Y menit lagi" or "± X menit lagi"
     * @param totalSeconds Total remaining seconds
     * @return Formatted remaining time string
     */
    public static String formatRemainingTime(long totalSeconds) {
        // For example, 3,725 s gives "± 1 jam 2 menit lagi", with the seconds dropped once an hour
        // or minute is present.
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours wrap at 24, so 90,000 s (25 h) is shown as 1 jam.
        long hours = (totalSeconds / 3600) % 24;

        if (hours < 1) {
            if (minutes < 1) {
                // Hanya detik
                return seconds + " detik lagi";
            } else {
                // Hanya menit
                return "± " + minutes + " menit lagi";
            }
        } else {
            if (minutes < 1) {
                // Hanya jam
                return "± " + hours + " jam lagi";
            } else {
                // Jam dan menit
                return "± " + hours + " jam " + minutes + " menit lagi";
            }
        }
    }
}
