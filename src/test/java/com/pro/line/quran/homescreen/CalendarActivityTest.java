/*
 * Exercises the calendar screen reached from home's calendar tile and the HijriCalendar class
 * beneath it. The first test reads two header texts, steps the month forward and back, and swaps
 * which header shows which calendar. It then steps back to April 2024 and touches a day cell to
 * show its holiday. The second test checks three Gregorian days against their known Hijri dates.
 */
package com.pro.line.quran.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pro.line.quran.R;
import com.pro.line.quran.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import hijri.HijriCalendar;

/** The calendar from the home screen, and the Hijri dates it rests on. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Helper for the header TextViews, whose texts are compared as Strings across clicks.
     */
    private static String text(CalendarActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void monthWithBothHeadersMovesSwapsAndNamesTheHoliday() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.home_calendar).performClick();
        CalendarActivity screen = Robolectric.buildActivity(CalendarActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        String gregorian = text(screen, R.id.day_thursday);
        String hijri = text(screen, R.id.day_tuesday);
        assertTrue(hijri, hijri.contains(" - "));
        assertTrue(text(screen, R.id.day_sunday), text(screen, R.id.day_sunday).endsWith(" H"));

        screen.findViewById(R.id.today_button).performClick();
        // today_button changes the Gregorian header and one menu_button click restores it, so the
        // two step one month in opposite directions.
        assertNotEquals(gregorian, text(screen, R.id.day_thursday));
        screen.findViewById(R.id.menu_button).performClick();
        assertEquals(gregorian, text(screen, R.id.day_thursday));

        screen.findViewById(R.id.back_button).performClick();
        // back_button swaps the two headers: the Gregorian text moves to day_tuesday and the Hijri
        // text to day_thursday.
        assertEquals(gregorian, text(screen, R.id.day_tuesday));
        assertEquals(hijri, text(screen, R.id.day_thursday));

        // Back to April 2024: the 10th is 1 Syawal 1445, Idul Fitri.
        CalendarView month = screen.findViewById(R.id.calendar_view);
        Calendar now = Calendar.getInstance();
        // Counts the months between now and April 2024; in June 2025 this is 12 + 5 - 3 = 14
        // clicks of menu_button.
        int back = (now.get(Calendar.YEAR) - 2024) * 12 + now.get(Calendar.MONTH) - Calendar.APRIL;
        for (int i = 0; i < back; i++) screen.findViewById(R.id.menu_button).performClick();
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        month.layout(0, 0, 700, 600);
        // April 1, 2024 was a Monday, so its zero-based weekday from Sunday is 1, and the 10th is
        // cell 1 + 9 = 10 of a seven-wide grid.
        int column = new GregorianCalendar(2024, Calendar.APRIL, 1).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 9;
        long t = SystemClock.uptimeMillis();
        // At 700 by 600 each cell is 100 pixels, so cell 10 is column 3, row 1, and the up event
        // lands at its centre, 350, 150.
        month.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, column % 7 * 100 + 50, column / 7 * 100 + 50, 0));
        assertTrue(text(screen, R.id.day_monday), text(screen, R.id.day_monday).endsWith(": Hari Raya Idul Fitri"));
    }

    @Test
    public void hijriDatesOfKnownDays() {
        // Each row holds the Gregorian year, month and day, then the expected Hijri year,
        // zero-based month and day, so Ramadhan is 8 and Dzulhijjah 11.
        int[][] known = {
                {2023, Calendar.JULY, 19, 1445, 0, 1},     // 1 Muharram 1445
                {2024, Calendar.MARCH, 11, 1445, 8, 1},    // 1 Ramadhan 1445
                {2024, Calendar.JUNE, 16, 1445, 11, 10},   // 10 Dzulhijjah 1445
        };
        for (int[] k : known) {
            HijriCalendar hijri = new HijriCalendar();
            hijri.setTime(new GregorianCalendar(k[0], k[1], k[2], 12, 0).getTime());
            assertEquals(k[3], hijri.get(Calendar.YEAR));
            assertEquals(k[4], hijri.get(Calendar.MONTH));
            assertEquals(k[5], hijri.get(Calendar.DAY_OF_MONTH));
        }
    }
}
