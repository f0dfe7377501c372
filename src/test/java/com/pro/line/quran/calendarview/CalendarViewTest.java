/*
 * Checks that CalendarView, built straight from the application context, moves to the next month
 * and reports it, then maps a touch at a laid-out position to a day and reports that day as well.
 */
package com.pro.line.quran.calendarview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Paging months and tapping a day, as the calendar screen does. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void pagesMonthsAndSelectsTheTappedDay() {
        CalendarView view = new CalendarView(RuntimeEnvironment.getApplication());
        List<Calendar> months = new ArrayList<>();
        List<Calendar> dates = new ArrayList<>();
        view.setOnMonthChangedListener(months::add);
        view.setOnDateSelectedListener(dates::add);
        // The expected month starts on its 1st, because the weekday of the 1st later decides which
        // column is tapped.
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.DAY_OF_MONTH, 1);
        expected.add(Calendar.MONTH, 1);
        view.showNextMonth();
        assertEquals(expected.get(Calendar.MONTH), months.get(months.size() - 1).get(Calendar.MONTH));
        assertEquals(expected.getActualMaximum(Calendar.DAY_OF_MONTH), view.getDayAmount());

        // An exact size of 700 by 600 gives seven columns of 100 px, which the tap coordinates
        // below assume.
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 700, 600);
        // Second row, same weekday column as the 1st: the 8th.
        int column = expected.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent. x = column * 100 + 50 is the centre of that column; for
        // example, a month starting on Wednesday gives column 3 and x = 350.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, column * 100 + 50, 150, 0));
        assertEquals(8, view.getSelectedDay());
        assertEquals(8, dates.get(dates.size() - 1).get(Calendar.DAY_OF_MONTH));
    }
}
