package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A round handle drawn at a corner of a sticker or layer. x/y is its centre in view coordinates
 * (the views hit-test against it); the matrix places the drawable there.
 */
public class StickerIcon {

    /** Radius of every icon in pixels; the views count a touch within twice this as a hit. */
    private static final float RADIUS = 30f;

    @Nullable
    private final Drawable drawable;
    private final Matrix matrix = new Matrix();
    private float x;
    private float y;

    public StickerIcon(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    public static float getRadius() {
        return RADIUS;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() {
        return (int) (RADIUS * 2);
    }

    public int getHeight() {
        return (int) (RADIUS * 2);
    }

    public void draw(@NonNull Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
