/*
 * Holds a stack of stickers drawn over the layout's children and lets the user move, scale, rotate
 * and delete the selected one. dispatchDraw paints every sticker in list order, then outlines the
 * current sticker and places reload, zoom and delete icons on three of its corners. onTouchEvent
 * sets touchMode on the first press, from an icon hit or the sticker under the finger, and
 * snapshots that sticker's matrix into savedMatrix. handleMove rebuilds the matrix from that
 * snapshot on each move, and on lift applyTouchAction reports the result through
 * OnStickerOperationListener. setLocked(true) hides the outline and icons and hands touches to
 * FrameLayout.
 */
package com.pro.line.quran.shareayat.dragtextview;

import sticker.Sticker;

import sticker.StickerIcon;

import sticker.TextSticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;

import java.util.ArrayList;
import java.util.List;

public class KatabagusView extends FrameLayout {
    private static final String TAG = "StickerView";

    /**
     * Baselines taken when a zoom starts: the finger spread or the centre-to-touch distance, and
     * its angle in degrees.
     */
    private float startDistance = 0;
    private float startAngle = 0;
    /**
     * Drawing order: later entries are painted on top and are found first by findStickerAt.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private final StickerIcon deleteIcon;
    private final StickerIcon zoomIcon;
    private final StickerIcon reloadIcon;
    /**
     * Records the view's bounds, relative to its parent, on each changed layout.
     */
    private final RectF viewRect;
    private float downX;
    private float downY;
    private TouchMode touchMode = TouchMode.NONE;
    /**
     * savedMatrix holds the sticker's matrix from the press; transformMatrix is scratch space
     * rebuilt from it on each move, so errors do not build up across moves.
     */
    private final Matrix savedMatrix;
    private final Matrix transformMatrix;
    private OnStickerOperationListener operationListener;
    /**
     * Selected sticker; it gets the outline and icons and is the target of all gestures.
     */
    @Nullable
    private Sticker currentSticker;
    /**
     * Pivot for scaling and rotation: the midpoint between two fingers, or the sticker centre for
     * icon zoom.
     */
    private PointF midPoint;
    /**
     * Start distance minus the current one, set during zooms and used to size the text.
     */
    private float oldDistance;
    private boolean locked;
    public KatabagusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public KatabagusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.two_dp));
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.md_theme_onPrimary));
        borderPaint.setAlpha(192);
        savedMatrix = new Matrix();
        transformMatrix = new Matrix();
        viewRect = new RectF();

        deleteIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_crop_shape_delete));
        zoomIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_crop_shape_rotate_22));
        reloadIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_crop_shape_edit));
    }
    private static float distance(float x0, float y0, float x1, float y1) {
        double dx = x0 - x1;
        double dy = y0 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Uses pointer indexes 0 and 1, and returns 0 when fewer than two pointers are down.
     */
    private static float pointerDistance(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; subtracting two
     * of these readings gives the twist of the fingers.
     */
    private static float pointerAngle(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);

        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
    private PointF getStickerCenter() {
        if (currentSticker == null) {
            return new PointF(); // avoid NullPointerException
        }
        return currentSticker.getCenterPoint();
    }

    private static PointF midPointOf(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return new PointF();
        }
        float x = (event.getX(0) + event.getX(1)) / 2f;
        float y = (event.getY(0) + event.getY(1)) / 2f;
        return new PointF(x, y);
    }
    /**
     * The angle is measured from (cx, cy) to (px, py). Callers pass the sticker centre as (px, py)
     * and the touch as (cx, cy), both at the press and during moves, so the difference between two
     * readings is still the finger's rotation around the centre.
     */
    private static float angleBetween(float px, float py, float cx, float cy) {
        float dx = px - cx;
        float dy = py - cy;
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
    private float getOldDistance() {
        return oldDistance;
    }

    /**
     * A press counts as a hit when it lies within twice StickerIcon.getRadius() of the icon
     * centre, tested on the squared distance.
     */
    private boolean isIconTouched(StickerIcon icon) {
        float dx = icon.getX() - downX;
        float dy = icon.getY() - downY;
        return dx * dx + dy * dy <= Math.pow(StickerIcon.getRadius() + StickerIcon.getRadius(), 2);
    }

    /**
     * Centres the sticker by translating its matrix: a 400 px wide sticker in a 1080 px view moves
     * right by 340. The view's current size is used, so before layout, with size 0, the sticker is
     * shifted up and left by half its size. A null sticker is logged and ignored. The new sticker
     * becomes current and goes to the end of the list, so it is drawn on top.
     */
    public void addSticker(Sticker sticker) {
        if (sticker == null) {
            Log.i(TAG, "Sticker to be added is null!");
            return;
        }
        float dx = (getWidth() - sticker.getWidth()) / 2f;
        float dy = (getHeight() - sticker.getHeight()) / 2f;
        sticker.getMatrix().postTranslate(dx, dy);

        currentSticker = sticker;
        stickers.add(sticker);
        invalidate();
    }
    /**
     * Places the icon's centre on (cx, cy); the rotation is by 0 degrees, so icons stay upright
     * whatever the sticker's angle.
     */
    private static void positionIcon(StickerIcon icon, float cx, float cy) {
        icon.setX(cx);
        icon.setY(cy);
        icon.getMatrix().reset();
        icon.getMatrix().postRotate(0f, icon.getWidth() / 2f, icon.getHeight() / 2f);
        icon.getMatrix().postTranslate(cx - icon.getWidth() / 2f, cy - icon.getHeight() / 2f);
    }

    private void drawContent(@NonNull Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }

        // The outline and icons appear only for a selected sticker while unlocked. Icon positions
        // change only here, so the hit tests in onTouchEvent use the corners from the last frame.
        if (currentSticker != null && !locked) {
            float[] pts = getStickerPoints(currentSticker);
            // The bound points are four corners stored as x,y pairs; the edges join 0-1, 1-3, 3-2
            // and 2-0, so corner 3 is opposite corner 0.
            float x0 = pts[0], y0 = pts[1],
                    x1 = pts[2], y1 = pts[3],
                    x2 = pts[4], y2 = pts[5],
                    x3 = pts[6], y3 = pts[7];

            // Draw rectangle edges
            canvas.drawLine(x0, y0, x1, y1, borderPaint);
            canvas.drawLine(x0, y0, x2, y2, borderPaint);
            canvas.drawLine(x1, y1, x3, y3, borderPaint);
            canvas.drawLine(x3, y3, x2, y2, borderPaint);

            // Draw icons
            positionIcon(reloadIcon, x0, y0);
            reloadIcon.draw(canvas);

            // Reload sits on corner 0, zoom on corner 2 and delete on corner 3.
            positionIcon(zoomIcon, x2, y2);
            zoomIcon.draw(canvas);

            positionIcon(deleteIcon, x3, y3);
            deleteIcon.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Children are drawn first, so the stickers and their outline cover them.
     */
    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
            super.dispatchDraw(canvas);
            drawContent(canvas);
    }
    /**
     * Searches from the end of the list so the topmost sticker under the press wins; returns null
     * when no sticker contains the point, which clears the selection.
     */
    private Sticker findStickerAt() {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickerContains(stickers.get(i), downX, downY)) {
                return stickers.get(i);
            }
        }
        return null;
    }
    private static boolean stickerContains(Sticker sticker, float x, float y) {
        return sticker.contains(x, y);
    }
    /**
     * Without a sticker it returns eight zeros, which puts all corners at the origin.
     */
    private static float[] getStickerPoints(@Nullable Sticker sticker) {
        if (sticker == null) {
            return new float[8];
        } else {
            return sticker.getBoundPoints();
        }
    }
    /**
     * Stores d2 minus d1, that is the start distance minus the current one: spreading from 200 to
     * 300 gives -100.
     */
    private void setOldDistance(float d1, float d2) {
        oldDistance = d2 - d1;
    }
    /**
     * Runs on lift only when a sticker is selected. For DELETE the listener is told before the
     * sticker is removed and released, so it can still read it, and the selection is then cleared.
     * RELOAD and the zoom and drag modes only notify the listener.
     */
    private void applyTouchAction() {
        switch (touchMode) {
            case DELETE:
                if (operationListener != null) {
                    operationListener.onStickerDeleted(currentSticker);
                }
                stickers.remove(currentSticker);
                currentSticker.release();
                currentSticker = null;
                invalidate();
                break;

            case RELOAD:
                if (operationListener != null) {
                    operationListener.onStickerReloaded();
                }
                break;

            case ZOOM_WITH_TWO_FINGER:
            case ZOOM_WITH_ICON:
                if (operationListener != null) {
                    operationListener.onStickerZoomed(currentSticker);
                }
                break;

            case DRAG:
                if (operationListener != null) {
                    operationListener.onStickerMoved(currentSticker);
                }
                break;
        }
    }

    /**
     * Each case restarts from savedMatrix and applies the whole change since the press, rather
     * than adding to the previous move. Modes without a case here, such as RELOAD and DELETE,
     * leave the sticker unchanged.
     */
    private void handleMove(MotionEvent event) {
        switch (touchMode) {
            case ZOOM_WITH_TWO_FINGER:
                if (currentSticker != null) {
                    float dist = pointerDistance(event);
                    float angle = pointerAngle(event);

                    // Scale and rotate between two fingers
                    transformMatrix.set(savedMatrix);
                    // Spreading the fingers from 200 to 300 px scales by 1.5 about their midpoint;
                    // turning them from 10 to 40 degrees rotates by 30 degrees.
                    transformMatrix.postScale(
                            dist / startDistance,
                            dist / startDistance,
                            midPoint.x,
                            midPoint.y
                    );
                    transformMatrix.postRotate(angle - startAngle, midPoint.x, midPoint.y);
                    currentSticker.getMatrix().set(transformMatrix);

                    // The text resize value is the start distance minus the current one, times
                    // 0.015, so spreading from 200 to 300 passes -1.5. The cast requires the
                    // current sticker to be a TextSticker; any other Sticker type throws
                    // ClassCastException.
                    setOldDistance(dist, startDistance);
                    ((TextSticker) currentSticker).resizeText(getOldDistance() * 0.015f);

                }
                break;

            case ZOOM_WITH_ICON:
                if (currentSticker != null) {
                    // Scale comes from the finger's distance to the sticker centre compared with
                    // that distance at the press: a press 100 px from the centre dragged out to
                    // 150 px scales by 1.5.
                    float distZoom = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
                    float angleZoom = angleBetween(midPoint.x, midPoint.y, event.getX(), event.getY());

                    // Scale and rotate with single icon
                    transformMatrix.set(savedMatrix);
                    transformMatrix.postScale(
                            distZoom / startDistance,
                            distZoom / startDistance,
                            midPoint.x,
                            midPoint.y
                    );
                    transformMatrix.postRotate(angleZoom - startAngle, midPoint.x, midPoint.y);
                    currentSticker.getMatrix().set(transformMatrix);

                    // Follows the same text resize rule and TextSticker requirement as the
                    // two-finger case.
                    setOldDistance(distZoom, startDistance);
                    ((TextSticker) currentSticker).resizeText(getOldDistance() * 0.015f);

                }
                break;

            case DRAG:
                if (currentSticker != null) {
                    // Simple drag with touch
                    transformMatrix.set(savedMatrix);
                    // The offset is measured from the first press, not from the previous move.
                    transformMatrix.postTranslate(
                            event.getX() - downX,
                            event.getY() - downY
                    );
                    currentSticker.getMatrix().set(transformMatrix);
                }
                break;
        }
    }
    /**
     * While locked, touches go to FrameLayout; otherwise every event is consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked)return super.onTouchEvent(event);
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // DRAG is the default and an icon hit overrides it. The delete test does not
                // require a selected sticker, while the reload and zoom tests do.
                touchMode = TouchMode.DRAG;
                downX = event.getX();
                downY = event.getY();

                if (isIconTouched(deleteIcon)) {
                    touchMode = TouchMode.DELETE;
                }
                else if (isIconTouched(reloadIcon) && currentSticker != null) {
                    touchMode = TouchMode.RELOAD;
                    // Reload records the same baselines as zoom, but handleMove has no RELOAD
                    // case, so moving the finger leaves the sticker still.
                    midPoint = getStickerCenter();
                    startDistance = distance(midPoint.x, midPoint.y, downX, downY);
                    startAngle = angleBetween(midPoint.x, midPoint.y, downX, downY);
                }
                else if (isIconTouched(zoomIcon) && currentSticker != null) {
                    touchMode = TouchMode.ZOOM_WITH_ICON;
                    midPoint = getStickerCenter();
                    startDistance = distance(midPoint.x, midPoint.y, downX, downY);
                    startAngle = angleBetween(midPoint.x, midPoint.y, downX, downY);
                }
                else {
                    // A press away from the icons selects again: the sticker under the finger, or
                    // null on empty space.
                    currentSticker = findStickerAt();
                }

                // handleMove transforms from this snapshot; with no selection, the listener is
                // told about the empty touch instead.
                if (currentSticker != null) {
                    savedMatrix.set(currentSticker.getMatrix());
                }
                else if (operationListener != null) {
                    operationListener.onEmptyAreaTouched();
                }
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // The baselines come from pointers 0 and 1 when the second finger lands, so the
                // zoom ratio starts at 1.
                startDistance = pointerDistance(event);
                startAngle = pointerAngle(event);
                midPoint = midPointOf(event);

                // Determine if second finger is on the sticker
                if (currentSticker != null
                        && stickerContains(currentSticker, event.getX(1), event.getY(1))
                        && !isIconTouched(deleteIcon)) {
                    // Two-finger zoom begins only if the second finger, pointer index 1, lands
                    // inside the selected sticker and the first press was not on the delete icon;
                    // otherwise the current mode continues.
                    touchMode = TouchMode.ZOOM_WITH_TWO_FINGER;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == TouchMode.ZOOM_WITH_TWO_FINGER && currentSticker != null) {
                    if (operationListener != null) {
                        operationListener.onStickerMoved(currentSticker);
                    }
                }
                // Lifting either finger ends the gesture; moving the remaining finger changes
                // nothing until a new press.
                touchMode = TouchMode.NONE;
                break;

            case MotionEvent.ACTION_UP:
                // Lift reports the gesture first: a drag always fires onStickerMoved, even when it
                // turns out to be a click below.
                if (currentSticker != null) {
                    applyTouchAction();
                }

                // Distinguish click vs drag
                if (touchMode == TouchMode.DRAG
                        && Math.abs(event.getX() - downX) < 3
                        && Math.abs(event.getY() - downY) < 3
                        && currentSticker != null) {

                    // A press that stayed in DRAG and moved less than 3 px each way counts as a
                    // click; after DELETE the selection is null, so no click follows.
                    touchMode = TouchMode.CLICK;
                    if (operationListener != null) {
                        operationListener.onStickerClicked(currentSticker);
                    }
                }
                touchMode = TouchMode.NONE;
                break;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // left and top here are relative to the parent.
        if (changed) {
            viewRect.left   = left;
            viewRect.top    = top;
            viewRect.right  = right;
            viewRect.bottom = bottom;
        }
    }

    /**
     * With anim, the new sticker takes the current one's matrix and keeps its place, size and
     * angle. Otherwise the current sticker's matrix is reset, and the new one is shifted by a
     * centring offset computed from the current sticker's size. The new sticker takes the old
     * one's slot in the list; the current sticker must be in the list, since indexOf returns -1
     * otherwise and set throws.
     */
    public void replaceSticker(@Nullable Sticker sticker, boolean anim) {
        if (currentSticker != null && sticker != null) {
            if (anim) {
                sticker.getMatrix().set(this.currentSticker.getMatrix());
            } else {
                currentSticker.getMatrix().reset();
                float dx = (getWidth() - currentSticker.getWidth()) / 2f;
                float dy = (getHeight() - currentSticker.getHeight()) / 2f;
                sticker.getMatrix().postTranslate(dx, dy);
            }

            int index = stickers.indexOf(currentSticker);
            stickers.set(index, sticker);
            currentSticker = sticker;
        }
        invalidate();
    }

    /**
     * Locking hides the outline and icons and makes onTouchEvent defer to FrameLayout.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(
            @Nullable OnStickerOperationListener onStickerOperationListener) {
        this.operationListener = onStickerOperationListener;
    }

    /**
     * Does not invalidate, so the change shows on the next redraw the caller triggers.
     */
    public void rotateSticker(@NonNull Sticker sticker, float angle) {
        // The rotation is added to the sticker's own matrix, about the sticker's centre.
        PointF center = sticker.getCenterPoint();
        sticker.getMatrix().postRotate(angle, center.x, center.y);
    }

    /**
     * Requires a selected sticker; with none, release is called on null.
     */
    public void removeCurrentSticker() {
        stickers.remove(currentSticker);
        currentSticker.release();
        currentSticker = null;
        invalidate();
    }

    public Sticker getCurrentSricker(){
        if (currentSticker != null) {
            return currentSticker;
        }else return null;
    }

    /**
     * Does not redraw the view and does not add the sticker to the list.
     */
    public void setCurrentSticker(Sticker currentSticker) {
        this.currentSticker = currentSticker;
    }

    private enum TouchMode {
        NONE, DRAG, ZOOM_WITH_TWO_FINGER, ZOOM_WITH_ICON, DELETE, RELOAD, COLORIZE_TEXT, CLICK
    }

    /**
     * Callbacks fire during touch handling: onEmptyAreaTouched on a press that selects nothing,
     * onStickerMoved also when a finger lifts during a two-finger zoom, and the rest on the final
     * lift.
     */
    public interface OnStickerOperationListener {
        void onEmptyAreaTouched();
        void onStickerMoved(@NonNull Sticker sticker);
        void onStickerZoomed(@NonNull Sticker sticker);
        void onStickerDeleted(@NonNull Sticker sticker);
        void onStickerReloaded();
        void onStickerClicked(@NonNull Sticker sticker);
    }
}
