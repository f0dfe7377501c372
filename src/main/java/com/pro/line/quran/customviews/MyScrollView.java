package com.pro.line.quran.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The app's vertical scroll container for settings and text screens; a plain ScrollView. */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
