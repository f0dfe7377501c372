/*
 * Draws a movable overlay shape over the image and lets the user drag it. The shape's four sides
 * are kept in the static CropEdge constants, so every instance of this view reads and writes the
 * same coordinates. onLayout places the shape inside the image area, and onDraw paints it in the
 * style chosen by modeName with three corner icons. onTouchEvent sends a press on the edit or
 * delete icon to the OnHideLayerListener; any other press asks CropGeometry for a CropLayer, and
 * later moves update that layer through the stored offset. Touches are ignored until
 * setActiveState(true) is called.
 */
package com.pro.line.quran.shareayat.cropper;

import layer.CropLayer;

import sticker.StickerIcon;

import edge.CropEdge;

import geometry.CropGeometry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;

public class LayerImageView extends AppCompatImageView {

    /**
     * Receives edit and close requests from the corner icons; it may stay null, in which case
     * those taps do nothing but are still consumed.
     */
    private OnHideLayerListener hideListener;
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final Paint borderPaint;
    /**
     * Passed to CropGeometry.findTouchedLayer when a press begins.
     */
    private final float minSize;
    /**
     * Passed to CropLayer.updateCropWindow on each move, together with bitmapRect.
     */
    private final float minSpacing;
    private final float cornerRadius;
    /**
     * Handle icons drawn at the shape's corners; their centres are updated on every draw, so hit
     * tests use the positions from the last frame.
     */
    private final StickerIcon flipIcon;
    private final StickerIcon rotateIcon;
    private final StickerIcon closeIcon;
    /**
     * Base alpha from 0 to 255 for the fill and border paints; the stroke paint uses this value
     * plus 8.
     */
    private int layerAlpha;
    private int layerColor;
    /**
     * Set when a press lands on a layer and cleared on lift; while it is null, moves change
     * nothing.
     */
    @Nullable
    private CropLayer activeLayer;
    /**
     * Gates all touch handling and also drives showHandles through setActiveState.
     */
    private  boolean activeState = false;
    private boolean showHandles=false;
    /**
     * Selects the drawing style in drawLayer; only the six strings matched there draw a shape, and
     * any other value draws only the handles.
     */
    private String modeName="LayerMode";
    /**
     * Coordinates of the latest ACTION_DOWN; both icon hit tests and endDrag compare against this
     * point, not the lift point.
     */
    private float downX;
    private float downY;
   /**
    * Image area as of the last layout, passed as the bounds to updateCropWindow.
    */
   private RectF bitmapRect=new RectF();
    /**
     * Touch-to-edge offset filled in at press time and added to each later touch, so the edge does
     * not jump to the finger.
     */
    private final PointF dragOffset  = new PointF();
    public LayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        flipIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_crop_shape_edit));
        rotateIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_crop_shape_rotate_22));
        closeIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_crop_shape_delete));

        Resources res = context.getResources();

        layerAlpha = 88;
        layerColor = ContextCompat.getColor(getContext(), R.color.md_theme_onPrimary);

        cornerRadius = res.getDimension(R.dimen.grow_restrained_rect_button_padding);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.one_dp));
        borderPaint.setColor(layerColor);
        borderPaint.setAlpha(layerAlpha);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.two_dp));
        strokePaint.setColor(layerColor);
        strokePaint.setAlpha(layerAlpha + 8);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(layerColor);
        fillPaint.setAlpha(layerAlpha);

        minSize  = res.getDimension(R.dimen.two_ten_dpi);
        minSpacing = res.getDimension(R.dimen.slide_scale);
    }


    /**
     * Counts a hit when the press lies within twice StickerIcon.getRadius() of the icon centre,
     * compared squared to avoid a square root; with a radius of 20, a press 39 px away hits and
     * one 41 px away misses.
     */
    private boolean isIconHit(final StickerIcon icon) {
        float dx = icon.getX() - downX;
        float dy = icon.getY() - downY;
        return dx * dx + dy * dy <= Math.pow(StickerIcon.getRadius() + StickerIcon.getRadius(), 2);
    }

    /**
     * Stores the centre for hit testing and rebuilds the matrix as a pure translation that puts
     * the drawable's centre on (cx, cy); the reset drops any earlier placement.
     */
    private static void positionIcon(StickerIcon icon, float cx, float cy) {
        icon.setX(cx);
        icon.setY(cy);
        icon.getMatrix().reset();
        icon.getMatrix().postTranslate(cx - icon.getWidth() / 2f, cy - icon.getHeight() / 2f);
    }

    /**
     * Reads the shared edge coordinates fresh on each draw, so a move followed by invalidate is
     * enough to repaint the shape at its new place.
     */
    private void drawLayer(@NonNull Canvas canvas) {
        float right = CropEdge.RIGHT.getCoordinate();
        float top = CropEdge.TOP.getCoordinate();
        float left = CropEdge.LEFT.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();
        RectF rect = new RectF(left, top, right, bottom);

        switch (modeName) {
            case "LayerMode":
                canvas.drawRoundRect(rect, 0, 0, fillPaint);
                canvas.drawRoundRect(rect, 0, 0, strokePaint);
                break;
            case "LayerModeRound":
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
                break;
            // The line modes draw only two sides: LineMode draws the top and bottom, LineMode2 the
            // left and right.
            case "LineMode":
                canvas.drawLine(right, top, left, top, borderPaint);
                canvas.drawLine(right, bottom, left, bottom, borderPaint);
                break;
            case "LineMode2":
                canvas.drawLine(right, top, right, bottom, borderPaint);
                canvas.drawLine(left, top, left, bottom, borderPaint);
                break;
            case "BorderMode":
                canvas.drawRoundRect(rect, 0, 0, borderPaint);
                break;
            case "BorderModeRound":
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
                break;
        }

        // Drawing also repositions the icons for the next touch test: close on the top-right
        // corner, rotate on the bottom-right and edit on the bottom-left.
        if (showHandles) {
            positionIcon(closeIcon, right, top);
            closeIcon.draw(canvas);

            positionIcon(rotateIcon, right, bottom);
            rotateIcon.draw(canvas);

            positionIcon(flipIcon, left, bottom);
            flipIcon.draw(canvas);
        }
    }

    public void setOnHideLayer(OnHideLayerListener listener) {
        this.hideListener = listener;
    }

    public interface OnHideLayerListener {
        void onEditRequested();
        void onCloseRequested();
    }

    /**
     * Runs on every layout pass and resets the shape, so any position set by dragging is
     * overwritten. The shape is inset by 5% of the width on each side and 25% of the height at top
     * and bottom: for a 1000 by 800 area starting at 0,0, the edges become left 50, right 950, top
     * 200 and bottom 600.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bitmapRect = getBitmapRect();
        CropEdge.LEFT.setCoordinate(bitmapRect.left + (bitmapRect.width() * 0.05f));
        CropEdge.TOP.setCoordinate(bitmapRect.top + (bitmapRect.height() * 0.25f));
        CropEdge.RIGHT.setCoordinate(bitmapRect.right - (bitmapRect.width() * 0.05f));
        CropEdge.BOTTOM.setCoordinate(bitmapRect.bottom - (bitmapRect.height() * 0.25f));
    }

    /**
     * Builds the area from the view's own transform. Its size is the view size times the matrix
     * scale, its origin is the translation clamped to at least 0, and the far sides are clipped to
     * the view size. With an identity matrix and a 1000 by 800 view the result is 0,0,1000,800;
     * with scaleX 0.5 and transX 100 the horizontal span is 100 to 600.
     */
    private RectF getBitmapRect() {
        final float[] matrixValues = new float[9];
        getMatrix().getValues(matrixValues);

        final float scaleX = matrixValues[Matrix.MSCALE_X];
        final float scaleY = matrixValues[Matrix.MSCALE_Y];
        final float transX = matrixValues[Matrix.MTRANS_X];
        final float transY = matrixValues[Matrix.MTRANS_Y];

        final int bw = Math.round(getWidth() * scaleX);
        final int bh = Math.round(getHeight() * scaleY);

        final float drawLeft   = Math.max(transX, 0);
        final float drawTop    = Math.max(transY, 0);
        final float drawRight  = Math.min(bw + drawLeft, getWidth());
        final float drawBottom = Math.min(bh + drawTop, getHeight());
        return new RectF(drawLeft, drawTop, drawRight, drawBottom);
    }

    /**
     * Snapshots the four edges, picks the layer under the touch and records its offset. Handles
     * appear only when a layer was found; a miss leaves activeLayer null, so moveLayer ignores the
     * rest of the gesture.
     */
    private void startLayerDrag(float touchX, float touchY) {

        float l = CropEdge.LEFT.getCoordinate();
        float t = CropEdge.TOP.getCoordinate();
        float r = CropEdge.RIGHT.getCoordinate();
        float btm = CropEdge.BOTTOM.getCoordinate();

        // Determine which edge handle is being touched
        activeLayer = CropGeometry.findTouchedLayer(touchX, touchY, l, t, r, btm, minSize);

        if (activeLayer != null) {
            // Record the touch-to-edge offset
            CropGeometry.computeTouchOffset(
                    activeLayer, touchX, touchY,
                    l, t, r, btm, dragOffset
            );
            showHandles = true;
            invalidate();
        }
    }

    /**
     * Moves the chosen layer to the finger position plus the press offset; the new coordinates
     * appear on the next draw.
     */
    private void moveLayer(float touchX, float touchY) {
        if (activeLayer == null) return;
        activeLayer.updateCropWindow(touchX  + dragOffset.x, touchY  + dragOffset.y, bitmapRect, minSpacing);
        invalidate();
    }

    /**
     * After a drag the handles stay visible. After a press that found no layer the handles are
     * hidden, unless the press was on the close icon and not on the rotate icon.
     */
    private void endDrag() {
        if (activeLayer != null) {
            activeLayer = null;
        }
        else {
            if (!isIconHit(closeIcon) || isIconHit(rotateIcon)) {
                showHandles = false;
            }
        }
        invalidate();
    }

    public int getLayerAlpha() {
        return layerAlpha;
    }

    /**
     * Paint.setColor also replaces the alpha, so each paint's alpha is set again after its colour;
     * otherwise the colour's own alpha would be used.
     */
    public void setLayerColor(int color) {
        layerColor = color;
        fillPaint.setColor(layerColor);
        fillPaint.setAlpha(layerAlpha);
        strokePaint.setColor(layerColor);
        strokePaint.setAlpha(layerAlpha + 8);
        borderPaint.setColor(layerColor);
        borderPaint.setAlpha(layerAlpha);
        invalidate();
    }

    /**
     * With the default of 88, the fill and border get alpha 88 and the stroke gets 96.
     */
    public void setLayerAlpha(int alpha) {
        layerAlpha = alpha;
        fillPaint.setAlpha(layerAlpha);
        borderPaint.setAlpha(layerAlpha);
        strokePaint.setAlpha(layerAlpha + 8);
        invalidate();
    }

    public String getModeName() {
        return modeName;
    }


    public void setModeName(String modeName) {
        this.modeName = modeName;
        invalidate();
    }

    public boolean getActiveState() {
        return activeState;
    }

    /**
     * Handles follow the active state, so activating shows them at once and deactivating hides
     * them.
     */
    public void setActiveState(boolean activeState) {
        this.activeState = activeState;
        showHandles = activeState;
        invalidate();
    }

    /**
     * Returns false while inactive so the press can reach other views. The edit icon is tested
     * before the close icon, and both only while handles show; any other press starts a drag.
     * Actions not matched below return false.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
            if (!activeState)return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    if (showHandles && isIconHit(flipIcon)){
                        if (hideListener != null) {
                            hideListener.onEditRequested();
                        }

                    } else if (showHandles && isIconHit(closeIcon)){
                        if (hideListener != null) {
                            hideListener.onCloseRequested();
                        }
                    }else {
                        startLayerDrag(event.getX(), event.getY());
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    moveLayer(event.getX(), event.getY());
                    // Keeps the parent from taking over the gesture once the finger moves; the
                    // flag is released on lift or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    endDrag();
                    return true;
            }
        return false;
    }

    /**
     * Paints the image first through super, then draws the shape and handles over it.
     */
    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);
        drawLayer(canvas);
    }

}
