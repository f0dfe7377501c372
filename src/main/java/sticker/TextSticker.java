package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * A sticker of wrapped, centred text with an optional outline. The box is as wide as the text's
 * longest line (at most four fifths of the screen) and as high as its lines, plus a small margin.
 * Sizes are in sp, the stroke width in dp. Setters take effect on the next measure or draw;
 * resizeText() lays the text out again around the same centre.
 */
public class TextSticker extends Sticker {

    /** Bounds of the text size as shown, i.e. the size times the scale a pinch gave the sticker. */
    static final float MIN_TEXT_SIZE = 6f;
    static final float MAX_TEXT_SIZE = 120f;
    private static final float PADDING_DP = 8f;

    private final DisplayMetrics metrics;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float textSize = 20f;
    private int textColor = Color.WHITE;
    private Typeface typeface;
    private float strokeWidth;
    private boolean stroke;
    private int strokeColor = Color.BLACK;
    private StaticLayout layout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        layout = null;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, size));
        layout = null;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        layout = null;
    }

    public void setLetterSpacing(float spacing) {
        paint.setLetterSpacing(spacing);
        layout = null;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        layout = null;
    }

    /** Turns the outline on or off and sets its colour. */
    public void setStroke(boolean stroke, int color) {
        this.stroke = stroke;
        strokeColor = color;
    }

    /** Lays the text out again at its current settings, keeping the sticker's centre in place. */
    public void resizeText() {
        // The size it was last laid out at, not the one the changed settings would give.
        float[] before = {width / 2f, height / 2f};
        getMatrix().mapPoints(before);
        layout = null;
        PointF after = getCenterPoint();
        getMatrix().postTranslate(before[0] - after.x, before[1] - after.y);
    }

    /**
     * Keeps a pinched sticker's text within the size bounds. pinch is how far the fingers moved
     * together since the gesture began (negative when they moved apart); while it is non-zero, a
     * scale that would show the text below MIN_TEXT_SIZE or above MAX_TEXT_SIZE is set back to the
     * bound, around the sticker's centre.
     */
    public void resizeText(float pinch) {
        if (pinch == 0f) {
            return;
        }
        float shown = textSize * getScale();
        float bound = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, shown));
        if (bound != shown && shown > 0f) {
            PointF center = getCenterPoint();
            getMatrix().postScale(bound / shown, bound / shown, center.x, center.y);
        }
    }

    /** The rotation the matrix gives the sticker, in degrees (-180..180). */
    public float getAngle() {
        float[] values = new float[9];
        getMatrix().getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    private float getScale() {
        float[] values = new float[9];
        getMatrix().getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    @Override
    public int getWidth() {
        ensureLayout();
        return width;
    }

    @Override
    public int getHeight() {
        ensureLayout();
        return height;
    }

    private float padding() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, metrics);
    }

    private void ensureLayout() {
        if (layout != null) {
            return;
        }
        paint.setTypeface(typeface);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics));
        int maxWidth = (int) (metrics.widthPixels * 0.8f);
        int lineWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        int layoutWidth = Math.max(1, Math.min(lineWidth, maxWidth));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        int pad = Math.round(padding());
        width = layoutWidth + 2 * pad;
        height = layout.getHeight() + 2 * pad;
    }

    @Override
    protected void drawContent(@NonNull Canvas canvas) {
        ensureLayout();
        float pad = padding();
        canvas.translate(pad, pad);
        if (stroke && strokeWidth > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, metrics));
            paint.setColor(strokeColor);
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        layout.draw(canvas);
    }

    @Override
    public void release() {
        layout = null;
    }
}
