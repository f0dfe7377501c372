/*
 * Shows a dialog that previews a fixed Arabic sample in the chosen font and lets the user step its
 * size up or down by one. newInstance packs the font name, starting size and tint into the
 * arguments, onCreate reads them back with fallbacks, and onViewCreated builds the preview and
 * wires the buttons. Every size change, including the first render, goes through updateTextSize,
 * which redraws the preview and label and passes the value to the OnStyleChangeListener. The
 * listener should therefore be set before the view is created if it is to receive the starting
 * size.
 */
package app.quran.picker;

import app.ui.binding.ButtonTextFrameBinding;

import app.quran2.FontLoader;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import listeners.OnStyleChangeListener;

public class ArabicTextSizeFragment extends DialogFragment {

    /**
     * These keys are only written in newInstance and read in onCreate of this class, so they only
     * need to stay distinct from one another.
     */
    private static final String FONT_NAME_KEY = "fK0I";
    private static final String TEXT_SIZE_KEY = "aL2A";
    private static final String TEXT_COLOR_KEY = "wC2U";

    private ButtonTextFrameBinding binding;
    /**
     * Receives every new size. It may stay null, in which case the preview still changes on screen
     * but no one is told.
     */
    private OnStyleChangeListener listener;

    private String fontName;
    /**
     * Requested size before the Uthmanic reduction. The click handlers keep it between 8 and the
     * resource maximum plus 24.
     */
    private int textSize;
    private int textColor;

    /**
     * Factory method untuk membuat instance ArabicTextSizeFragment.
     */
    public static ArabicTextSizeFragment newInstance(String fontName, int textSize, int textColor) {
        ArabicTextSizeFragment fragment = new ArabicTextSizeFragment();
        Bundle args = new Bundle();
        args.putString(FONT_NAME_KEY, fontName);
        args.putInt(TEXT_SIZE_KEY, textSize);
        args.putInt(TEXT_COLOR_KEY, textColor);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set listener untuk menerima perubahan ukuran font Arab.
     */
    public void setListener(OnStyleChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Inisialisasi parameter dari bundle arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017482);

        Bundle args = getArguments();
        // Without any arguments the dialog falls back to Lateef at 32 in red. A bundle that lacks
        // only one key falls back for that key alone.
        if (args != null) {
            fontName = args.getString(FONT_NAME_KEY, "Lateef");
            textSize = args.getInt(TEXT_SIZE_KEY, 32);
            textColor = args.getInt(TEXT_COLOR_KEY, Color.RED);
        } else {
            fontName = "Lateef";
            textSize = 32;
            textColor = Color.RED;
        }
    }

    /**
     * Inflate layout menggunakan ViewBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ButtonTextFrameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Inisialisasi UI dan listener tombol tambah/kurang ukuran font Arab.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context, only the close button below is wired, so the preview, the size label
        // and the plus/minus buttons stay untouched.
        if (getContext() != null) {
            binding.firstText.setText("Ukuran Teks Arab");

            // Contoh teks Arab sesuai font
            binding.secondText.setText(
                    fontName.equals("KFGQPC Uthmanic") ?
                            "\u0623\u064e\u0642\u0650\u064a\u0645\u064f\u0648\u0627\u0652 \u0671\u0644\u0635\u0651\u064e\u0644\u064e\u0648\u0670\u0629\u064e \u0648\u064e\u0621\u064e\u0627\u062a\u064f\u0648\u0627\u0652 \u0671\u0644\u0632\u0651\u064e\u0643\u064e\u0648\u0670\u0629\u064e" :
                            "\u0627\u064e\u0642\u0650\u064a\u0652\u0645\u064f\u0648\u0627 \u0627\u0644\u0635\u0651\u064e\u0644\u0670\u0648\u0629\u064e \u0648\u064e\u0627\u0670\u062a\u064f\u0648\u0627 \u0627\u0644\u0632\u0651\u064e\u0643\u0670\u0648\u0629\u064e"
            );

            // The typeface is loaded by the same name that chose the sample sentence above, so the
            // sample and the font always match.
            binding.secondText.setTypeface(FontLoader.load(getContext(), fontName));
            // Called here so the preview starts at the passed size. This also calls the listener
            // once with the unchanged starting value.
            updateTextSize(textSize);

            ColorStateList tint = ColorStateList.valueOf(textColor);
            binding.firstButton.setImageTintList(tint);
            binding.secondButton.setImageTintList(tint);

            // Read once when the view is built and captured by the lambda, so every click checks
            // against the same ceiling.
            int maxSize = getContext().getResources().getInteger(2131427335);
            binding.firstButton.setOnClickListener(view1 -> onIncreaseClicked(maxSize, view1));
            binding.secondButton.setOnClickListener(this::onDecreaseClicked);
        }

        // Kept outside the context check so the close button is wired even when the rest of the
        // view is not.
        binding.fourthText.setTextColor(textColor);
        binding.fourthText.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Perbarui tampilan dan ukuran teks Arab di UI dan notifikasi ke listener.
     */
    @SuppressLint("SetTextI18n")
    private void updateTextSize(int value) {
        // Jika font Uthmanic, ukuran tampilan dikurangi 4
        binding.secondText.setTextSize(fontName.equals("KFGQPC Uthmanic") ? value - 4 : value);
        // The label shows the requested value, not the reduced one. For example, value 32 draws
        // the Uthmanic sample at 28, while the label still reads 32.
        binding.thirdText.setText("Ukuran huruf: " + value + " px");
        // The listener also gets the unreduced value.
        if (listener != null) listener.onStyleChanged(value);
    }

    /**
     * Meningkatkan ukuran font Arab.
     */
    private void onIncreaseClicked(int maxLimit, View view) {
        // The ceiling is 24 above the resource integer M. Because the check happens before the
        // increment, the last accepted click goes from M+23 to M+24.
        if (textSize < maxLimit + 24) {
            textSize++;
            updateTextSize(textSize);
        }
    }

    /**
     * Mengurangi ukuran font Arab.
     */
    private void onDecreaseClicked(View view) {
        // A click at 9 gives 8, and a click at 8 does nothing, so this button never takes the size
        // below 8.
        if (textSize > 8) {
            textSize--;
            updateTextSize(textSize);
        }
    }

    /**
     * Menutup fragment (tombol tutup).
     */
    private void onCloseClicked(View view) {
        dismiss();
    }
}
