package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * One item on KatabagusView: a box of getWidth() x getHeight() in its own coordinates, placed on
 * the view by its matrix (move, scale and rotate all live in that matrix).
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own coordinates; draw(Canvas) applies the matrix around it. */
    protected abstract void drawContent(@NonNull Canvas canvas);

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** The centre of the box, in view coordinates. */
    @NonNull
    public PointF getCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /**
     * The four corners in view coordinates, as x,y pairs: top-left, top-right, bottom-left,
     * bottom-right.
     */
    @NonNull
    public float[] getBoundPoints() {
        float w = getWidth();
        float h = getHeight();
        float[] points = {0f, 0f, w, 0f, 0f, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    /** Whether a point of the view falls inside the (moved, scaled, rotated) box. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0f && point[0] <= getWidth() && point[1] >= 0f && point[1] <= getHeight();
    }

    /** Frees what the sticker holds once it is taken off the view. */
    public void release() {
    }
}
