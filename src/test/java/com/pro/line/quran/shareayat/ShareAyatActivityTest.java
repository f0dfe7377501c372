/*
 * Drives the share-ayah flow end to end under Robolectric, with native graphics on a 360x640 dp
 * xhdpi screen. The reader gets an ayah action over EventBus, and its sheet's button starts
 * ShareAyatActivity, which shows the ayah text as a sticker on a KatabagusView. A tap beside the
 * sticker brings up the background strip; the third background is picked and the subtitle_text
 * view's click exports the view. The test then checks the chooser's ACTION_SEND intent, the single
 * WebP file in the cache directory, its size, its background colour and that near-white text
 * pixels lie on the sticker's row. The helpers settle and frames pump the main looper and are
 * reused by ShareAyatEditTest.
 */
package com.pro.line.quran.shareayat;

import com.pro.line.quran.TestScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.LayoutConfig;

import com.pro.line.quran.R;
import com.pro.line.quran.reader.AlQuranActivity;
import com.pro.line.quran.shareayat.dragtextview.KatabagusView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import sticker.TextSticker;

/** The job: the reader's ayah action opens the editor, a background is picked, the image is sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareAyatActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the activities built later find their databases and the local
        // server already up.
        TestScreens.copyDatabases();
        server.LocalServer.start();
    }

    /** Runs the main looper while worker threads (Glide, the server) answer, until done holds. */
    static void settle(long millis, java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline uses the wall clock, not the looper's clock: idleFor only advances the
        // paused main looper's virtual time, while worker threads need real time, hence the
        // Thread.sleep in each round.
        long end = System.currentTimeMillis() + millis;
        // A done check of () -> false simply waits the full time. Otherwise the loop returns as
        // soon as done holds, and at the deadline it gives up without error, leaving the caller's
        // assertions to fail.
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Compares colours channel by channel with a tolerance below 8 and ignores alpha, because the
     * exported image is encoded and decoded again. For example, 0xff808080 against 0xff858080
     * passes (a difference of 5), while a difference of 8 fails.
     */
    private static void assertSameColour(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 8
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    /** Draws the view as the screen's frames would, time passing between them. */
    static void frames(View view, int count) {
        for (int i = 0; i < count; i++) {
            // Drawing into a throwaway bitmap of the view's size runs the view's draw code as a
            // real frame would. A view with zero width or height would make createBitmap throw.
            view.draw(new android.graphics.Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
            // Each frame advances 200 ms of looper time, so three frames move animations 600 ms
            // forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event whose down time equals its event time; dispatchTouchEvent routes
        // it through the view's touch handling, and the event is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void readerAyahActionComposesTheImageAndSendsItAsWebp() throws Exception {
        Intent open = new Intent(app, AlQuranActivity.class).putExtra("qP4S", 1).putExtra("hR0M", 2).putExtra("aE9F", true);
        // setup() takes the reader through create, start, postCreate and resume, so it is fully
        // shown before the action is posted.
        AlQuranActivity reader = Robolectric.buildActivity(AlQuranActivity.class, open).setup().get();
        // The reader takes an ayah action a second after the last (the first counts from clock 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reader is expected to take this LayoutConfig from the default EventBus and open its
        // action sheet.
        LayoutConfig action = new LayoutConfig();
        action.setName("qD2U");
        action.setValues(new int[]{1, 2, 1, 1, 1});
        EventBus.getDefault().post(action);
        // A fixed half-second wait, since no condition here marks the sheet's arrival.
        settle(500, () -> false);
        // The sheet is looked up by its fragment tag. It is null if the action was not taken, for
        // example when it came within a second of the last one.
        DialogFragment sheet = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("sE7G3Nh");
        sheet.getDialog().findViewById(2131361917).performClick();
        // getNextStartedActivity removes the oldest recorded start, so the later lookup sees only
        // the chooser started after it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareAyatActivity.class.getName(), started.getComponent().getClassName());

        // The editor is built from the very intent the sheet sent, so its extras come from the
        // reader.
        ShareAyatActivity share = Robolectric.buildActivity(ShareAyatActivity.class, started).setup().get();
        KatabagusView canvas = share.findViewById(R.id.katabagus_view);
        // The text sticker appears asynchronously, so this waits up to 3 s for the view to report
        // a current sticker.
        settle(3000, () -> canvas.getCurrentSricker() != null);
        TextSticker text = (TextSticker) canvas.getCurrentSricker();
        // The expected text is the translation line, a newline and the surah reference, all taken
        // from the sample database copied in setUp.
        assertEquals("[contoh] Terjemahan Kemenag 1990 1:2\n(QS. Al-Fatihah: 2)", text.getText());

        // Touching beside the text (once it has been drawn with its handles) shows the
        // backgrounds; the third one is picked.
        frames(canvas, 1);
        // The tap lands 20 px in from the bottom-left corner, beside the sticker rather than on
        // it.
        touch(canvas, MotionEvent.ACTION_DOWN, 20, canvas.getHeight() - 20);
        touch(canvas, MotionEvent.ACTION_UP, 20, canvas.getHeight() - 20);
        RecyclerView strip = share.findViewById(R.id.share_recycler_view);
        settle(500, () -> false);
        // The strip offers as many backgrounds as the share_background_count integer resource
        // says.
        assertEquals(app.getResources().getInteger(R.integer.share_background_count), strip.getAdapter().getItemCount());
        // Position 2 is the third background; it has a view holder only because the strip was laid
        // out during the settle above.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        View spinner = share.findViewById(R.id.progress_bar);
        // The spinner turning GONE marks the picked background as loaded, and up to 5 s is allowed
        // for the worker threads.
        settle(5000, () -> spinner.getVisibility() == View.GONE);
        assertEquals(View.GONE, spinner.getVisibility());
        // A few frames, so the background's cross-fade has ended when the view is exported.
        frames(canvas, 3);

        // The activity started next is the chooser, which wraps the actual send intent in
        // EXTRA_INTENT.
        share.findViewById(R.id.subtitle_text).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        assertEquals("com.pro.line.quran.fileprovider", uri.getAuthority());

        // Exactly one share_ayat_*.webp file in the cache directory shows that the export wrote a
        // single file, and the URI's path must end with its name.
        File[] written = app.getCacheDir().listFiles((dir, name) -> name.startsWith("share_ayat_") && name.endsWith(".webp"));
        assertEquals(1, written.length);
        assertTrue(uri.getPath().endsWith(written[0].getName()));
        byte[] webp = java.nio.file.Files.readAllBytes(written[0].toPath());
        // A WebP file is a RIFF container whose bytes 8..11 hold the ASCII tag WEBP, so this
        // checks the format and not just the file name.
        assertEquals("WEBP", new String(webp, 8, 4, java.nio.charset.StandardCharsets.US_ASCII));
        Bitmap image = BitmapFactory.decodeByteArray(webp, 0, webp.length);
        // The decoded image has the view's own pixel size, so it is a one-to-one export of the
        // canvas.
        assertEquals(canvas.getWidth(), image.getWidth());
        assertEquals(canvas.getHeight(), image.getHeight());
        // The background shown and exported is the picked thumbnail's image, under the text.
        Bitmap thumb = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                strip.findViewHolderForAdapterPosition(2).itemView).getDrawable()).getBitmap();
        // The thumbnail's centre pixel gives the background's colour. Pixel (4, height - 4) sits
        // in the bottom-left corner, away from the text, where only the background should show.
        assertSameColour(thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2), image.getPixel(4, image.getHeight() - 4));
        int white = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            // Scans the whole row through the sticker's centre, counting pixels whose three
            // channels all exceed 240. At least one near-white pixel there is taken as text drawn
            // over the background.
            int pixel = image.getPixel(x, (int) text.getCenterPoint().y);
            if (Color.red(pixel) > 240 && Color.green(pixel) > 240 && Color.blue(pixel) > 240) white++;
        }
        assertTrue("no text on the image", white > 0);
    }
}
