/*
 * Custom View that draws a row of strings, each centred in an equal-width column and vertically
 * centred in the view. Texts, size, colour, bold and an asset font come from the PapanJadwal
 * styleable attributes at construction; setTagTexts and setPapanTextColor change them later.
 * onMeasure sizes the view from the widest text, onSizeChanged splits the measured width into
 * columns, and onDraw places each text at its column centre.
 */
package com.pro.line.quran.jadwalshalat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pro.line.quran.R;

public class PapanJadwal extends View {

    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;
    private float baselineOffset, textSize;
    private Typeface typeface;
    private int tagCount, textColor;
    private int viewHeight, viewWidth;
    private float columnWidth;
    private String[] tagTexts;
    private boolean bold;

    public PapanJadwal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PapanJadwal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Placeholders shown until texts are given; five columns by default.
        tagTexts = new String[]{"-:-", "-:-", "-:-", "-:-", "-:-"};
        tagCount = tagTexts.length;
        textSize = 16f;
        bold = false;
        textColor = Color.GRAY;
        initAttributes(context, attrs);
    }

    /**
     * AT_MOST caps the preferred size at the parent's limit, EXACTLY takes the given size, and
     * UNSPECIFIED keeps the preferred size.
     */
    private static int measureDimension(int defSize, int size) {
        int measureSpec = MeasureSpec.getMode(size);
        size = MeasureSpec.getSize(size);
        return switch (measureSpec) {
            case MeasureSpec.AT_MOST -> Math.min(defSize, size);
            case MeasureSpec.EXACTLY -> size;
            default -> defSize;
        };
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index within the styleable: 0 bold, 1 string array, 2 colour, 3
        // size, 4 font file name under assets/fonts.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PapanJadwal);
        if (attrs != null) {
            bold = typedArray.getBoolean(0, false);
            textSize = typedArray.getDimension(3,
                    context.getResources().getDimension(R.dimen.text_size_papan));
            textColor = typedArray.getColor(2, Color.BLACK);
            String typefaceAsset = typedArray.getString(4);
            final int textArray = typedArray.getResourceId(1, 0);
            if (textArray != 0) {
                // A supplied string array replaces the placeholders and sets the column count.
                tagTexts = getResources().getStringArray(textArray);
                tagCount = tagTexts.length;
            }
            if (!TextUtils.isEmpty(typefaceAsset)) {
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/" + typefaceAsset);
            }
            typedArray.recycle();
        }
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        // 设置字体
        if (typeface != null || bold) {
            textPaint.setTypeface(Typeface.create(typeface, bold ? Typeface.BOLD : Typeface.NORMAL));
        }
        // 计算基线偏移，确保文字垂直居中
        baselineOffset = -(textPaint.ascent() + textPaint.descent()) * 0.5f;
        // With ascent −30 and descent 8 the offset above is 11, so drawing at centre + 11 spans
        // centre − 19 to centre + 19; the font metrics kept here give the default height.
        fontMetrics = textPaint.getFontMetrics();
    }

    private int getDefaultHeight() {
        // Default height is the full font box, top to bottom, plus vertical padding.
        return (int) (fontMetrics.bottom - fontMetrics.top) + getPaddingTop() + getPaddingBottom();
    }

    /**
     * Every column gets the widest text's width plus both horizontal paddings, e.g. widest 40 px,
     * 5 texts and padding 8 + 8 give 200 + 80 = 280 px.
     */
    private int getDefaultWidth() {
        int count = tagTexts.length;
        float maxWidth = 0;
        for (String tag : tagTexts) {
            maxWidth = Math.max(maxWidth, textPaint.measureText(tag));
        }
        return (int) (maxWidth * count + (getPaddingRight() + getPaddingLeft()) * count);
    }

    public void setTagTexts(int color, String... tagTexts) {
        // Fewer than two texts is rejected.
        if (tagTexts.length <= 1) {
            throw new IllegalArgumentException("the size of tagTexts should greater than 1");
        }
        this.tagTexts = tagTexts;
        this.tagCount = tagTexts.length;
        // Column width uses the last measured width; requestLayout then remeasures, since the
        // default width depends on the texts, and onSizeChanged recomputes the width if the size
        // changes.
        columnWidth = (float) viewWidth / tagCount;
        textColor = color;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setColor(textColor);
        for (int i = 0; i < this.tagCount; i++) {
            final String tag = tagTexts[i];
            // x is the column centre minus half the text width; with columnWidth 60 and i = 2 the
            // centre is 60 × 0.5 × 5 = 150.
            canvas.drawText(tag,
                    columnWidth * 0.5f * (i * 2 + 1) - textPaint.measureText(tag) * 0.5f,
                    viewHeight * 0.5f + baselineOffset,
                    textPaint);
        }
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        int defaultWidth = getDefaultWidth();
        int defaultHeight = getDefaultHeight();
        int measureW = measureDimension(defaultWidth, wSpec);
        int measureH = measureDimension(defaultHeight, hSpec);
        setMeasuredDimension(measureW, measureH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Measured values are stored here rather than w and h.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Column width is recalculated here and in setTagTexts, from the measured width split
        // evenly across tagCount.
        columnWidth = (float) viewWidth / tagCount;
    }

    public void setPapanTextColor(int color) {
        textColor = color;
        invalidate();
    }
}
