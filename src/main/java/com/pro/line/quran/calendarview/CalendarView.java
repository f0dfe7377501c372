/*
 * Draws one Gregorian month into a 7×6 grid whose cells are sized from the view's own width and
 * height. month holds day 1 of the shown month, and selectedDay is a day number within it.
 * Touches, month changes and drawing all map between day numbers and grid cells through
 * firstColumn. Listeners get clones of month, so they can read or change them without moving the
 * view's own state.
 */
package com.pro.line.quran.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.util.IslamicCalendar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * A month grid, Sunday first, six weeks of seven days. Today is ringed, the selected day filled.
 * A tap on a day selects it; showNextMonth and showPreviousMonth page through months. With
 * setHijriToJulian(false) each day shows its Hijri day number instead of the Gregorian one.
 */
public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(Calendar calendar);
    }

    /**
     * Holds the first day of the shown month once the constructor runs; adding months keeps it on
     * day 1, so DAY_OF_WEEK here gives the weekday of the 1st.
     */
    private final Calendar month = Calendar.getInstance();
    private final Calendar today = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedDay;
    private boolean gregorian = true;
    private int currentDayCircleColor = 0x402196F3;
    private int currentDayTextColor = 0xFF2196F3;
    private int selectedDayCircleColor = 0xFF2196F3;
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangedListener monthChangedListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The selection starts on today's day number, read before month is moved to the 1st.
        selectedDay = month.get(Calendar.DAY_OF_MONTH);
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The listener hears the day selected now at once, then every tap. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
        if (listener != null) {
            Calendar selected = (Calendar) month.clone();
            selected.set(Calendar.DAY_OF_MONTH, selectedDay);
            listener.onDateSelected(selected);
        }
    }

    /** The listener hears the month shown now at once, then every change. */
    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthChangedListener = listener;
        if (listener != null) listener.onMonthChanged((Calendar) month.clone());
    }

    public void showNextMonth() {
        changeMonth(1);
    }

    public void showPreviousMonth() {
        changeMonth(-1);
    }

    private void changeMonth(int by) {
        month.add(Calendar.MONTH, by);
        // Clamps the selection to the new month's length: day 31 moved to a 30-day month becomes
        // 30, and moved to a 28-day February becomes 28.
        selectedDay = Math.min(selectedDay, getDayAmount());
        invalidate();
        if (monthChangedListener != null) monthChangedListener.onMonthChanged((Calendar) month.clone());
    }

    /** The selected day of the shown month. */
    public int getSelectedDay() {
        return selectedDay;
    }

    /** The number of days in the shown month. */
    public int getDayAmount() {
        return month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** true shows the Gregorian day numbers, false the Hijri ones. */
    public void setHijriToJulian(boolean gregorian) {
        this.gregorian = gregorian;
        invalidate();
    }

    public void setCurrentDayCircleColor(int color) {
        currentDayCircleColor = color;
        invalidate();
    }

    public void setCurrentDayTextColor(int color) {
        currentDayTextColor = color;
        invalidate();
    }

    public void setSelectedDayCircleColor(int color) {
        selectedDayCircleColor = color;
        invalidate();
    }

    private int firstColumn() {
        // Offset from Sunday: a month starting on Sunday begins in column 0, and one starting on
        // Wednesday (DAY_OF_WEEK 4) begins in column 3.
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is six sevenths of the width, so each cell is square when the spec allows it; a
        // width of 700 asks for 600, giving 100×100 cells.
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP || getWidth() == 0) return false;
        int column = (int) (event.getX() * 7 / getWidth());
        int row = (int) (event.getY() * 6 / getHeight());
        // Example with width 700, height 600 and a month starting on Wednesday: a tap at (250,
        // 130) is column 2, row 1, so day = 7 + 2 - 3 + 1 = 7.
        int day = row * 7 + column - firstColumn() + 1;
        // Taps on the empty cells before the 1st or after the last day are consumed without
        // changing the selection.
        if (day < 1 || day > getDayAmount()) return true;
        selectedDay = day;
        invalidate();
        if (dateSelectedListener != null) {
            Calendar selected = (Calendar) month.clone();
            selected.set(Calendar.DAY_OF_MONTH, day);
            dateSelectedListener.onDateSelected(selected);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 6f, radius = Math.min(cw, ch) * 0.4f;
        paint.setTextSize(ch * 0.35f);
        IslamicCalendar hijri = new IslamicCalendar();
        Calendar day = (Calendar) month.clone();
        for (int d = 1; d <= getDayAmount(); d++) {
            // This reverses the touch mapping: day 7 of a month starting in column 3 lands in cell
            // 9, which is row 1, column 2.
            int cell = d - 1 + firstColumn();
            float cx = (cell % 7 + 0.5f) * cw, cy = (cell / 7 + 0.5f) * ch;
            day.set(Calendar.DAY_OF_MONTH, d);
            boolean isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            // The selected fill takes precedence, so today's circle is not drawn when today is the
            // selected day.
            if (d == selectedDay) {
                paint.setColor(selectedDayCircleColor);
                canvas.drawCircle(cx, cy, radius, paint);
            } else if (isToday) {
                paint.setColor(currentDayCircleColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            int label = d;
            if (!gregorian) {
                // The Hijri day is computed from the same instant as the Gregorian cell, so only
                // the label changes, not the grid.
                hijri.setTime(day.getTime());
                label = hijri.get(IslamicCalendar.DAY_OF_MONTH);
            }
            paint.setColor(d == selectedDay ? 0xFFFFFFFF : isToday ? currentDayTextColor : 0xFF424242);
            // Dropping the baseline by a third of the text size roughly centres the digits
            // vertically on cy.
            canvas.drawText(String.valueOf(label), cx, cy + paint.getTextSize() / 3, paint);
        }
    }
}
