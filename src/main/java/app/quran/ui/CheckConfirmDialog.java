/*
 * Shows a confirmation dialog with cancel and confirm buttons and an optional checkbox, and
 * reports the press to a CheckConfirmListener. newInstance packs title, message and the checkbox
 * flag into the arguments, onCreate reads them back, and onViewCreated fills the binding, colors
 * the buttons from the stored theme color and wires the clicks. A press with no listener set does
 * nothing. Neither button dismisses the dialog, so the caller closes it, for example through
 * dismissDialog.
 */
package app.quran.ui;

import prefs.PreferenceStore;

import app.quran2.DrawableFactory;
import app.ui.binding.FrameCheckBoxBinding;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CheckConfirmDialog extends DialogFragment {

    private FrameCheckBoxBinding binding;
    private CheckConfirmListener listener;
    private String title, message;
    private boolean initiallyChecked;
    /**
     * Set by either button press that reached a listener; onPause then keeps the dialog open
     * instead of dismissing it.
     */
    private boolean confirmed;

    /**
     * Cancel also sets confirmed, so a cancelled dialog stays open through onPause until the
     * caller dismisses it.
     */
    private void onCancelClick(View v) {
        if (this.listener != null) {
            confirmed = true;
            this.listener.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        if (this.listener != null) {
            confirmed = true;
            // When the dialog opened unchecked the box is hidden and forced unchecked, so
            // doNotShowAgain stays false in that case.
            this.listener.onConfirm(binding.checkBox.isChecked());
        }
    }

    public static CheckConfirmDialog newInstance(String title, String message, boolean isChecked) {
        Bundle bundle = new Bundle();
        bundle.putString("gR2O", title);
        bundle.putString("iT8L", message);
        bundle.putBoolean("vJ5N", isChecked);
        CheckConfirmDialog dialog = new CheckConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(1, 2132017482);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing key gives "-", while a missing bundle gives empty strings below.
            this.title = arguments.getString("gR2O", "-");
            this.message = arguments.getString("iT8L", "-");
            this.initiallyChecked = arguments.getBoolean("vJ5N", false);
        } else {
            this.title = "";
            this.message = "";
            this.initiallyChecked = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameCheckBoxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!confirmed) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Back press and outside touches cannot close it, so it stays open until dismiss is
            // called.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        super.onViewCreated(v, savedInstanceState);
        if (this.getContext() != null) {
            binding.footerText.setText(title);
            binding.subtitleText.setText(message);
            if (initiallyChecked) {
                binding.checkBox.setChecked(true);
                binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                binding.checkBox.setChecked(false);
                binding.checkBox.setVisibility(View.GONE);
            }

            PreferenceStore store = new PreferenceStore(this.getContext());
            int color = store.getThemeColor();
            binding.titleText.setTextColor(color);
            Drawable rippleBackground = DrawableFactory.createRippleBackground(this.getContext(), color);
            binding.valueText.setBackground(rippleBackground);
            Drawable rippleStrokeDrawable = DrawableFactory.createRippleStrokeDrawable(this.getContext(), color);
            binding.titleText.setBackground(rippleStrokeDrawable);

            // titleText acts as cancel and valueText as confirm, each with the drawable set just
            // above.
            binding.titleText.setOnClickListener(this::onCancelClick);
            binding.valueText.setOnClickListener(this::onConfirmClick);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Dropping the listener on dismiss detaches the caller; a reused instance needs
            // setListener again.
            listener = null;
        }
    }

    public void dismissDialog() {
        // Skips dismiss when the fragment has no Dialog, such as before it has been shown.
        if (getDialog() != null) {
            dismiss();
        }
    }

    public void setListener(CheckConfirmListener listener) {
        this.listener = listener;
    }

    public void showConfirm(FragmentManager fragmentManager) {
        // Uses the fragment tag "confirm", the same tag ConfirmDialog uses.
        this.show(fragmentManager, "confirm");
    }

    public interface CheckConfirmListener {
        void onConfirm(boolean doNotShowAgain);
        void onCancel();
    }
}
