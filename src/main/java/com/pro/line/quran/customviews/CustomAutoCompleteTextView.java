/*
 * Autocomplete text field that shows a start icon and, while the field holds non-blank text, a
 * clear icon at the end; both icons are tinted with a color read from PreferenceStore. A
 * TextWatcher switches between the two compound-drawable layouts after each edit. A touch listener
 * clears the text when a finger lifts over the clear icon's area.
 */
package com.pro.line.quran.customviews;

import prefs.PreferenceStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    //region Constructors

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //endregion

    //region Implementation
    private final OnClearListener clearListener = this::clearText;

    private final OnClearListener clearCallback;
    private Drawable clearIcon;

    private Drawable startIcon;

    {
        clearCallback = clearListener;
    }

    /**
     * setCompoundDrawables keeps whatever bounds startIcon already has; these were set by the
     * WithIntrinsicBounds call in initView.
     */
    private void hideClearIcon() {
        this.setCompoundDrawables(startIcon, null, null, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context c) {
        // Set up the icon and hide it, for the first view
        clearIcon = ContextCompat.getDrawable(c, 2131231095);
        startIcon = ContextCompat.getDrawable(c, 2131231123);
        this.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, clearIcon, null);
        this.setCompoundDrawablePadding(15);

        PreferenceStore preferenceStore = new PreferenceStore(c);
        // The tint is an int stored in PreferenceStore, falling back to a color resource when
        // nothing is stored.
        int selectedColorInt = preferenceStore.getInt("qV1Y", ContextCompat.getColor(c, 2131100693));
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(selectedColorInt));


        // Watch if something is touched within the region, and to detect the up
        setOnTouchListener((v, event) -> onClearIconTouch(v, event));

        // Check for text input

        this.addTextChangedListener(new TextWatcher() {

            // Not used
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Not used
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty, so the clear icon stays hidden.
                if ((getText() == null) || getText().toString().trim().isEmpty()) {
                    hideClearIcon();
                } else {
                    showClearIcon();
                }
            }
        });
        // The field starts hidden because it begins with no text.
        hideClearIcon();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    // Clears the text when the touch is released over the clear icon
    private boolean onClearIconTouch(View v, MotionEvent event) {
        if (getCompoundDrawables()[2] == null) {
            return false;
        }

        int actionConstant = event.getAction();
        if (actionConstant != MotionEvent.ACTION_UP) {
            return false;
        }

        boolean inBounds;
        float originalX;
        originalX = event.getX();
        inBounds = originalX > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();

        if (inBounds) {
            clearCallback.onClear();
        }
        return false;
    }

    /**
     * setText("") also triggers afterTextChanged, which hides the icon again.
     */
    private void clearText() {
        this.setText("");
        hideClearIcon();
    }

    // Shows the clear button
    private void showClearIcon() {
        this.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, clearIcon, null);
    }

    public interface OnClearListener {
        void onClear();
    }

    //endregion

}
