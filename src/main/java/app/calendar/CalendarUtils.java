/*
 * Static helpers read fields of a java.util.Calendar and move it a month forward or back in place.
 * They also count how many leading cells a month grid needs before day 1.
 */
package app.calendar;

import java.util.Calendar;

public class CalendarUtils {

    public static int getDayOfMonth(Calendar calendar){
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Counts the weekdays from the calendar's week start to day 1 of the month. For example, day 1
     * on Sunday (1) with weeks starting Monday (2) gives -1, which wraps to 6.
     */
    public static int getFirstDayOffset(Calendar current) {
        // Works on a clone so the caller's calendar keeps its own day of month.
        Calendar clone = (Calendar)current.clone();
        clone.set(Calendar.DAY_OF_MONTH, 1);
        int firstDay = clone.get(Calendar.DAY_OF_WEEK);
        int startOffset = firstDay - clone.getFirstDayOfWeek();
        if (startOffset < 0) {
            startOffset += 7;
        }
        return startOffset;
    }

    public static int getMonth(Calendar calendar){
        return calendar.get(Calendar.MONTH);
    }

    public static int getDaysInMonth(Calendar calendar){
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static Calendar now(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    public static int getYear(Calendar calendar){
        return calendar.get(Calendar.YEAR);
    }

    public static void addMonth(Calendar calendar){
        calendar.add(Calendar.MONTH, 1);
    }

    public static void subtractMonth(Calendar calendar){
        calendar.add(Calendar.MONTH, -1);
    }
}
