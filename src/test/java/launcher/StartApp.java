package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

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
import java.time.Duration;

/**
 * Starts the app as the phone's launcher would: SplashScreenConfig (or -Dactivity=<class> with
 * -Dextras=key=int,key=text,... as `am start` would), then follows every screen it starts. For
 * each screen it prints the name and the visible text and saves target/screens/N-Name.png.
 * -Dtap=<view id name>[,<view id name>...] taps those views in turn, each on the first screen that
 * shows it (e.g. count_view, the first-run "Mulai", then home_quran). The local stand-in server (stubs/server) runs meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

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
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int step = 1; intent != null && step <= 8; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = settle(app, 3000);
            show(activity, dir, step);
            if (next == null && !taps.isEmpty()) {
                int id = activity.getResources().getIdentifier(taps.peek(), "id", activity.getPackageName());
                View view = id == 0 ? null : activity.findViewById(id);
                if (view != null && view.isShown()) {
                    System.out.println("tap " + taps.poll());
                    // As a finger would: the tap lands on the nearest clickable view around it.
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                    next = settle(app, 3000);
                }
            }
            intent = next;
        }
    }

    /** Runs the main looper (and waits for worker threads) until a screen is started or time ends. */
    private static Intent settle(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity activity, File dir, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + step + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.print(text);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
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
