/*
 * Maps fixed month and day pairs of the given Calendar to holiday names, and builds short weekday
 * headers in the default locale that start on a chosen day. getHolidayName and isHoliday test the
 * same eight pairs, so a change to one list must be made in the other as well. Month values are
 * the calendar's own zero-based Calendar.MONTH numbers, used with no conversion.
 */
package app.calendar;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class HijriHolidays {

    /**
     * Indexed in the order of the checks in getHolidayName: index 0 matches month 0 day 1, and
     * index 7 matches month 11 day 10.
     */
    private static final String[] holidayNames = {
            "Tahun Baru Hijriah",
            "Hari Asyura",
            "Maulid Nabi Muhammad SAW",
            "Isra' Mi'raj",
            "Nisfu Sya'ban",
            "Awal Ramadhan",
            "Hari Raya Idul Fitri",
            "Hari Raya Idul Adha"
    };

    /**
     * Returns the name for the first month and day pair that matches, or an empty string when none
     * match.
     */
    public static String getHolidayName(Calendar value){
        if (value.get(Calendar.MONTH) == 0 && value.get(Calendar.DAY_OF_MONTH) == 1)
            return holidayNames[0];
        else if (value.get(Calendar.MONTH) == 0 && value.get(Calendar.DAY_OF_MONTH) == 10)
            return holidayNames[1];
        else if (value.get(Calendar.MONTH) == 2 && value.get(Calendar.DAY_OF_MONTH) == 12)
            return holidayNames[2];
        else if (value.get(Calendar.MONTH) == 6 && value.get(Calendar.DAY_OF_MONTH) == 27)
            return holidayNames[3];
        else if (value.get(Calendar.MONTH) == 7 && value.get(Calendar.DAY_OF_MONTH) == 15)
            return holidayNames[4];
        else if (value.get(Calendar.MONTH) == 8 && value.get(Calendar.DAY_OF_MONTH) == 1)
            return holidayNames[5];
        else if (value.get(Calendar.MONTH) == 9 && value.get(Calendar.DAY_OF_MONTH) == 1)
            return holidayNames[6];
        else if (value.get(Calendar.MONTH) == 11 && value.get(Calendar.DAY_OF_MONTH) == 10)
            return holidayNames[7];
        else
            return "";
    }


    /**
     * Takes a Calendar day constant from SUNDAY (1) to SATURDAY (7) and returns seven short names
     * starting at that day. For example, MONDAY (2) puts Monday's name first and Sunday's last.
     */
    public static String[] getShortWeekdaysFrom(int day) {
        if (day < Calendar.SUNDAY || day > Calendar.SATURDAY)
            throw new IllegalArgumentException("Day must be from Java Calendar class");

        DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
        // getShortWeekdays is indexed by the Calendar constants and leaves index 0 unused, hence
        // the copy into the zero-based ordered array.
        String[] shortWeekdays = symbols.getShortWeekdays();
        String[] ordered = { shortWeekdays[Calendar.SUNDAY], shortWeekdays[Calendar.MONDAY],
                shortWeekdays[Calendar.TUESDAY], shortWeekdays[Calendar.WEDNESDAY], shortWeekdays[Calendar.THURSDAY],
                shortWeekdays[Calendar.FRIDAY], shortWeekdays[Calendar.SATURDAY] };
        String[] ordered2 = new String[7];
        // idx is a zero-based position in ordered. When it reaches 7 (Calendar.SATURDAY) it resets
        // to 0, so SATURDAY as input yields Saturday first and then Sunday.
        int idx = day - 1;
        // Rotate the week so it starts at the given day, wrapping back to Sunday.
        for (int i = 0; i < 7; i++) {
            if (idx >= Calendar.SATURDAY)
                idx = Calendar.SUNDAY - 1;

            ordered2[i] = ordered[idx];
            idx++;
        }
        return ordered2;
    }

    /**
     * True for the same eight pairs that getHolidayName names, written with Calendar month
     * constants instead of raw numbers.
     */
    public static boolean isHoliday(Calendar value){
        return (value.get(Calendar.MONTH) == Calendar.JANUARY && value.get(Calendar.DAY_OF_MONTH) == 1)
                || (value.get(Calendar.MONTH) == Calendar.JANUARY && value.get(Calendar.DAY_OF_MONTH) == 10)
                || (value.get(Calendar.MONTH) == Calendar.MARCH && value.get(Calendar.DAY_OF_MONTH) == 12)
                || (value.get(Calendar.MONTH) == Calendar.JULY && value.get(Calendar.DAY_OF_MONTH) == 27)
                || (value.get(Calendar.MONTH) == Calendar.AUGUST && value.get(Calendar.DAY_OF_MONTH) == 15)
                || (value.get(Calendar.MONTH) == Calendar.SEPTEMBER && value.get(Calendar.DAY_OF_MONTH) == 1)
                || (value.get(Calendar.MONTH) == Calendar.OCTOBER && value.get(Calendar.DAY_OF_MONTH) == 1)
                || (value.get(Calendar.MONTH) == Calendar.DECEMBER && value.get(Calendar.DAY_OF_MONTH) == 10);
    }
}
