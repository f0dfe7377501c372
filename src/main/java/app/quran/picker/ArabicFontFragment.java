package app.quran.picker;

import app.ui.binding.ThreeTextItemBinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Fragment dialog untuk memilih jenis font Arab (Lateef atau Uthmanic).
 * Mengembalikan nama font dan kode font yang dipilih
 * melalui callback FontSelectionListener.
 */
public class ArabicFontFragment extends DialogFragment {

    /**
     * These argument keys have the same values as in the other pickers in this package. They only
     * need to be unique within one fragment's arguments Bundle.
     */
    private static final String FONT_NAME_KEY = "fK0I";
    private static final String TEXT_COLOR_KEY = "wC2U";

    private ThreeTextItemBinding binding;
    /**
     * Held only in this field and not in the arguments. If it is null, tapping a font option
     * neither reports nor closes the dialog.
     */
    private FontSelectionListener listener;

    private String selectedFont;
    private int tintColor;

    private Drawable selectedIcon;
    private Drawable unselectedIcon;

    /**
     * Interface callback untuk komunikasi saat font dipilih.
     */
    public interface FontSelectionListener {
        void onFontSelected(String fontName, String fontCode);
    }

    /**
     * Factory method untuk membuat instance fragment dengan argumen font aktif dan warna.
     *
     * @param fontName  Nama font yang sedang digunakan
     * @param textColor Warna aktif untuk menandai pilihan
     * @return Instance ArabicFontFragment
     */
    public static ArabicFontFragment newInstance(String fontName, int textColor) {
        Bundle args = new Bundle();
        args.putString(FONT_NAME_KEY, fontName);
        args.putInt(TEXT_COLOR_KEY, textColor);
        ArabicFontFragment fragment = new ArabicFontFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set listener untuk menerima event saat pengguna memilih font.
     *
     * @param listener Listener callback
     */
    public void setListener(FontSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Inisialisasi komponen awal fragment, membaca argumen bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017482);

        Bundle args = getArguments();
        if (args != null) {
            // The default must equal one of the names sent by the click handlers, so that the
            // matching option shows as selected.
            selectedFont = args.getString(FONT_NAME_KEY, "Lateef");
            tintColor = args.getInt(TEXT_COLOR_KEY, Color.RED);
        } else {
            selectedFont = "Lateef";
            tintColor = Color.RED;
        }
    }

    /**
     * Inflate layout views menggunakan ViewBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ThreeTextItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Inisialisasi ikon dan listener klik pada tiap opsi font,
     * serta update tampilan agar ikon aktif tepat.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            selectedIcon = ContextCompat.getDrawable(getContext(), 2131230973);
            unselectedIcon = ContextCompat.getDrawable(getContext(), 2131230974);

            // Only the selected icon is tinted. The unselected icon keeps its own colour.
            selectedIcon.setTint(tintColor);

            // The icons are drawn once, from the argument value. A click closes the dialog rather
            // than redrawing them.
            updateIcons(selectedFont);

            binding.label3.setOnClickListener(this::onUthmanicClicked);
            binding.label2.setOnClickListener(this::onLateefClicked);
            binding.label1.setOnClickListener(this::onCloseClicked);

            binding.label1.setTextColor(tintColor);
        }
    }

    /**
     * Update ikon indikator untuk opsi font yang aktif.
     *
     * @param activeFont Font yang saat ini aktif
     */
    private void updateIcons(String activeFont) {
        // Only "KFGQPC Uthmanic" is tested. Any other name, including an unknown one, marks Lateef
        // as active.
        binding.label2.setCompoundDrawablesWithIntrinsicBounds(
                activeFont.equals("KFGQPC Uthmanic") ? unselectedIcon : selectedIcon,
                null, null, null);
        binding.label3.setCompoundDrawablesWithIntrinsicBounds(
                activeFont.equals("KFGQPC Uthmanic") ? selectedIcon : unselectedIcon,
                null, null, null);
    }

    /**
     * Event handler saat opsi "Uthmanic" dipilih.
     */
    private void onUthmanicClicked(View view) {
        // A display name and a separate code always travel together: Uthmanic pairs with
        // "madinah", Lateef with "indopak".
        notifySelection("KFGQPC Uthmanic", "madinah");
    }

    /**
     * Event handler saat opsi "Lateef" dipilih.
     */
    private void onLateefClicked(View view) {
        notifySelection("Lateef", "indopak");
    }

    /**
     * Event handler saat tombol tutup ditekan.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Memberi notifikasi ke listener saat font dipilih, lalu menutup dialog.
     *
     * @param fontName Nama font
     * @param fontCode Kode font
     */
    private void notifySelection(String fontName, String fontCode) {
        // With no listener the tap is ignored and the dialog stays open. Only the close button
        // dismisses it then.
        if (listener != null) {
            listener.onFontSelected(fontName, fontCode);
            dismiss();
        }
    }
}
