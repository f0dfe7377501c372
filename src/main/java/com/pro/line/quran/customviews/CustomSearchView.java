/*
 * Search text field whose end compound drawable switches between a search icon and a clear icon.
 * The clear icon shows while the field has text and, by default, has focus. Text and focus changes
 * both call updateClearIcon, which records the result in iconVisible; onTouchEvent reads that flag
 * to detect taps on the icon area and empty the field. The flag is carried across state saves by
 * SavedState, which is written only while the clear icon is shown.
 */
package com.pro.line.quran.customviews;

import listeners.OnTextClearedListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class CustomSearchView extends AppCompatEditText implements TextWatcher {

    /**
     * Wraps the superclass state with one extra byte for iconVisible; the Parcel constructor and
     * writeToParcel must read and write that byte in the same place, right after the superclass
     * state.
     */
    protected static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public CustomSearchView.SavedState createFromParcel(Parcel in) {
                return new CustomSearchView.SavedState(in);
            }

            @Override
            public CustomSearchView.SavedState[] newArray(int size) {
                return new CustomSearchView.SavedState[size];
            }

        };
        private final boolean iconVisible;

        SavedState(Parcelable superState, boolean iconVisible) {
            super(superState);
            this.iconVisible = iconVisible;
        }

        private SavedState(Parcel in) {
            super(in);
            this.iconVisible = in.readByte() != 0;
        }

        boolean getIconVisible() {
            return this.iconVisible;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte(iconVisible ? (byte) 1 : (byte) 0);
        }

    }

    private Drawable clearIcon;
    private boolean iconRequiresFocus; //true - icon is shown only when has focus, false - icon visible always
    /**
     * Mirrors which icon updateClearIcon last set: true for the clear icon, false for the search
     * icon.
     */
    private boolean iconVisible = false;

    private Drawable searchIcon;

    private int tintIconColor;

    public CustomSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.iconRequiresFocus = true;
        initIcons(context, attrs, defStyleAttr);
    }

    /**
     * Of the TextWatcher callbacks, only onTextChanged has a body.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Loads both icons and the tint color. setCallback lets invalidations from the clear icon
     * redraw this view.
     */
    private void initIcons(Context c, AttributeSet attrs, int defStyleAttr) {
        clearIcon = ContextCompat.getDrawable(c, 2131231095);
        searchIcon = ContextCompat.getDrawable(c, 2131231123);
        tintIconColor = ContextCompat.getColor(c, 2131100637);
        // The initial tint is applied here. setTintIconColor later retints these drawables.
        clearIcon.setTint(getTintIconColor());
        searchIcon.setTint(getTintIconColor());


        if (clearIcon != null) {
            clearIcon.setCallback(this);
        }
        iconRequiresFocus = true;
    }

    /**
     * The icon sits on the end side, so the hit zone is measured from the right in left-to-right
     * layouts and from the left in RTL. getCompoundPaddingEnd covers the drawable plus its
     * padding. Example: with width 400 and a compound end padding of 48, any x >= 352 counts.
     */
    private boolean isClearTouched(MotionEvent event) {
        if (iconVisible) {
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                return (int) event.getX() <= getCompoundPaddingEnd();
            }
            return (int) event.getX() >= (getWidth() - getCompoundPaddingEnd());
        } else {
            this.setHint(2131951865);
            return false;
        }

    }

    // Change visibility of the clear icon button.
    private void updateClearIcon(boolean visible) {
        // Keeps the start, top and bottom drawables and replaces only the end slot, so the search
        // icon shows whenever the clear icon is hidden.
        Drawable[] drawables = getCompoundDrawablesRelative();

        if (visible) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawables[0], drawables[1], clearIcon, drawables[3]);
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawables[0], drawables[1], searchIcon, drawables[3]);
        }
        iconVisible = visible;
    }

    private int getTintIconColor() {
        return this.tintIconColor;
    }

    /**
     * Both drawables are retinted, so the color applies to whichever icon is showing now or later.
     */
    public void setTintIconColor(final int tintColor) {
        this.tintIconColor = tintColor;
        clearIcon.setTint(tintColor);
        searchIcon.setTint(tintColor);
        invalidate();
    }

    // Callback function for text changed event.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This signature also overrides TextView's own onTextChanged hook, so it runs on every
        // text change without a registered watcher. While iconRequiresFocus is true and the field
        // has no focus, the icon is left as it is.
        if (!iconRequiresFocus || this.hasFocus()) {
            updateClearIcon(!TextUtils.isEmpty(s));
        }
    }

    // Callback function for focus changed event.
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // This shows the clear icon when the view gains focus with text, and the search icon
        // otherwise.
        updateClearIcon(((focused || !iconRequiresFocus) && !TextUtils.isEmpty(getText())));
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    // Restore UI state from input. Update the value of visibility
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a SavedState carries iconVisible; any other state goes straight to the superclass
        // and leaves the icon unchanged.
        if (!(state instanceof CustomSearchView.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        CustomSearchView.SavedState ss = (CustomSearchView.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        iconVisible = ss.getIconVisible();
        updateClearIcon(iconVisible);
    }

    // If necessary, pass the state for clear icon visibility into SavedState
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // A SavedState is needed only to carry true; while the icon is hidden, the superclass
        // state is returned unwrapped.
        if (!iconVisible) {
            return superState;
        }
        return new CustomSearchView.SavedState(superState, true);
    }

    // Check if there was a touch. If it was, clear the text in the view
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the clear icon empties the text, marks the event as ACTION_CANCEL, shows the
        // search icon and returns false without passing the event to the superclass.
        if (isClearTouched(event)) {

            this.setText(null);
            event.setAction(MotionEvent.ACTION_CANCEL);
            updateClearIcon(false);
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTextClearedListener(OnTextClearedListener onTextClearedListener) {
    }
}
