/*
 * Formats a calendar's month as a standalone month name, optionally followed by the year, with the
 * first character upper-cased.
 */
package app.calendar;

import android.text.format.DateFormat;

import java.util.Calendar;

public class MonthTitleFormatter {

    private final boolean showYear;

    public MonthTitleFormatter(boolean showYear) {
        this.showYear = showYear;
    }

    public CharSequence formatTitle(Calendar calendar) {
        String format = "LLLL" + (showYear ? " yyyy" : "");
        String title = DateFormat.format(format, calendar.getTime()).toString();
        // Expects a non-empty title, since charAt(0) needs at least one character.
        return Character.toUpperCase(title.charAt(0)) + title.substring(1);
    }
}
