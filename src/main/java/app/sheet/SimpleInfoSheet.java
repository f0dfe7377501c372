/*
 * Shows an informational sheet with two buttons, tinted by one accent color that newInstance
 * stores and onCreate reads back, falling back to gray. onViewCreated builds ripple backgrounds
 * for both buttons from that color and renders a string resource as HTML into the title.
 * Confirming calls the OnConfirmListener given to setListener and then dismisses the sheet; the
 * other handler dismisses directly.
 */
package app.sheet;

import app.quran2.DrawableFactory;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DialogButtonsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SimpleInfoSheet extends BottomSheetDialogFragment {
    private DialogButtonsBinding binding;
    /**
     * Used for both button backgrounds and the positive button's text color.
     */
    private int accentColor;
    private OnConfirmListener listener;

    /**
     * Confirm acts only when a listener is set. Without one this click has no effect, whereas the
     * negative path always calls dismiss().
     */
    private void onPositiveClick(View view) {
        if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

    private void onNegativeClick(View view) {
        dismiss();
    }

    /**
     * The color is written under the key that onCreate reads back.
     */
    public static SimpleInfoSheet newInstance(int color) {
        Bundle args = new Bundle();
        args.putInt("kW4N", color);

        SimpleInfoSheet fragment = new SimpleInfoSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017462);

        Bundle args = getArguments();
        if (args != null) {
            // Gray covers a missing key as well as missing arguments.
            accentColor = args.getInt("kW4N", Color.GRAY);
        } else {
            accentColor = Color.GRAY;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogButtonsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            String label = getString(2131951873);
            binding.positiveButton.setBackground(DrawableFactory.createRippleStrokeDrawable(getActivity(), accentColor));
            binding.negativeButton.setBackground(DrawableFactory.createRippleBackground(getActivity(), accentColor));
            binding.positiveButton.setTextColor(accentColor);
            // API 24 and later take the compact HTML mode. Earlier releases lack that overload and
            // use the single-argument call.
            binding.titleText.setText(Build.VERSION.SDK_INT >= 24 ?
                    android.text.Html.fromHtml(label, Html.FROM_HTML_MODE_COMPACT) :
                    android.text.Html.fromHtml(label));

            binding.negativeButton.setOnClickListener(v -> onPositiveClick(v));
            binding.positiveButton.setOnClickListener(v -> onNegativeClick(v));
        }
    }

    /**
     * Read only when the confirm tap happens, so it can be set at any point before that.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Invoked once per confirming tap, just before dismissal.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
