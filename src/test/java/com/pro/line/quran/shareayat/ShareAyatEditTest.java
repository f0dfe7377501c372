/*
 * Exercises the share editor's touch rules on a ShareAyatActivity opened directly with two int
 * extras, reusing settle and frames from ShareAyatActivityTest. Before each test, openEditor waits
 * for the text sticker and draws one frame so that its handles are laid out. gesture sends a down,
 * a single move and an up, then draws a frame. turnHandle builds such a gesture from the sticker's
 * corner at indexes 4 and 5 of getBoundPoints, scaled and turned about the centre. The tests cover
 * moving, zoom and tilt limits, the corner handles for font and delete, typed text through the
 * dialog, and the layer's crop edges kept inside the image.
 */
package com.pro.line.quran.shareayat;

import static com.pro.line.quran.shareayat.ShareAyatActivityTest.frames;
import static com.pro.line.quran.shareayat.ShareAyatActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.quran2.FontLoader;

import com.pro.line.quran.R;
import com.pro.line.quran.shareayat.cropper.LayerImageView;
import com.pro.line.quran.shareayat.dragtextview.KatabagusView;

import edge.CropEdge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sticker.TextSticker;

/** The editor's rules: the text sticker's move, zoom and tilt, its icons and text, the layer's bounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareAyatEditTest {

    /**
     * All three fields are set by openEditor before each test. sticker is the one shown at start;
     * later steps may replace the view's current sticker.
     */
    private ShareAyatActivity share;
    private KatabagusView canvas;
    private TextSticker sticker;

    @Before
    public void openEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareAyatActivity.class)
                .putExtra("tU6Y", 112).putExtra("yX8Q", 1);
        // setup() runs the editor through resume, so loading the sticker has begun before settle
        // waits for it.
        share = Robolectric.buildActivity(ShareAyatActivity.class, intent).setup().get();
        canvas = share.findViewById(R.id.katabagus_view);
        settle(3000, () -> canvas.getCurrentSricker() != null);
        sticker = (TextSticker) canvas.getCurrentSricker();
        // One frame draws the sticker with its handles, which the handle gestures below rely on.
        frames(canvas, 1);
    }

    private static void gesture(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp, so the move is a single jump from start to end
        // with nothing in between.
        for (Object[] step : new Object[][]{{MotionEvent.ACTION_DOWN, fromX, fromY},
                {MotionEvent.ACTION_MOVE, toX, toY}, {MotionEvent.ACTION_UP, toX, toY}}) {
            // The casts unbox each Object[] row: the action as an int and the coordinates as
            // floats.
            MotionEvent event = MotionEvent.obtain(now, now, (int) step[0], (float) step[1], (float) step[2], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // A frame after the gesture lets the view draw its new state before the caller reads
        // positions.
        frames(view, 1);
    }

    private float shownTextSize() {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        // The shown size is the base text size times the matrix scale, taken as the length of the
        // (MSCALE_X, MSKEW_Y) column so that it holds under rotation. At 10° and scale 2 the
        // entries are 2cos10° and 2sin10°, whose hypot is 2, so a 20 px size shows as 40.
        return sticker.getTextSize() * (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Where a point at the given distance and angle from the sticker's centre lies. */
    private static float[] around(PointF centre, float distance, double degrees) {
        // Angles follow screen coordinates with y pointing down, so positive degrees turn
        // clockwise on screen. For example, 90° from (100, 100) at distance 10 gives (100, 110).
        return new float[]{centre.x + distance * (float) Math.cos(Math.toRadians(degrees)),
                centre.y + distance * (float) Math.sin(Math.toRadians(degrees))};
    }

    @Test
    public void dragMovesTheText_zoomStaysWithinTheTextSizes_smallTiltsLevelOut() {
        PointF start = sticker.getCenterPoint();
        // The drag starts at the centre, on the sticker's body rather than a handle, so it moves
        // the sticker by (+40, -30).
        gesture(canvas, start.x, start.y, start.x + 40, start.y - 30);
        assertEquals(start.x + 40, sticker.getCenterPoint().x, 0.5f);
        assertEquals(start.y - 30, sticker.getCenterPoint().y, 0.5f);

        // Turning the zoom handle (bottom-left corner) by less than 2.5 degrees levels the
        // text; by 10 it stays turned.
        PointF centre = sticker.getCenterPoint();
        // Times 1 keeps the handle's distance, so only the angle changes, by 2°, which is under
        // the level-out threshold.
        turnHandle(centre, 1, 2);
        assertEquals(0f, sticker.getAngle(), 0.01f);
        // This second turn starts from the levelled sticker, so the angle goes from 0 to 10.
        turnHandle(centre, 1, 10);
        assertEquals(10f, sticker.getAngle(), 0.1f);

        // Drawn far out and back in, the text shows at most 120 and at least 6, around the same
        // centre.
        turnHandle(centre, 10, 0);
        // Times 10 would scale the text tenfold, but the shown size stops at 120, the upper zoom
        // limit.
        assertEquals(120f, shownTextSize(), 0.5f);
        // The zoom keeps the centre fixed, to within 1 px.
        assertEquals(centre.x, sticker.getCenterPoint().x, 1f);
        assertEquals(centre.y, sticker.getCenterPoint().y, 1f);
        // Times 0.01 pulls the handle almost onto the centre, and the size stops at the lower
        // limit of 6.
        turnHandle(centre, 0.01f, 0);
        assertEquals(6f, shownTextSize(), 0.2f);
    }

    /** Takes the zoom handle to times its distance from the centre, turned by degrees. */
    private void turnHandle(PointF centre, float times, double degrees) {
        // getBoundPoints gives four corners as x, y pairs; indexes 4 and 5 are the corner used as
        // the zoom handle.
        float[] corners = sticker.getBoundPoints();
        float reach = (float) Math.hypot(corners[4] - centre.x, corners[5] - centre.y);
        // atan2 gives the handle's current angle about the centre, so the degrees passed in are
        // added to where the handle is, not to 0.
        double angle = Math.toDegrees(Math.atan2(corners[5] - centre.y, corners[4] - centre.x));
        float[] to = around(centre, reach * times, angle + degrees);
        // The gesture starts exactly on the handle so that it grabs it, and ends at the scaled and
        // turned target.
        gesture(canvas, corners[4], corners[5], to[0], to[1]);
    }

    @Test
    public void reloadHandleChangesTheFont_deleteHandleRemovesTheText() {
        // The corners at indexes 0..1 and 6..7 are tapped as handles, each with a gesture whose
        // move stays in place.
        float[] corners = sticker.getBoundPoints();
        gesture(canvas, corners[0], corners[1], corners[0], corners[1]);
        // Each tap on this handle changes the font: the first gives Marcellus and the second
        // PoppinsMed. assertSame compares by identity, so FontLoader must return the same Typeface
        // object for a given name.
        assertSame(FontLoader.load(share, "Marcellus"), sticker.getTypeface());
        // The corners read before the first tap are reused, so the handle must stay in place after
        // the font change.
        gesture(canvas, corners[0], corners[1], corners[0], corners[1]);
        assertSame(FontLoader.load(share, "PoppinsMed"), sticker.getTypeface());

        gesture(canvas, corners[6], corners[7], corners[6], corners[7]);
        // With its only sticker deleted, the view has no current sticker and the editor swaps its
        // title bar for the background panel.
        assertNull(canvas.getCurrentSricker());
        // Back to the background panel, with the share button.
        assertEquals(View.VISIBLE, share.findViewById(R.id.subtitle_text).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.share_title).getVisibility());
    }

    @Test
    public void typedTextReplacesTheCurrentText_clearingRemovesIt_newTextAddsOne() {
        // share_title opens the text dialog, which is then found as the latest dialog shown.
        share.findViewById(R.id.share_title).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.queryInput);
        // The field starts with the sticker's current text, so editing begins from it.
        assertEquals(sticker.getText(), input.getText().toString());
        input.setText("Alhamdulillah");
        // No confirm button is pressed: setting the field's text is enough for the current sticker
        // to show it.
        TextSticker edited = (TextSticker) canvas.getCurrentSricker();
        assertEquals("Alhamdulillah", edited.getText());

        // After leftButton is clicked, no sticker remains.
        dialog.findViewById(R.id.leftButton).performClick();
        assertNull(canvas.getCurrentSricker());

        // share_back_button opens the dialog again, now empty because there is no current sticker.
        share.findViewById(R.id.share_back_button).performClick();
        EditText fresh = ShadowDialog.getLatestDialog().findViewById(R.id.queryInput);
        assertEquals("", fresh.getText().toString());
        fresh.setText("Bismillah");
        // Typing into the empty dialog adds a new sticker rather than bringing back the deleted
        // one.
        assertNotSame(edited, canvas.getCurrentSricker());
        assertEquals("Bismillah", ((TextSticker) canvas.getCurrentSricker()).getText());
    }

    @Test
    public void layerEdgesStayInsideTheImageAndApart_theWholeLayerKeepsItsSize() {
        // check_box shows the layer view. The CropEdge constants hold the edge coordinates as
        // shared state, which is read directly throughout.
        share.findViewById(R.id.check_box).performClick();
        LayerImageView layer = share.findViewById(R.id.layer_image_view);
        frames(layer, 1);
        float width = layer.getWidth();
        float height = layer.getHeight();
        // slide_scale, in pixels, is the least gap that the right edge keeps from the left.
        float spacing = share.getResources().getDimension(R.dimen.slide_scale);

        // The whole layer dragged far down and right keeps its size inside the image.
        float w = CropEdge.RIGHT.getCoordinate() - CropEdge.LEFT.getCoordinate();
        // The layer's width, height and centre before the drag, kept to compare its size
        // afterwards.
        float h = CropEdge.BOTTOM.getCoordinate() - CropEdge.TOP.getCoordinate();
        float cx = (CropEdge.LEFT.getCoordinate() + CropEdge.RIGHT.getCoordinate()) / 2;
        float cy = (CropEdge.TOP.getCoordinate() + CropEdge.BOTTOM.getCoordinate()) / 2;
        // Starting at the layer's centre grabs the whole layer, and moving five view sizes away
        // goes far past every edge.
        gesture(layer, cx, cy, cx + 5 * width, cy + 5 * height);
        // The layer ends flush with the view's right and bottom with its width and height
        // unchanged, so it was held inside the image rather than shrunk.
        assertEquals(width, CropEdge.RIGHT.getCoordinate(), 0.01f);
        assertEquals(height, CropEdge.BOTTOM.getCoordinate(), 0.01f);
        assertEquals(w, CropEdge.RIGHT.getCoordinate() - CropEdge.LEFT.getCoordinate(), 0.01f);
        assertEquals(h, CropEdge.BOTTOM.getCoordinate() - CropEdge.TOP.getCoordinate(), 0.01f);

        // The top-left corner pulled out past the image stops at its edges.
        gesture(layer, CropEdge.LEFT.getCoordinate(), CropEdge.TOP.getCoordinate(), -100, -100);
        // Grabbing exactly the top-left corner moves two edges, and each stops at exactly 0.
        assertEquals(0f, CropEdge.LEFT.getCoordinate(), 0f);
        assertEquals(0f, CropEdge.TOP.getCoordinate(), 0f);
        // The right side pushed past the left stops the least spacing from it.
        float middle = height / 2;
        // Dragging the right edge at mid height to x = -50, past the left edge at 0, leaves it at
        // 0 + spacing.
        gesture(layer, CropEdge.RIGHT.getCoordinate(), middle, -50, middle);
        assertEquals(spacing, CropEdge.RIGHT.getCoordinate(), 0.01f);
    }
}
