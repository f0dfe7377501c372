/*
 * Shows a title and message with confirm and cancel buttons and forwards the press to a
 * ConfirmListener set through setListener. Arguments written by newInstance are read in onCreate
 * and put on the binding in onViewCreated, where both buttons are styled with the stored theme
 * color. A press only informs the listener and never closes the dialog; onPause dismisses it
 * unless a press reached a listener.
 */
package app.quran.ui;

import prefs.PreferenceStore;

import app.quran2.DrawableFactory;
import app.ui.binding.DialogButtonsBinding;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import listeners.ConfirmListener;

public class ConfirmDialog extends DialogFragment {

    private DialogButtonsBinding binding;
    private ConfirmListener listener;
    /**
     * True once either button reached a listener; onPause then leaves the dialog open.
     */
    private boolean confirmed;

    private String message;
    private String title;

    private void onConfirmClick(View view) {
        if (this.listener != null) {
            this.confirmed = true;
            this.listener.onConfirm();
        }

    }

    private void onCancelClick(View view) {
        if (this.listener != null) {
            this.confirmed = true;
            this.listener.onCancel();
        }

    }

    public static ConfirmDialog newInstance(String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("gR2O", title);
        bundle.putString("iT8L", message);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(1, 2132017482);
        Bundle args = this.getArguments();
        if (args != null) {
            this.title = args.getString("gR2O", "-");
            this.message = args.getString("iT8L", "-");
        } else {
            // With no arguments both texts show "-", the same value used for a missing key.
            this.message = "-";
            this.title = "-";
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DialogButtonsBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!this.confirmed) {
            this.dismiss();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getContext() != null) {
            this.binding.titleText.setText(this.title);
            this.binding.messageText.setText(this.message);

            PreferenceStore store = new PreferenceStore(this.getContext());
            int color = store.getThemeColor();
            // positiveButton is confirm and negativeButton is cancel, as the click handlers below
            // are wired.
            this.binding.positiveButton.setTextColor(color);
            Drawable cancelDrawable = DrawableFactory.createRippleBackground(this.getContext(), color);
            this.binding.negativeButton.setBackground(cancelDrawable);

            Drawable confirmDrawable = DrawableFactory.createRippleStrokeDrawable(this.getContext(), color);
            this.binding.positiveButton.setBackground(confirmDrawable);

            this.binding.positiveButton.setOnClickListener(this::onConfirmClick);
            this.binding.negativeButton.setOnClickListener(this::onCancelClick);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.listener != null) {
            // Clearing the listener on dismiss detaches the caller until setListener is called
            // again.
            this.listener = null;
        }

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void showConfirm(FragmentManager fragmentManager) {
        // Uses the fragment tag "confirm".
        this.show(fragmentManager, "confirm");
    }
}
