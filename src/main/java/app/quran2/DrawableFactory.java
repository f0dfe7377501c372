/*
 * Builds rounded backgrounds, borders and ripples for views. Every method uses backgroundId as an
 * ARGB color value, passing it to setColor, setStroke, Paint.setColor or
 * ColorUtils.setAlphaComponent. Night mode switches to fixed color resources, and day mode tints
 * the given color with an alpha. The ripple builders return a RippleDrawable on newer API levels
 * and a plain shape otherwise.
 */
package app.quran2;

import com.pro.line.quran.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.Arrays;

public class DrawableFactory {
    /**
     * alphaIndex must be 0 to 19. The fill takes the value as is and the stroke takes it times 15:
     * 8 gives alphas 8 and 120, and 10 gives 150. Index 3 holds 0, which makes both fully
     * transparent.
     */
    private static final int[] alphaLevels = {8, 8, 8, 0, 10, 8, 8, 8, 8, 8, 5, 8, 8, 8, 9, 9, 9, 9, 8, 8};
    /**
     * Two entries each, paired by index with darkBackgroundIds.
     */
    public static final int[] lightBackgroundIds = {R.drawable.grid_background_light, R.drawable.background_light};
    public static final int[] darkBackgroundIds = {R.drawable.grid_background_dark , R.drawable.background_dark};

    public static GradientDrawable createBorderDrawable(Context context, int backgroundId, boolean isNightMode, int alphaIndex) {
        // setAlphaComponent keeps the color's red, green and blue and replaces only its alpha
        // byte.
        int strokeColor = isNightMode ? ContextCompat.getColor(context, R.color.grey800)
                : ColorUtils.setAlphaComponent(backgroundId, alphaLevels[alphaIndex]*15);
        int fillColor = isNightMode? ContextCompat.getColor(context, R.color.grey5) : ColorUtils.setAlphaComponent(backgroundId, alphaLevels[alphaIndex]);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.window_corner_radius));
        drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.ripple_stroke_width), strokeColor);
        drawable.setColor(fillColor);

        return drawable;
    }

    public static Drawable createRippleBackground(Context context, int backgroundId) {
        int rippleColorId = ContextCompat.getColor(context, R.color.light_blue200);
        // The test is strictly greater than LOLLIPOP, so API 21 itself falls through to the plain
        // filled rectangle without a ripple.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = createRippleShape(context, backgroundId);
            // The same rounded ShapeDrawable serves as both content and mask, so the ripple stays
            // inside its corners.
            return new RippleDrawable(ColorStateList.valueOf(rippleColorId), drawable, drawable);
        } else {
            return createFilledDrawable(context, backgroundId);
        }
    }

    public static GradientDrawable createGradientBackground(Context context, int backgroundId, boolean isNightMode) {
        int[] colors = new int[2];
        // Top stop: the given color by day, dbackground_color at night. The bottom stop is always
        // window_background_default, so the view fades into that color.
        colors[0] = isNightMode? ContextCompat.getColor(context, R.color.dbackground_color) : backgroundId;
        colors[1] = ContextCompat.getColor(context, R.color.window_background_default);

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setCornerRadius(0f);

        return drawable;
    }

    private static Drawable createStrokedDrawable(Context context, int backgroundId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.corner_radius));
        drawable.setColor(ContextCompat.getColor(context, R.color.black2));
        // Border in the given color at alpha 191, about three quarters opaque, over a black2 fill.
        drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.ripple_stroke_width), ColorUtils.setAlphaComponent(backgroundId, 191));

        return drawable;
    }

    public static Drawable createRippleStrokeDrawable(Context context, int backgroundId) {
        int rippleColorId = ContextCompat.getColor(context, R.color.black3);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = createStrokedDrawable(context, backgroundId);
            return new RippleDrawable(ColorStateList.valueOf(rippleColorId), drawable, drawable);
        } else {
            // Older API levels get only an outline in the color as passed, with a different
            // stroke-width resource, no fill and no ripple.
            return createStrokeDrawable(context, backgroundId);
        }
    }

    private static GradientDrawable createFilledDrawable(Context context, int backgroundId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundId);
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.corner_radius));

        return drawable;
    }

    private static GradientDrawable createStrokeDrawable(Context context, int backgroundId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.corner_radius));
        drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.ripple_stroke_width_material), backgroundId);

        return drawable;
    }

    private static Drawable createRippleShape(Context context, int backgroundId) {
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners. One
        // dimension in all eight gives equal round corners, and the null inset arguments make the
        // shape solid.
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, context.getResources().getDimension(R.dimen.corner_radius));

        RoundRectShape r = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        shapeDrawable.getPaint().setColor(backgroundId);

        return shapeDrawable;
    }

    public static GradientDrawable createSurfaceDrawable(Context context, int backgroundId, boolean isNightMode) {
        // By day the given color is laid on at alpha 35 of 255, a faint tint. At night the
        // dbackground_color resource is used as is.
        int color = isNightMode ? ContextCompat.getColor(context, R.color.dbackground_color) : ColorUtils.setAlphaComponent(backgroundId, 35);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(context.getResources().getDimension(2131166065));
        drawable.setColor(color);

        return drawable;
    }
}
