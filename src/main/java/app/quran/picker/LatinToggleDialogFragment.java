/*
 * Shows a two-row dialog that marks one row as active from a boolean passed in, and reports the
 * tapped row to an OnStyleChangeListener as 1 or 2. newInstance stores the boolean and the tint,
 * onCreate reads them, and onViewCreated loads three drawables and wires the rows. A tap only
 * reports its number: it neither closes the dialog nor moves the mark. Only the close row
 * dismisses, and onDismiss then drops the listener.
 */
package app.quran.picker;

import app.ui.binding.ThreeTextBinding;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import listeners.OnStyleChangeListener;

public class LatinToggleDialogFragment extends DialogFragment {

    private static final String LATIN_KEY = "fK0I";
    private static final String TEXT_COLOR_KEY = "wC2U";

    private ThreeTextBinding binding;
    private OnStyleChangeListener listener;

    /**
     * True marks the secondText row and false marks the thirdText row. It stays false when
     * arguments are missing, because that branch never assigns it.
     */
    private boolean selected;
    private int textColor;
    private Drawable activeIcon;
    private Drawable inactiveIcon;
    /**
     * Drawn at the right end of both rows whatever the selection.
     */
    private Drawable sideIcon;

    public static LatinToggleDialogFragment newInstance(boolean latinSelected, int textColor) {
        Bundle args = new Bundle();
        args.putBoolean(LATIN_KEY, latinSelected);
        args.putInt(TEXT_COLOR_KEY, textColor);
        LatinToggleDialogFragment fragment = new LatinToggleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnStyleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017482);

        Bundle args = getArguments();
        if (args != null) {
            selected = args.getBoolean(LATIN_KEY, false);
            textColor = args.getInt(TEXT_COLOR_KEY, Color.RED);
        } else {
            // selected keeps Java's default of false here.
            textColor = Color.RED;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ThreeTextBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            activeIcon = ContextCompat.getDrawable(getContext(), 2131230973);
            inactiveIcon = ContextCompat.getDrawable(getContext(), 2131230974);
            sideIcon = ContextCompat.getDrawable(getContext(), 2131230998);

            // Only the active drawable is tinted, so the inactive one keeps its own colours.
            activeIcon.setTint(textColor);
            updateIcons(selected);

            // The secondText row reports 1 and the thirdText row reports 2, whatever the current
            // mark.
            binding.secondText.setOnClickListener(this::onFirstOptionClicked);
            binding.thirdText.setOnClickListener(this::onSecondOptionClicked);
            binding.firstText.setOnClickListener(this::onCloseClicked);

            binding.firstText.setTextColor(textColor);
        }
    }

    /**
     * Update ikon tampilan berdasarkan status pemilihan saat ini.
     */
    private void updateIcons(boolean latinSelected) {
        // The left slot holds the mark and the right slot holds the side icon. The two rows always
        // get opposite marks: for example, true puts the active icon on secondText and the
        // inactive one on thirdText.
        binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
                latinSelected ? activeIcon : inactiveIcon, null, sideIcon, null);
        binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
                latinSelected ? inactiveIcon : activeIcon, null, sideIcon, null);
    }

    /**
     * Aksi saat pilihan pertama diklik.
     */
    private void onFirstOptionClicked(View view) {
        notifySelection(1);
    }

    /**
     * Aksi saat pilihan kedua diklik.
     */
    private void onSecondOptionClicked(View view) {
        notifySelection(2);
    }

    /**
     * Aksi saat tombol tutup diklik.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Mengirim nilai ke listener jika tersedia.
     */
    private void notifySelection(int value) {
        // There is no dismiss and no call to updateIcons here, so after a tap the dialog stays
        // open with its original marks.
        if (listener != null) {
            listener.onStyleChanged(value);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After dismissal the fragment holds no reference to the host's listener. A host that
        // wants further values must set one on a new instance.
        if (listener != null) {
            listener = null;
        }
    }
}
