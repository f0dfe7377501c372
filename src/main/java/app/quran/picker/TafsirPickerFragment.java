/*
 * Shows a single-choice dialog of four tafsir names, marks the one passed in, and reports a tap
 * back as the same display name. newInstance stores the current name and the tint, and onCreate
 * reads them with Tafsir Ibnu Katsir as the default. onViewCreated loads a tinted selected icon
 * and a plain one, wires label2 to label5 as the options and label1 as close. The names compared
 * in updateIcons and those sent by the click handlers are identical literals, so a name from the
 * caller must match one exactly to be marked.
 */
package app.quran.picker;

import app.ui.binding.FiveTextItemBinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import listeners.OnTranslationSelectListener;

public class TafsirPickerFragment extends DialogFragment {

    private static final String TAFSIR_DIR_KEY = "fK0I";
    private static final String TEXT_COLOR_KEY = "wC2U";

    private FiveTextItemBinding binding;
    private OnTranslationSelectListener listener;

    /**
     * Compared with exact, case-sensitive equals against the four literals. Any other value leaves
     * every row unmarked.
     */
    private String selectedTafsir;
    /**
     * Applied to the selected icon and to the close label only.
     */
    private int tintColor;

    private Drawable selectedIcon;
    private Drawable unselectedIcon;

    /**
     * Factory method untuk membuat instance fragment dengan tafsir yang dipilih dan warna icon tint.
     */
    public static TafsirPickerFragment newInstance(String tafsirDir, int textColor) {
        Bundle args = new Bundle();
        args.putString(TAFSIR_DIR_KEY, tafsirDir);
        args.putInt(TEXT_COLOR_KEY, textColor);
        TafsirPickerFragment fragment = new TafsirPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Menetapkan listener untuk menerima pilihan tafsir dari dialog ini.
     */
    public void setListener(OnTranslationSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Inisialisasi awal fragment, membaca argumen dari Bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017482);

        Bundle args = getArguments();
        // Missing arguments fall back to Tafsir Ibnu Katsir in red. A bundle missing one key falls
        // back for that key alone.
        if (args != null) {
            selectedTafsir = args.getString(TAFSIR_DIR_KEY, "Tafsir Ibnu Katsir");
            tintColor = args.getInt(TEXT_COLOR_KEY, Color.RED);
        } else {
            selectedTafsir = "Tafsir Ibnu Katsir";
            tintColor = Color.RED;
        }
    }

    /**
     * Inflate layout views menggunakan ViewBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FiveTextItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Mengatur listener klik dan ikon awal, serta memperbarui ikon sesuai tafsir yang dipilih.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context no row is wired, including close, so the dialog can only be left
        // through the system's own dismissal.
        if (getContext() != null) {
            selectedIcon = ContextCompat.getDrawable(getContext(), 2131230973);
            unselectedIcon = ContextCompat.getDrawable(getContext(), 2131230974);

            // Tinting happens before updateIcons, so the marked row shows the colour on its first
            // draw.
            selectedIcon.setTint(tintColor);

            updateIcons(selectedTafsir);

            // label2 to label5 follow the same order as the four checks in updateIcons, so each
            // row sends the name it is marked for.
            binding.label2.setOnClickListener(this::onIbnuKatsirClicked);
            binding.label3.setOnClickListener(this::onRingkasClicked);
            binding.label4.setOnClickListener(this::onMuyassarClicked);
            binding.label5.setOnClickListener(this::onJalalaynClicked);
            binding.label1.setOnClickListener(this::onCloseClicked);

            binding.label1.setTextColor(tintColor);
        }
    }

    /**
     * Memperbarui ikon berdasarkan tafsir yang sedang dipilih.
     */
    private void updateIcons(String selected) {
        // Each row is decided on its own, and at most one can be marked because the four literals
        // differ. A stored name that matches none marks no row.
        binding.label2.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals("Tafsir Ibnu Katsir") ? selectedIcon : unselectedIcon, null, null, null);
        binding.label3.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals("Tafsir Ringkas Kemenag RI") ? selectedIcon : unselectedIcon, null, null, null);
        binding.label4.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals("Tafsir Al Muyassar") ? selectedIcon : unselectedIcon, null, null, null);
        binding.label5.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals("Tafsir Jalalayn") ? selectedIcon : unselectedIcon, null, null, null);
    }

    /**
     * Klik handler untuk tafsir "Ibnu Katsir".
     */
    private void onIbnuKatsirClicked(View view) {
        notifySelection("Tafsir Ibnu Katsir");
    }

    /**
     * Klik handler untuk tafsir "Ringkas Kemenag".
     */
    private void onRingkasClicked(View view) {
        notifySelection("Tafsir Ringkas Kemenag RI");
    }

    /**
     * Klik handler untuk tafsir "Al Muyassar".
     */
    private void onMuyassarClicked(View view) {
        notifySelection("Tafsir Al Muyassar");
    }

    /**
     * Klik handler untuk tafsir "Jalalayn".
     */
    private void onJalalaynClicked(View view) {
        notifySelection("Tafsir Jalalayn");
    }

    /**
     * Klik handler untuk tombol close.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Memanggil listener dengan tafsir yang dipilih dan menutup fragment.
     */
    private void notifySelection(String selectedTafsir) {
        // Without a listener the tap is ignored and the dialog stays open. With one, the listener
        // runs before dismiss, while the dialog is still showing.
        if (listener != null) {
            listener.onSelected(selectedTafsir);
            dismiss();
        }
    }
}
