package geometry;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import edge.CropEdge;
import layer.CropLayer;

/** Which part of the layer rectangle (left, top, right, bottom) a touch at (x, y) takes hold of. */
public final class CropGeometry {

    private CropGeometry() {
    }

    /**
     * A corner within radius of the touch first, then a side within radius (between the other two
     * sides), then the inside as CENTER; null when the touch is outside all of them.
     */
    @Nullable
    public static CropLayer findTouchedLayer(float x, float y, float left, float top, float right,
                                             float bottom, float radius) {
        boolean nearLeft = Math.abs(x - left) <= radius;
        boolean nearRight = Math.abs(x - right) <= radius;
        boolean nearTop = Math.abs(y - top) <= radius;
        boolean nearBottom = Math.abs(y - bottom) <= radius;
        if (nearLeft && nearTop) return CropLayer.TOP_LEFT;
        if (nearRight && nearTop) return CropLayer.TOP_RIGHT;
        if (nearLeft && nearBottom) return CropLayer.BOTTOM_LEFT;
        if (nearRight && nearBottom) return CropLayer.BOTTOM_RIGHT;
        boolean betweenSides = x > left && x < right;
        boolean betweenTopBottom = y > top && y < bottom;
        if (nearLeft && betweenTopBottom) return CropLayer.LEFT;
        if (nearRight && betweenTopBottom) return CropLayer.RIGHT;
        if (nearTop && betweenSides) return CropLayer.TOP;
        if (nearBottom && betweenSides) return CropLayer.BOTTOM;
        if (betweenSides && betweenTopBottom) return CropLayer.CENTER;
        return null;
    }

    /**
     * Puts into offset how far the held edges (or, for CENTER, the rectangle's centre) lie from the
     * touch, so that touch + offset keeps the grab point where it was on the edge.
     */
    public static void computeTouchOffset(CropLayer layer, float x, float y, float left, float top,
                                          float right, float bottom, PointF offset) {
        float dx = 0f;
        float dy = 0f;
        if (layer == CropLayer.CENTER) {
            dx = (left + right) / 2f - x;
            dy = (top + bottom) / 2f - y;
        } else {
            if (layer.getHorizontalEdge() != null) {
                dx = (layer.getHorizontalEdge() == CropEdge.LEFT ? left : right) - x;
            }
            if (layer.getVerticalEdge() != null) {
                dy = (layer.getVerticalEdge() == CropEdge.TOP ? top : bottom) - y;
            }
        }
        offset.set(dx, dy);
    }
}
