/*
 * Shows a dialog for resizing one text section (Terjemahan, Latin or Tafsir), with a sample
 * sentence chosen by a content key. newInstance stores the section index, size, content key and
 * tint; onCreate reads them with fallbacks; and onViewCreated sets the title and sample and wires
 * the buttons. Every change, including the first render, goes through updateTextSize, which
 * redraws the sample and label and passes the size to the OnStyleChangeListener. The size stays
 * between 8 and a resource integer.
 */
package app.quran.picker;

import app.ui.binding.ButtonTextFrameBinding;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import listeners.OnStyleChangeListener;

public class TranslationTextSizeFragment extends DialogFragment {

    private static final String SECTION_KEY = "fK0I";
    private static final String TEXT_SIZE_KEY = "aL2A";
    private static final String CONTENT_KEY = "zL2Z";
    private static final String TEXT_COLOR_KEY = "wC2U";

    /**
     * Indexed directly by sectionIndex to build the title, so only indexes 0 to 2 are valid.
     */
    private static final String[] labels = {"Terjemahan", "Latin", "Tafsir"};

    private ButtonTextFrameBinding binding;
    private OnStyleChangeListener listener;

    /**
     * An index outside 0 to 2 makes the title lookup throw ArrayIndexOutOfBoundsException when the
     * view is built.
     */
    private int sectionIndex;
    private int textSize;
    /**
     * Chooses the sample sentence only; it does not affect the size.
     */
    private String contentKey;
    private int textColor;

    /**
     * Factory method untuk membuat instance TranslationTextSizeFragment dengan parameter.
     */
    public static TranslationTextSizeFragment newInstance(int section, int size, String content, int color) {
        Bundle args = new Bundle();
        args.putInt(SECTION_KEY, section);
        args.putInt(TEXT_SIZE_KEY, size);
        args.putString(CONTENT_KEY, content);
        args.putInt(TEXT_COLOR_KEY, color);

        TranslationTextSizeFragment fragment = new TranslationTextSizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set callback listener untuk menerima perubahan ukuran teks.
     */
    public void setListener(OnStyleChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Ambil argumen dari bundle saat fragment dibuat.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017482);

        Bundle args = getArguments();
        if (args != null) {
            sectionIndex = args.getInt(SECTION_KEY, 0);
            // Missing arguments fall back to section 0, size 16, "indonesia_old" and red. A bundle
            // missing one key falls back for that key alone.
            textSize = args.getInt(TEXT_SIZE_KEY, 16);
            contentKey = args.getString(CONTENT_KEY, "indonesia_old");
            textColor = args.getInt(TEXT_COLOR_KEY, Color.RED);
        } else {
            sectionIndex = 0;
            textSize = 16;
            contentKey = "indonesia_old";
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
     * Inisialisasi tampilan setelah view dibuat, termasuk icon, listener tombol, dan contoh teks.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            // For example, section 1 gives the title "Ukuran Teks Latin".
            binding.firstText.setText("Ukuran Teks " + labels[sectionIndex]);

            // "indonesia_old" and "indonesia" each have their own sentence. Any other key,
            // "melayu" included, gets the third one.
            if (contentKey.equals("indonesia_old")) {
                binding.secondText.setText("Dirikanlah shalat, tunaikanlah zakat");
            } else if (contentKey.equals("indonesia")) {
                binding.secondText.setText("Laksanakanlah salat, tunaikanlah zakat");
            } else {
                binding.secondText.setText("Dirikanlah sembahyang, keluarkanlah zakat");
            }

            // Called here so the sample starts at the passed size. This also sends the starting
            // value to the listener once.
            updateTextSize(textSize);

            ColorStateList tint = ColorStateList.valueOf(textColor);
            binding.firstButton.setImageTintList(tint);
            binding.secondButton.setImageTintList(tint);

            // Read once and captured by the lambda. Unlike the Arabic size dialog, the ceiling is
            // the resource integer itself, with no offset.
            int maxSize = getContext().getResources().getInteger(2131427335);
            binding.firstButton.setOnClickListener(v -> onIncreaseClicked(maxSize, v));
            binding.secondButton.setOnClickListener(this::onDecreaseClicked);
        }

        // Kept outside the context check so the close button is wired even when the rest of the
        // view is not.
        binding.fourthText.setTextColor(textColor);
        binding.fourthText.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Update tampilan teks untuk ukuran huruf dan notifikasi ke listener.
     */
    @SuppressLint("SetTextI18n")
    private void updateTextSize(int value) {
        // There is no font-based adjustment here, so the drawn size and the labelled size are the
        // same number.
        binding.secondText.setTextSize(value);
        binding.thirdText.setText("Ukuran huruf: " + value + " px");
        if (listener != null) {
            listener.onStyleChanged(value);
        }
    }

    /**
     * Meningkatkan ukuran font teks.
     */
    private void onIncreaseClicked(int maxSize, View view) {
        // With a ceiling M, the check runs before the increment, so the last accepted click goes
        // from M-1 to M.
        if (textSize < maxSize) {
            textSize++;
            updateTextSize(textSize);
        }
    }

    /**
     * Mengurangi ukuran font teks.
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
     * Menutup fragment saat tombol tutup ditekan.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }
}
