/*
 * Shows a dialog for picking one of three translation languages. It marks the current one and
 * reports a tap as a language key plus a position number through its own
 * LanguageSelectionListener. newInstance stores the key and the tint, onCreate reads them with
 * "indonesia_old" as the default, and onViewCreated tints the selected icon, calls updateIcons and
 * wires the rows. The positions do not follow the row order on screen: the secondText row sends 0,
 * the thirdText row sends 1 and the fourthText row sends 2, but mapped to keys as the handlers
 * show.
 */
package app.quran.picker;

import app.ui.binding.FourTextBinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class TranslationPickerFragment extends DialogFragment {

    private static final String LANGUAGE_KEY = "fK0I";
    private static final String TEXT_COLOR_KEY = "wC2U";

    private FourTextBinding binding;
    private LanguageSelectionListener listener;

    /**
     * Must equal "indonesia", "indonesia_old" or "melayu" exactly for a row to be marked. Any
     * other value marks no row.
     */
    private String selectedLanguage;
    private int tintColor;
    private Drawable selectedIcon;
    private Drawable unselectedIcon;

    /**
     * Factory method untuk membuat instance fragment dengan argumen bahasa dan warna.
     */
    public static TranslationPickerFragment newInstance(String language, int textColor) {
        Bundle args = new Bundle();
        args.putString(LANGUAGE_KEY, language);
        args.putInt(TEXT_COLOR_KEY, textColor);
        TranslationPickerFragment fragment = new TranslationPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mengatur listener untuk menerima callback saat bahasa dipilih.
     */
    public void setListener(LanguageSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Inisialisasi awal fragment dan ambil argumen bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017482);

        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments fall back to "indonesia_old" in red. A bundle missing one key
            // falls back for that key alone.
            selectedLanguage = args.getString(LANGUAGE_KEY, "indonesia_old");
            tintColor = args.getInt(TEXT_COLOR_KEY, Color.RED);
        } else {
            selectedLanguage = "indonesia_old";
            tintColor = Color.RED;
        }
    }

    /**
     * Inflate layout views menggunakan ViewBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FourTextBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    /**
     * Inisialisasi ikon, state awal, dan listener klik.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context nothing is wired, including the close row.
        if (getContext() != null) {
            selectedIcon = ContextCompat.getDrawable(getContext(), 2131230973);
            unselectedIcon = ContextCompat.getDrawable(getContext(), 2131230974);

            // Tinted before updateIcons, so the marked row shows the colour on its first draw.
            selectedIcon.setTint(tintColor);
            updateIcons(selectedLanguage);

            // secondText maps to "indonesia", thirdText to "indonesia_old" and fourthText to
            // "melayu". updateIcons uses this same mapping.
            binding.secondText.setOnClickListener(this::onIndonesiaClicked);
            binding.thirdText.setOnClickListener(this::onIndonesiaOldClicked);
            binding.fourthText.setOnClickListener(this::onMelayuClicked);
            binding.firstText.setOnClickListener(this::onCloseClicked);

            binding.firstText.setTextColor(tintColor);
        }
    }

    /**
     * Update tampilan ikon berdasarkan bahasa yang dipilih.
     */
    private void updateIcons(String selected) {
        // Rows are set in a different order than on screen. This has no effect, because each row
        // depends only on its own comparison.
        binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals("indonesia_old") ? selectedIcon : unselectedIcon, null, null, null);
        binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals("indonesia") ? selectedIcon : unselectedIcon, null, null, null);
        binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals("melayu") ? selectedIcon : unselectedIcon, null, null, null);
    }

    /**
     * Handler klik untuk bahasa Indonesia lama.
     */
    private void onIndonesiaOldClicked(View view) {
        // Key and position travel together. For example, tapping thirdText sends ("indonesia_old",
        // 1).
        notifySelection("indonesia_old", 1);
    }

    /**
     * Handler klik untuk bahasa Indonesia baru.
     */
    private void onIndonesiaClicked(View view) {
        notifySelection("indonesia", 0);
    }

    /**
     * Handler klik untuk bahasa Melayu.
     */
    private void onMelayuClicked(View view) {
        notifySelection("melayu", 2);
    }

    /**
     * Handler klik untuk tombol close.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Memanggil listener dan menutup dialog.
     */
    private void notifySelection(String language, int position) {
        // Without a listener the tap does nothing and the dialog stays open. With one, the
        // listener runs before dismiss.
        if (listener != null) {
            listener.onLanguageSelected(language, position);
            dismiss();
        }
    }

    /**
     * Interface untuk callback pemilihan bahasa.
     */
    public interface LanguageSelectionListener {
        /**
         * As the handlers send it, position is 0 for "indonesia", 1 for "indonesia_old" and 2 for
         * "melayu", not the row index on screen.
         */
        void onLanguageSelected(String language, int position);
    }
}
