/*
 * Calendar screen that pairs Gregorian and Hijri information. Month changes store month and year,
 * then rewrite the header with the Hijri month range and the Gregorian month title. Selecting a
 * day converts it to Hijri and fills the date lines, adding a holiday name when one exists. The
 * swap button animates titleView and subtitleView trading places and swaps the texts of the paired
 * views. showingFirst decides which view of each pair gets Gregorian or Hijri text, and it is also
 * pushed to the calendar view. animating blocks overlapping swaps. menuButton goes to the previous
 * month, todayButton to the next, and backButton swaps.
 */
package com.pro.line.quran.homescreen;

import hijri.HijriCalendar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.calendar.HijriHolidays;
import app.calendar.MonthTitleFormatter;
import app.quran.AppUtils;
import app.quran2.DataArrays;
import app.quran2.DrawableFactory;
import app.ui.binding.CalendarScreenBinding;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.util.Calendar;

public class CalendarActivity
        extends BaseActivity {

    /**
     * Constructed with true and used for the header month title; dayFormatter, built with false,
     * is used for the selected-date line.
     */
    private final MonthTitleFormatter monthFormatter = new MonthTitleFormatter(true);
    private final MonthTitleFormatter dayFormatter = new MonthTitleFormatter(false);
    private int month;
    private int year;
    /**
     * When true, dayWednesday gets the Gregorian date and daySunday the Hijri date, dayTuesday
     * gets the Hijri month range and dayThursday the Gregorian title; when false each pair is
     * reversed.
     */
    private boolean showingFirst = true;
    /**
     * Set at the start of a swap and cleared by the timer once the animation has run, so taps in
     * between are ignored.
     */
    private boolean animating;
    private CalendarScreenBinding binding;

    /**
     * Adds the view's x to each ancestor's x up to the root, giving a position in root
     * coordinates; for example, x 10 inside a parent at x 20 directly under the root gives 30.
     * Every ancestor must be a View.
     */
    private static float getViewX(View view) {
        return (view.getParent() == view.getRootView()) ?
                view.getX() :
                view.getX() + getViewX((View) view.getParent());
    }

    private static float getViewY(View view) {
        return (view.getParent() == view.getRootView()) ?
                view.getY() :
                view.getY() + getViewY((View) view.getParent());
    }

    private void onMonthChanged(Calendar calendar) {
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        updateHeaders();
    }

    private void onDateSelected(Calendar calendar) {
        // The day comes from the calendar view's selection, overriding the day in the passed
        // calendar.
        int selectedDay = binding.calendarView.getSelectedDay();
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

        // Starts from the current time and copies the month, year, day and hour, so the minutes
        // and seconds of now remain.
        Calendar gregorianCal = Calendar.getInstance();
        gregorianCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        gregorianCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        gregorianCal.set(Calendar.DAY_OF_MONTH, selectedDay);
        gregorianCal.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));

        HijriCalendar hijriCalendar = new HijriCalendar();
        hijriCalendar.setTime(gregorianCal.getTime());

        int hYear = hijriCalendar.get(Calendar.YEAR);
        int hMonth = hijriCalendar.get(Calendar.MONTH);
        int hDay = hijriCalendar.get(Calendar.DAY_OF_MONTH);
        // hMonth indexes hijriMonths directly, so the array must cover every month value the Hijri
        // calendar returns.
        String hijriMonthName = DataArrays.hijriMonths[hMonth];

        String dateStr = selectedDay + " " + dayFormatter.formatTitle(gregorianCal);

        String hijriName = HijriHolidays.getHolidayName(hijriCalendar);
        // With a holiday the line reads "<day> <formatted>: <holiday>"; without one the line is
        // set to that empty name and so cleared.
        binding.dayMonday.setText(!hijriName.isEmpty() ?
                dateStr + ": " + hijriName :
                hijriName);

        if (showingFirst) {
            // Uses the month and year fields last set by onMonthChanged; month + 1 because
            // Calendar.MONTH is zero-based.
            binding.dayWednesday.setText(AppUtils.formatDate(selectedDay, month + 1, year));
            binding.daySunday.setText(
                    getResources().getString(R.string.hijri_date, hDay, hijriMonthName, hYear));
        } else {
            binding.dayWednesday.setText(
                    getResources().getString(R.string.hijri_date, hDay, hijriMonthName, hYear));
            binding.daySunday.setText(AppUtils.formatDate(selectedDay, month + 1, year));
        }
    }

    private void onPrevClick(View view) {
        binding.calendarView.showPreviousMonth();
    }

    private void onNextClick(View view) {
        binding.calendarView.showNextMonth();
    }

    private void onSwapClick(View view) {
        if (animating) return;
        animateSwap();

        // Swaps each pair of texts to follow the views that animateSwap just moved; showingFirst
        // has already been flipped there.
        String tmp = binding.daySunday.getText().toString();
        binding.daySunday.setText(binding.dayWednesday.getText().toString());
        binding.dayWednesday.setText(tmp);

        tmp = binding.dayTuesday.getText().toString();
        binding.dayTuesday.setText(binding.dayThursday.getText().toString());
        binding.dayThursday.setText(tmp);
    }

    @SuppressLint("SetTextI18n")
    private void updateHeaders() {
        Calendar gd = Calendar.getInstance();
        gd.set(Calendar.MONTH, month);
        gd.set(Calendar.YEAR, year);

        HijriCalendar hd = new HijriCalendar();
        // DATE is set before getTime resolves the fields, so today's day cannot push the month
        // over; for example, setting April while DATE is 31 would otherwise resolve to May 1.
        gd.set(Calendar.DATE, 1);
        hd.setTime(gd.getTime());
        String firstHd = DataArrays.hijriMonths[hd.get(Calendar.MONTH)];

        // Moves to the day given by getDayAmount, so lastHd is the Hijri month on that day and gd
        // still carries the same Gregorian month for the title.
        gd.set(Calendar.DATE, binding.calendarView.getDayAmount());
        hd.setTime(gd.getTime());
        String lastHd = DataArrays.hijriMonths[hd.get(Calendar.MONTH)];

        if (showingFirst) {
            // If the whole Gregorian month falls in one Hijri month, the same name appears on both
            // sides of the dash.
            binding.dayTuesday.setText(firstHd + " - " + lastHd);
            binding.dayThursday.setText(monthFormatter.formatTitle(gd));
        } else {
            binding.dayThursday.setText(firstHd + " - " + lastHd);
            binding.dayTuesday.setText(monthFormatter.formatTitle(gd));
        }
    }

    private void animateSwap() {
        if (animating) return;
        animating = true;

        float title1StartX = getViewX(binding.titleView);
        float title1StartY = getViewY(binding.titleView);
        float title2StartX = getViewX(binding.subtitleView);
        float title2StartY = getViewY(binding.subtitleView);

        // Absolute width difference between the two views; for example, widths 200 and 150 give
        // 50. Whichever view moves toward the other's spot is shifted by this extra amount.
        float maxWidth = Math.max(
                binding.subtitleView.getWidth() - binding.titleView.getWidth(),
                binding.titleView.getWidth() - binding.subtitleView.getWidth()
        );

        // Moving one view by the difference and the other by its negative makes them trade
        // positions.
        float xDiff = title2StartX - title1StartX;
        float yDiff = title2StartY - title1StartY;

        if (showingFirst) {
            binding.titleView.animate().xBy(xDiff).yBy(yDiff);
            binding.subtitleView.animate().xBy(-xDiff - maxWidth).yBy(-yDiff);
            showingFirst = false;
        } else {
            binding.titleView.animate().xBy(xDiff + maxWidth).yBy(yDiff);
            binding.subtitleView.animate().xBy(-xDiff).yBy(-yDiff);
            showingFirst = true;
        }

        // One-interval timer lasting the animator's duration plus 10 ms, so onFinish clears
        // animating only after the movement ends.
        CountDownTimer timer = new CountDownTimer(
                binding.titleView.animate().getDuration() + 10,
                binding.titleView.animate().getDuration() + 10) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                animating = false;
            }
        };
        timer.start();
        // showingFirst has already been flipped, so the calendar view receives the new state.
        binding.calendarView.setHijriToJulian(showingFirst);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalendarScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int color = ContextCompat.getColor(this, R.color.md_orange_100);
        // A color saved under this key replaces the default orange.
        color = preferences.getInt("oW1F", color);
        int fontColor = ContextCompat.getColor(this, R.color.colorTransparent);
        int yourXml = ContextCompat.getColor(this, R.color.colorCalendarBackground);

        // In dark theme the selected circle and the current-day text use colorCalendarBackground.
        // In light theme the current-day circle is the chosen color at alpha 40 of 255.
        binding.calendarView.setSelectedDayCircleColor(!darkTheme ? color : yourXml);
        binding.calendarView.setCurrentDayCircleColor(!darkTheme ? ColorUtils.setAlphaComponent(color, 40) : fontColor);
        binding.calendarView.setCurrentDayTextColor(!darkTheme ? color : yourXml);
        binding.appBar.setBackground(DrawableFactory.createGradientBackground(this, themeColor, darkTheme));

        if (darkTheme) binding.iconView.setAlpha(0.5f);

        binding.calendarView.setOnMonthChangedListener(cal -> onMonthChanged(cal));
        binding.calendarView.setOnDateSelectedListener(cal -> onDateSelected(cal));

        // Button names do not match their actions: menuButton shows the previous month,
        // todayButton the next, and backButton swaps the Gregorian and Hijri views.
        binding.menuButton.setOnClickListener(this::onPrevClick);
        binding.todayButton.setOnClickListener(this::onNextClick);
        binding.backButton.setOnClickListener(this::onSwapClick);
    }
}
