/*
 * Keeps one boolean state and draws it in onDraw as a pill-shaped track, coloured by that state,
 * with a white thumb at one end. Clicks go through performClick to setChecked, which is the only
 * place the state changes and the listener is called; the colour setters only repaint.
 */
package com.pro.line.quran.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap flips it; every change of
 * state, by a tap or by setChecked, is reported to the listener.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    /**
     * Reused on every frame; onDraw sets its colour each time, so no colour carries over from one
     * draw to the next.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private int checkedColor = 0xFF51D367;
    private int uncheckedColor = 0xFFDDDDDD;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        // Setting the current value again does nothing, so the listener hears only real changes,
        // and a listener that calls setChecked with the same value does not loop.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    public void setCheckedColor(int color) {
        checkedColor = color;
        invalidate();
    }

    /** The track's colour while the switch is off. */
    public void setBackground(int color) {
        uncheckedColor = color;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so any OnClickListener already sees the new
        // state.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52 by 32 dp, e.g. 156 by 96 px at density 3; resolveSize lets an
        // exact parent size, or a smaller at-most limit, win.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, so the track's ends are semicircles and the thumb
        // circle fits inside one end.
        float h = getHeight(), w = getWidth(), r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(checked ? checkedColor : uncheckedColor);
        // Dims only the track; the setColor below sets alpha again, so the thumb stays opaque.
        if (!isEnabled()) paint.setAlpha(120);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre sits one radius in from the left or right edge, and its radius is r
        // minus a tenth of the height, e.g. h 96 gives r 48 and a thumb radius of 38.4 px.
        canvas.drawCircle(checked ? w - r : r, r, r - h / 10f, paint);
    }
}
