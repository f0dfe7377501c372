package com.pro.line.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

/** What the screen tests share: the shipped databases where the splash copies them, and the looper. */
public final class TestScreens {

    private TestScreens() {}

    public static void copyDatabases() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"alquran_database.db", "data_user.db", "tambahan_tafsir.db"}) {
            File file = app.getDatabasePath(name);
            file.getParentFile().mkdirs();
            try (InputStream in = app.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
        }
    }

    /** A bare screen to start others from, as the app's screens do. */
    public static android.app.Activity host() {
        return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /** A field of an object (a screen's binding, a binding's view) read as the code reads it. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The text that a share intent carries, from the chooser the app started. */
    public static String sharedText(Intent chooser) {
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return (inner != null ? inner : chooser).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The length of a sound file on disk, as the media framework reads it; none for a missing file. */
    public static ShadowMediaPlayer.MediaInfo soundLength(DataSource source) {
        try {
            java.lang.reflect.Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            File file = new File((String) path.get(source));
            if (!file.isFile()) return null;
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            return new ShadowMediaPlayer.MediaInfo((int) (format.getFrameLength() * 1000 / format.getFormat().getFrameRate()), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the main looper (and lets worker threads finish) for about the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The screen the app started last, after running the looper until one is started. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** Taps the nearest view holding a click listener at or above v, then runs the looper. */
    public static void tap(View v) throws Exception {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle(500);
    }

    /** The first shown TextView under root whose text contains part. */
    public static TextView findText(View root, String part) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the link over the given text inside a TextView. */
    public static void tapLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(link);
        ClickableSpan[] spans = text.getSpans(at, at + link.length(), ClickableSpan.class);
        spans[0].onClick(view);
    }
}
