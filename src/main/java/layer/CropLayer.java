package layer;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import edge.CropEdge;

/**
 * The part of the layer rectangle a touch took hold of: a corner or a side moves those edges,
 * CENTER moves the whole rectangle.
 */
public enum CropLayer {
    TOP_LEFT(CropEdge.LEFT, CropEdge.TOP),
    TOP_RIGHT(CropEdge.RIGHT, CropEdge.TOP),
    BOTTOM_LEFT(CropEdge.LEFT, CropEdge.BOTTOM),
    BOTTOM_RIGHT(CropEdge.RIGHT, CropEdge.BOTTOM),
    LEFT(CropEdge.LEFT, null),
    TOP(null, CropEdge.TOP),
    RIGHT(CropEdge.RIGHT, null),
    BOTTOM(null, CropEdge.BOTTOM),
    CENTER(null, null);

    @Nullable
    private final CropEdge horizontalEdge;
    @Nullable
    private final CropEdge verticalEdge;

    CropLayer(@Nullable CropEdge horizontalEdge, @Nullable CropEdge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    @Nullable
    public CropEdge getHorizontalEdge() {
        return horizontalEdge;
    }

    @Nullable
    public CropEdge getVerticalEdge() {
        return verticalEdge;
    }

    /**
     * Moves the held edges to x (LEFT/RIGHT) and y (TOP/BOTTOM), or the whole rectangle's centre to
     * (x, y) for CENTER. Edges stay inside bounds and at least minSpacing from the opposite edge;
     * a moved rectangle keeps its size and stays inside bounds.
     */
    public void updateCropWindow(float x, float y, RectF bounds, float minSpacing) {
        if (this == CENTER) {
            float halfWidth = (CropEdge.RIGHT.getCoordinate() - CropEdge.LEFT.getCoordinate()) / 2f;
            float halfHeight = (CropEdge.BOTTOM.getCoordinate() - CropEdge.TOP.getCoordinate()) / 2f;
            float cx = clamp(x, bounds.left + halfWidth, bounds.right - halfWidth);
            float cy = clamp(y, bounds.top + halfHeight, bounds.bottom - halfHeight);
            CropEdge.LEFT.setCoordinate(cx - halfWidth);
            CropEdge.RIGHT.setCoordinate(cx + halfWidth);
            CropEdge.TOP.setCoordinate(cy - halfHeight);
            CropEdge.BOTTOM.setCoordinate(cy + halfHeight);
            return;
        }
        if (horizontalEdge == CropEdge.LEFT) {
            CropEdge.LEFT.setCoordinate(clamp(x, bounds.left, CropEdge.RIGHT.getCoordinate() - minSpacing));
        } else if (horizontalEdge == CropEdge.RIGHT) {
            CropEdge.RIGHT.setCoordinate(clamp(x, CropEdge.LEFT.getCoordinate() + minSpacing, bounds.right));
        }
        if (verticalEdge == CropEdge.TOP) {
            CropEdge.TOP.setCoordinate(clamp(y, bounds.top, CropEdge.BOTTOM.getCoordinate() - minSpacing));
        } else if (verticalEdge == CropEdge.BOTTOM) {
            CropEdge.BOTTOM.setCoordinate(clamp(y, CropEdge.TOP.getCoordinate() + minSpacing, bounds.bottom));
        }
    }

    /** value kept within min..max; min wins when max is below it. */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
