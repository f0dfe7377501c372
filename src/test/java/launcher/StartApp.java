package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import app.prayer.PrayerSchedule;

import com.pro.line.quran.TestScreens;
import com.pro.line.quran.reader.AudioService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;

/**
 * Starts the app as the phone's launcher would: SplashScreenConfig (or -Dactivity=<class> with
 * -Dextras=key=int,key=text,... as `am start` would), then follows every screen it starts. For
 * each screen it prints the name and the visible text and saves target/screens/N-Name.png, its
 * dialogs, sheets and popups drawn over it. -Dtap=<view id name>[,<view id name>...] taps those
 * views in turn (by id name, or else by the text they show), each on the first screen that shows
 * it, in its top-most window (e.g. count_view, the first-run "Mulai", then home_quran), its list
 * swiped until it shows it; id=text types the text into that field, id@x:y touches that view x, y dp
 * from its top left corner as a finger would, and "back" presses back;
 * "allow" and "deny" are the buttons of the system's permission dialog, and "time" lets the clock
 * reach the work the app planned next. After a tap that opens no other screen, the screen is shown again; a screen that
 * finishes uncovers the one beneath it. The local stand-in server (stubs/server) runs meanwhile,
 * the app's AudioService answers the reader's bindService, and -Dgps=lat,lon is the device's
 * position. While the app runs, its windows are drawn each step, as the phone's screen draws frames,
 * and a screen that listens to the compass reads a phone lying flat with its top toward north. The
 * notifications the app posts are printed as its toasts are. What the app hands to the phone (the
 * share sheet, the store, the phone's settings) is printed, its shared file kept beside the PNGs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** Where the screens' PNGs and the files the app shares are saved. */
    private static final File dir = new File("target/screens");
    private static int toasts;
    private static final Set<Notification> notices = new HashSet<>();
    private static ShadowActivity.PermissionsRequest answered;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.LocalServer.start();
        // On a phone WorkManager's start-up provider (in the manifest) does this.
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        // On a phone the system binds the app's own AudioService when the reader asks, and the media
        // framework reads a recitation file's length from the file.
        AudioService audio = Robolectric.setupService(AudioService.class);
        Intent bind = new Intent(app, AudioService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, AudioService.class), audio.onBind(bind));
        ShadowMediaPlayer.setMediaInfoProvider(TestScreens::soundLength);
        // The device's GPS fix, which the location stand-in reads from LocationManager.
        String[] gps = System.getProperty("gps", "").split(",");
        if (gps.length == 2) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(gps[0].trim()));
            fix.setLongitude(Double.parseDouble(gps[1].trim()));
            fix.setTime(System.currentTimeMillis());
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        }
        // The device's compass: an accelerometer and a magnetometer, whose readings settle sends.
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) name = "com.pro.line.quran.SplashScreenConfig";
        Intent intent = new Intent().setClassName(app, name);
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            if (!pair.contains("=")) continue;
            String[] kv = pair.split("=", 2);
            if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        java.util.Deque<String> taps = new java.util.ArrayDeque<>();
        for (String t : System.getProperty("tap", "").split(",")) if (!t.isBlank()) taps.add(t.trim());
        dir.mkdirs();
        int step = 0;
        // The screens started and not finished, top first, as the phone keeps them.
        java.util.Deque<ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();
        for (int screen = 1; intent != null && screen <= 8 + taps.size(); screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = stack.peek();
            if (below != null) {
                below.pause().stop();
                if (below.get().isFinishing()) stack.pop().destroy();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            Intent next = settle(app, 3000);
            show(stack.peek().get(), ++step);
            // Taps on this screen (and on its dialogs, sheets and popups) until one starts another.
            while (next == null && !taps.isEmpty()) {
                Activity activity = stack.peek().get();
                String[] tap = taps.peek().split("=", 2);
                boolean back = tap[0].equals("back");
                ShadowActivity.PermissionsRequest asked = tap[0].matches("allow|deny") ? asked(activity) : null;
                WorkSpec planned = tap[0].equals("time") ? planned(app) : null;
                // name@x:y is a finger's touch at x, y dp from the top left corner of that view.
                int spot = tap[0].matches(".+@\\d+:\\d+") ? tap[0].lastIndexOf('@') : -1;
                View view = back || asked != null || planned != null ? null
                        : find(activity, spot < 0 ? tap[0] : tap[0].substring(0, spot));
                if (!back && asked == null && planned == null && view == null) break;
                System.out.println("tap " + taps.poll());
                if (back) {
                    // The back key goes to the top-most window: a popup, sheet or dialog, else the screen.
                    List<View> windows = windows(activity);
                    View top = windows.get(windows.size() - 1);
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else if (asked != null) {
                    // The system's permission dialog: its button grants or denies what the screen
                    // asked for, and the screen gets the answer with its request's code.
                    boolean allow = tap[0].equals("allow");
                    if (allow) shadowOf(app).grantPermissions(asked.requestedPermissions);
                    else shadowOf(app).denyPermissions(asked.requestedPermissions);
                    int[] results = new int[asked.requestedPermissions.length];
                    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                    answered = asked;
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                } else if (planned != null) {
                    // The clock reaches the planned work (at its minute) and the job scheduler starts
                    // it. The app reads the clock through java.util's Date and Calendar, which keep
                    // the real time, so the device's clock is moved there as AdzanTest moves it: by
                    // its zone (named as Android names a fixed offset, so that ICU's dates follow),
                    // in which the app's day schedule is made again.
                    long now = System.currentTimeMillis();
                    int minutes = TimeZone.getDefault().getOffset(now) / 60000
                            + (int) Math.max(0, (planned.calculateNextRunTime() - now + 59999) / 60000);
                    TimeZone.setDefault(new SimpleTimeZone(minutes * 60000, String.format("GMT%s%02d:%02d",
                            minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
                    android.icu.util.TimeZone.setICUDefault(null);
                    PrayerSchedule.reset();
                    WorkManagerImpl.getInstance(app).startWork(new StartStopToken(WorkSpecKt.generationalId(planned)));
                } else if (spot >= 0) {
                    touch(view, tap[0].substring(spot + 1).split(":"));
                } else if (tap.length == 2) {
                    // id=text types the text into that field.
                    ((TextView) view).setText(tap[1]);
                } else {
                    tap(view);
                }
                next = settle(app, 3000);
                // A screen that finished uncovers the one it was started from.
                while (next == null && stack.size() > 1 && stack.peek().get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                    stack.peek().restart().resume();
                    next = settle(app, 3000);
                }
                if (next == null) show(stack.peek().get(), ++step);
            }
            intent = next;
        }
    }

    /** The screen's windows, bottom first: its own, then the dialogs, sheets and popups it opened. */
    private static List<View> windows(Activity activity) {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        int own = views.indexOf(activity.getWindow().getDecorView());
        List<View> shown = new ArrayList<>();
        for (View view : views.subList(Math.max(own, 0), views.size())) if (view.isShown()) shown.add(view);
        return shown;
    }

    /** The screen's last permission request while the system's dialog for it is up, else null. */
    private static ShadowActivity.PermissionsRequest asked(Activity activity) {
        ShadowActivity.PermissionsRequest last = shadowOf(activity).getLastRequestedPermission();
        return last == answered ? null : last;
    }

    /** The work the app planned with WorkManager that runs first, else null. */
    private static WorkSpec planned(Application app) throws Exception {
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        // Room reads off the main thread.
        return CompletableFuture.supplyAsync(() -> work.getWorkDatabase().workSpecDao().getScheduledWork()).get()
                .stream().min(Comparator.comparingLong(WorkSpec::calculateNextRunTime)).orElse(null);
    }

    /**
     * The view of that id name (or else showing that text) in the top-most window holding one. As a
     * finger would, the top window's list is swiped down, then back up, until it shows the view.
     */
    private static View find(Activity activity, String name) {
        // Resources read a name of digits as the id itself, so such a name is a view's text.
        int id = name.matches("\\d+") ? 0 : activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View list = null;
        for (int direction = 1, swipe = 0; swipe < 300; swipe++) {
            List<View> windows = windows(activity);
            for (int i = windows.size() - 1; i >= 0; i--) {
                View view = id != 0 ? windows.get(i).findViewById(id) : withText(windows.get(i), name);
                if (view == null || !onScreen(view)) continue;
                // A view swiped up into sight is brought on to the list's upper third.
                if (list != null && direction > 0) {
                    int[] at = new int[2], top = new int[2];
                    view.getLocationOnScreen(at);
                    list.getLocationOnScreen(top);
                    swipe(list, Math.max(0, at[1] - top[1] - list.getHeight() / 3));
                }
                return view;
            }
            list = scrollable(windows.get(windows.size() - 1), direction);
            if (list == null && direction < 0) return null;
            if (list == null) direction = -1;
            else swipe(list, direction * list.getHeight() / 2);
        }
        return null;
    }

    private static void swipe(View list, int dy) {
        if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(dy);
        else list.scrollBy(0, dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shown and not scrolled or paged off the screen, so that a finger can reach it. */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The first list (or other scrolling view) on the screen that can still scroll that way. */
    private static View scrollable(View view, int direction) {
        if (!onScreen(view)) return null;
        if (view.canScrollVertically(direction)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i), direction);
            if (found != null) return found;
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && onScreen(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** As a finger would: the tap lands on the nearest clickable view around it, or on its list row. */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A finger's touch, down then up, at x, y dp from the view's top left corner, through its window. */
    private static void touch(View view, String[] spot) {
        float density = view.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + Integer.parseInt(spot[0]) * density, y = at[1] + Integer.parseInt(spot[1]) * density;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Runs the main looper (and waits for worker threads) until a screen is started or time ends. At
     * each step the compass gives a reading and each shown window is drawn, as on the phone, where a
     * drawer slides and a view animates as it is drawn.
     */
    private static Intent settle(Application app, long millis) throws InterruptedException, IOException {
        long end = System.currentTimeMillis() + millis;
        SensorManager sensors = app.getSystemService(SensorManager.class);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Lying flat, top toward north: gravity along the screen's z axis, the earth's field
            // toward its top and into the ground.
            read(sensors, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
            read(sensors, Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (window.isShown() && window.getWidth() > 0 && window.getHeight() > 0) window.draw(new Canvas(
                        Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // The system's permission dialog is no screen of the app: the allow and deny taps answer it.
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                if (app.getPackageManager().resolveActivity(next, 0) != null) return next;
                // No screen of the app answers it: the phone's share sheet, store or settings do.
                handOver(app, next);
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * The phone's part for what the app hands it: prints the action (and the share sheet's title),
     * the type, the text and the address or package, and keeps a shared file beside the PNGs.
     */
    private static void handOver(Application app, Intent intent) throws IOException {
        StringBuilder line = new StringBuilder("   phone: ").append(intent.getAction());
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            line.append(" \"").append(intent.getCharSequenceExtra(Intent.EXTRA_TITLE)).append("\"");
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            line.append(": ").append(intent.getAction());
        }
        for (Object part : new Object[] {intent.getType(), intent.getData(), intent.getPackage()}) {
            if (part != null) line.append(' ').append(part);
        }
        System.out.println(line);
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text != null) System.out.println(text.toString().replaceAll("(?m)^(?=.)", "      "));
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        if (stream != null) {
            File file = new File(dir, stream.getLastPathSegment());
            try (InputStream in = app.getContentResolver().openInputStream(stream)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            System.out.println("      saved " + file.getPath());
        }
    }

    private static void read(SensorManager sensors, int type, float... values) {
        Sensor sensor = sensors.getDefaultSensor(type);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(System.nanoTime()).build(), sensor);
    }

    private static void show(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + step + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        StringBuilder text = new StringBuilder();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (View window : windows(activity)) {
            collect(window, text);
            // Each window where the window manager puts it: by its gravity and offsets.
            Rect at = new Rect();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), screen, params.x, params.y, at);
            // The window manager keeps a window on the screen.
            at.offsetTo(Math.max(0, Math.min(at.left, screen.right - at.width())),
                    Math.max(0, Math.min(at.top, screen.bottom - at.height())));
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        System.out.print(text);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Notification notice : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (notices.add(notice)) System.out.println("   notification: " + notice.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + notice.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        ShadowActivity.PermissionsRequest asked = asked(activity);
        if (asked != null) System.out.println("   permission dialog: " + String.join(", ", asked.requestedPermissions));
        File png = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
