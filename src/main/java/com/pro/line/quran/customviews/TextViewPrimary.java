package com.pro.line.quran.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for the main entries of a content screen; it behaves as a plain TextView. */
public class TextViewPrimary extends AppCompatTextView {

    public TextViewPrimary(Context context) {
        super(context);
    }

    public TextViewPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
