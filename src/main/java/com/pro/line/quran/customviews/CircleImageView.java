/*
 * Draws an image clipped to a circle, with an optional border ring and background fill, by
 * painting the drawable's bitmap through a BitmapShader instead of letting ImageView draw it.
 * Image setters, padding changes and size changes all lead to reloadBitmap or setupShader, which
 * rebuild the paints, the square viewBounds, the inset imageBounds and the center-crop shader
 * matrix. onDraw only reads that cached geometry. setupShader records a pendingUpdate until
 * initialize has run, and skips work until the view has a size. Touches outside the circle are
 * dropped, and the outline provider gives a matching circular outline; disabling the
 * transformation falls back to plain ImageView drawing and touch handling.
 */
package com.pro.line.quran.customviews;

import com.pro.line.quran.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    /**
     * The scale type is fixed because the shader matrix always does its own center crop;
     * setScaleType rejects any other value.
     */
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * viewBounds is the full padded square and imageBounds the square the bitmap fills; both are
     * recomputed in setupShader and read by onDraw, the outline provider and the touch test.
     */
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint circleBackgroundPaint = new Paint();
    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Radii derived in setupShader: imageRadius sizes the image and background circles,
     * borderRadius is the center line of the border stroke.
     */
    private float imageRadius;
    private float borderRadius;
    private ColorFilter colorFilter;
    /**
     * initialized has no field initializer and stays false until the constructor reaches
     * initialize; pendingUpdate remembers a setupShader call made before then.
     */
    private boolean initialized;
    private boolean pendingUpdate;

    private boolean disableCircularTransformation;
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private int circleBackgroundColor = Color.TRANSPARENT;
    private boolean borderOverlay;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // attribute indices: 0 border color, 1 border overlay, 2 border width, 3 circle background color
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = typedArray.getDimensionPixelSize(2, borderWidth);
        borderColor = typedArray.getColor(0, borderColor);
        borderOverlay = typedArray.getBoolean(1, false);
        circleBackgroundColor = typedArray.getColor(3, circleBackgroundColor);
        typedArray.recycle();

        // initialize runs after the attributes are read, so a deferred setupShader sees the
        // configured border and background values.
        initialize();
    }

    /**
     * Turns any drawable into a bitmap for the shader. A BitmapDrawable's bitmap is used as is. A
     * ColorDrawable has no intrinsic size, so it is rendered into a 2x2 bitmap that the shader
     * stretches; other drawables are drawn at their intrinsic size. If createBitmap throws, for
     * example on an intrinsic size of 0 or -1, the error is logged and null is returned, and the
     * view then draws nothing.
     */
    private static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            Log.i("CirleIV", "E: " + e);
            return null;
        }
    }

    /**
     * imagePaint is a final field assigned only after the superclass constructor returns, so a
     * call made from within that constructor would see it as null.
     */
    private void updateColorFilter() {
        if (imagePaint != null) {
            imagePaint.setColorFilter(colorFilter);
        }
    }

    /**
     * Largest square that fits the padded content area, centered in it. Example: a 200x100 view
     * with no padding gives dimen 100, left 50 and top 0, so the square is (50,0)-(150,100).
     */
    private RectF getSquareBounds() {
        int dimen;
        int paddingW =
                (getWidth() - getPaddingLeft() - getPaddingRight());
        int paddingH =
                (getHeight() - getPaddingTop() - getPaddingBottom());

        dimen = Math.min(paddingW, paddingH);
        float left = getPaddingLeft() + (paddingW - dimen) / 2.f;
        float top = getPaddingTop() + (paddingH - dimen) / 2.f;
        return new RectF(left, top, left + dimen, top + dimen);
    }

    /**
     * Tests the point against the circle of radius borderRadius around the square's center. While
     * viewBounds is still empty, every point counts as inside. Example: with center (50,50) and
     * radius 48, the point (90,90) gives d = 3200, which is more than 2304, so it is outside.
     */
    private boolean isPointInCircle(float x, float y) {
        if (viewBounds.isEmpty()) {
            return true;
        }

        double d = Math.pow(x - viewBounds.centerX(), 2) + Math.pow(y - viewBounds.centerY(), 2);
        return d <= Math.pow(borderRadius, 2);
    }

    private void initialize() {
        // super.setScaleType is called directly because this class's override only validates and
        // never stores the value.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        initialized = true;

        setOutlineProvider(new CircleOutlineProvider());

        // Replays a setupShader request that arrived while initialized was false.
        if (pendingUpdate) {
            setupShader();
            pendingUpdate = false;
        }
    }

    /**
     * With the transformation disabled the bitmap is dropped, so onDraw hands drawing to ImageView
     * and no shader is built.
     */
    private void reloadBitmap() {
        if (disableCircularTransformation) {
            bitmap = null;
        } else {
            bitmap = getBitmapFromDrawable(getDrawable());
        }
        setupShader();
    }

    /**
     * Rebuilds all drawing state after any change to the image, size, padding, border width or
     * overlay. It returns without building anything in three cases: before initialize, while both
     * dimensions are 0 (onSizeChanged calls it again later), or when no bitmap could be made, in
     * which case onDraw draws nothing.
     */
    private void setupShader() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }

        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        if (bitmap == null) {
            invalidate();
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setDither(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        circleBackgroundPaint.setStyle(Paint.Style.FILL);
        circleBackgroundPaint.setAntiAlias(true);
        circleBackgroundPaint.setColor(circleBackgroundColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewBounds.set(getSquareBounds());
        // The stroke is centered on its radius, so subtracting the width keeps the whole ring
        // inside the square. Example: a 100 px square with borderWidth 4 gives borderRadius 48,
        // and the stroke covers radii 46 to 50.
        borderRadius = Math.min(
                (viewBounds.height() - borderWidth) / 2.f,
                (viewBounds.width() - borderWidth) / 2.f);

        imageBounds.set(viewBounds);
        // Unless the border overlays the image, the image square is inset by one pixel less than
        // the border width, so its edge sits just under the stroke. In the example above the inset
        // is 3, which gives a 94 px square and imageRadius 47, one pixel past the stroke's inner
        // edge at 46.
        if (!borderOverlay && borderWidth > 0) {
            imageBounds.inset(borderWidth - 1.0f, borderWidth - 1.0f);
        }
        imageRadius = Math.min(imageBounds.height() / 2.0f, imageBounds.width() / 2.0f);

        updateColorFilter();
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Center crop: the bitmap is scaled uniformly so its shorter side fills imageBounds, the
     * overflow is centered, and the result is moved to imageBounds' corner. The condition is a
     * cross-multiplied aspect-ratio comparison. Example: a 200x100 bitmap in a 100x100 square
     * takes the first branch with scale 1 and dx -50, cutting 50 px from each side.
     */
    private void updateShaderMatrix() {
        shaderMatrix.set(null);

        float dx = 0;
        float dy = 0;

        float scale;
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = imageBounds.height() / bitmapHeight;
            dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageBounds.width() / bitmapWidth;
            dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and casting to int; the cast truncates toward zero, so
        // -50 becomes -49.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + imageBounds.left, (int) (dy + 0.5f) + imageBounds.top);

        shader.setLocalMatrix(shaderMatrix);
    }

    @SuppressWarnings("unused")
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * Only the paint color changes here, so a redraw is enough and the geometry is left untouched.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    @SuppressWarnings("unused")
    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    /**
     * Private; reached through setCircleBackgroundColorResource, which resolves a color resource
     * first. onDraw skips the background circle while this color is fully transparent.
     */
    private void setCircleBackgroundColor(int circleBackgroundColor) {
        if (circleBackgroundColor == this.circleBackgroundColor) {
            return;
        }

        this.circleBackgroundColor = circleBackgroundColor;
        circleBackgroundPaint.setColor(circleBackgroundColor);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setCircleBackgroundColorResource(int circleBackgroundRes) {
        setCircleBackgroundColor(getContext().getResources().getColor(circleBackgroundRes));
    }

    @SuppressWarnings("unused")
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Border width changes both radii and, when the border does not overlay the image, the image
     * inset, so the whole shader setup is redone.
     */
    @SuppressWarnings("unused")
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        setupShader();
    }

    /**
     * Overlay decides whether imageBounds is inset, so the geometry is rebuilt.
     */
    @SuppressWarnings("unused")
    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        setupShader();
    }

    @SuppressWarnings("unused")
    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation) {
            return;
        }

        // Disabling clears the bitmap and enabling rebuilds it from the current drawable, both
        // through reloadBitmap.
        this.disableCircularTransformation = disableCircularTransformation;
        reloadBitmap();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    /**
     * The filter is kept in this class and applied to imagePaint instead of being passed to
     * ImageView, because the image is drawn through that paint.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (colorFilter == this.colorFilter) {
            return;
        }

        this.colorFilter = colorFilter;
        updateColorFilter();
        invalidate();
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    /**
     * Any other scale type throws IllegalArgumentException; CENTER_CROP is accepted and does
     * nothing, since it is already in effect.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * Drawing order is background fill, then the shader-filled image circle, then the border ring
     * on top, so the border covers the image's edge.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }

        if (bitmap == null) {
            return;
        }

        if (circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), imageRadius, circleBackgroundPaint);
        }
        canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), imageRadius, imagePaint);
        if (borderWidth > 0) {
            canvas.drawCircle(viewBounds.centerX(), viewBounds.centerY(), borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupShader();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disableCircularTransformation) {
            return super.onTouchEvent(event);
        }

        // A touch outside the circle returns false without reaching ImageView, so taps in the
        // corners of the square are ignored.
        return isPointInCircle(event.getX(), event.getY()) && super.onTouchEvent(event);
    }

    /**
     * Passing true throws IllegalArgumentException; false is silently ignored.
     */
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * Each image setter lets ImageView store the image first, then rebuilds the bitmap from
     * getDrawable().
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        reloadBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reloadBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        reloadBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        reloadBitmap();
    }

    /**
     * Padding moves the square bounds, so the shader geometry is recomputed.
     */
    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        setupShader();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        setupShader();
    }

    /**
     * Builds a circular outline from viewBounds, used for elevation shadows and outline clipping;
     * a corner radius of half the rounded-out square's width turns the rounded rect into a circle.
     * With the transformation disabled, it uses the background's outline instead.
     */
    private class CircleOutlineProvider extends ViewOutlineProvider {

        @Override
        public void getOutline(View view, Outline outline) {
            if (disableCircularTransformation) {
                BACKGROUND.getOutline(view, outline);
                return;
            }

            Rect bounds = new Rect();
            viewBounds.roundOut(bounds);
            outline.setRoundRect(bounds, bounds.width() / 2.0f);
        }

    }

}
