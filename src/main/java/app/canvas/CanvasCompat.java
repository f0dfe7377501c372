package app.canvas;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {
    // Above API 21 the overload without save flags is used; otherwise all save flags are passed.
    public static int saveLayerAlphaCompat(Canvas canvas, float left, float top, float right, float bottom,
                                           int alpha) {
        // API 21 itself takes the save-flags branch, because the test is strictly greater than 21.
        return Build.VERSION.SDK_INT > 21 ?
                canvas.saveLayerAlpha(left, top, right, bottom, alpha) :
                canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }

    public interface CanvasDrawer {
        void draw(Canvas canvas);
    }
}
