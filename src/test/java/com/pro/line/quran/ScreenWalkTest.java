package com.pro.line.quran;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the start by touch, on a phone of 360 by 740 dp: splash, first run, home and each
 * of home's screens. Each control on each screen has a size, lies on the screen and takes the touch
 * at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void eachControlFromTheStartHasASizeIsOnTheScreenAndTakesATouch() throws Exception {
        Robolectric.buildActivity(SplashScreenConfig.class).setup();
        Activity newUser = open(TestScreens.nextStarted(20_000));
        Activity home = open(touch(newUser, R.id.count_view));
        for (int entry : new int[]{R.id.home_quran, R.id.home_search, R.id.home_prayer, R.id.home_calendar, R.id.home_tools}) {
            open(touch(home, entry));
        }
    }

    /** Starts the screen and checks every control on it that code listens to. */
    private static Activity open(Intent intent) throws Exception {
        assertNotNull("no screen was started", intent);
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        TestScreens.settle(1000);
        View window = screen.getWindow().getDecorView();
        check(screen, window, window);
        return screen;
    }

    private static void check(Activity screen, View window, View view) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners() && !inList(view)) reached(screen, window, view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(screen, window, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** A row of a list or a page of a pager may be scrolled off the screen. */
    private static boolean inList(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (((View) parent).canScrollVertically(1) || ((View) parent).canScrollVertically(-1)
                    || parent instanceof androidx.viewpager.widget.ViewPager) return true;
        }
        return false;
    }

    /**
     * The control has a size, lies whole in its window, and the top-most view under its middle is it
     * or in it. Returns its place in the window.
     */
    private static Rect reached(Activity screen, View window, View control) {
        String name = screen.getClass().getSimpleName() + " " + (control.getId() > 0
                ? control.getResources().getResourceEntryName(control.getId()) : control.getClass().getSimpleName());
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        Rect place = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
        assertTrue(name + " is off the screen at " + place, new Rect(0, 0, window.getWidth(), window.getHeight()).contains(place));
        View hit = hit(window, place.centerX(), place.centerY());
        while (hit != null && hit != control) hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        assertSame(name + " is covered", control, hit);
        return place;
    }

    /** The view a touch at x, y in the window goes to: the top-most shown view there that takes touches. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = hit(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) return found;
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** A finger's touch at the middle of the control, through its window; returns the screen it starts. */
    private static Intent touch(Activity screen, int id) throws Exception {
        Rect place = reached(screen, screen.getWindow().getDecorView(), screen.findViewById(id));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, place.exactCenterX(), place.exactCenterY(), 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        return TestScreens.nextStarted(3_000);
    }
}
