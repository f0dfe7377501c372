package app.quran.picker;

import app.ui.binding.FourTextFrameBinding;

import app.quran2.DataArrays;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import listeners.OnTranslationSelectListener;

/**
 * Dialog choosing among the first three entries of DataArrays.bookmarkOptions. It reports the
 * chosen entry string, then closes.
 */
public class ContentTypeFragment extends DialogFragment {

    private static final String SELECTED_KEY = "fK0I";
    private static final String TEXT_COLOR_KEY = "wC2U";

    private FourTextFrameBinding binding;
    private OnTranslationSelectListener listener;

    private String selectedKey;
    private int textColor;
    private Drawable activeIcon;
    private Drawable inactiveIcon;

    /**
     * Factory method untuk membuat instance ContentTypeFragment.
     *
     * @param selectedKey Opsi yang sedang dipilih
     * @param textColor   Warna aktif ikon
     * @return ContentTypeFragment baru
     */
    public static ContentTypeFragment newInstance(String selectedKey, int textColor) {
        Bundle args = new Bundle();
        args.putString(SELECTED_KEY, selectedKey);
        args.putInt(TEXT_COLOR_KEY, textColor);
        ContentTypeFragment fragment = new ContentTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set listener untuk menerima pemilihan opsi.
     *
     * @param listener Listener callback
     */
    public void setListener(OnTranslationSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Inisialisasi fragment, atur gaya dan ambil argumen bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Atur style dan tema dialog
        setStyle(STYLE_NO_TITLE, 2132017482);

        Bundle args = getArguments();
        if (args != null) {
            // Defaults to the third entry, so with no argument the third row is marked.
            selectedKey = args.getString(SELECTED_KEY, DataArrays.bookmarkOptions[2]);
            textColor = args.getInt(TEXT_COLOR_KEY, Color.RED);
        } else {
            selectedKey = DataArrays.bookmarkOptions[2];
            textColor = Color.RED;
        }
    }

    /**
     * Inflate layout menggunakan ViewBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FourTextFrameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Inisialisasi tampilan dan listener klik setelah view dibuat.
     *
     * @param view               View yang baru dibuat
     * @param savedInstanceState State yang disimpan (jika ada)
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            // Load drawable aktif dan tidak aktif
            activeIcon = ContextCompat.getDrawable(getContext(), 2131230973);
            inactiveIcon = ContextCompat.getDrawable(getContext(), 2131230974);

            // Terapkan warna teks ke ikon aktif
            activeIcon.setTint(textColor);

            // Marks the row from the argument once. A click closes the dialog rather than
            // redrawing the icons.
            updateIcons(selectedKey);

            // Listener klik opsi
            binding.secondText.setOnClickListener(this::onTerjemahanClicked);
            binding.thirdText.setOnClickListener(this::onLatinClicked);
            binding.fourthText.setOnClickListener(this::onTafsirClicked);
            binding.firstText.setOnClickListener(this::onCloseClicked);

            // Warna teks tombol tutup
            binding.firstText.setTextColor(textColor);
        }
    }

    /**
     * Update drawable ikon sesuai pilihan yang aktif.
     *
     * @param selected Key opsi yang dipilih
     */
    private void updateIcons(String selected) {
        // Row i is compared exactly against entry i. Rows and click handlers must use the same
        // index, or the marked row differs from the one reported.
        binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals(DataArrays.bookmarkOptions[0]) ? activeIcon : inactiveIcon, null, null, null);
        binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals(DataArrays.bookmarkOptions[1]) ? activeIcon : inactiveIcon, null, null, null);
        binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(
                selected.equals(DataArrays.bookmarkOptions[2]) ? activeIcon : inactiveIcon, null, null, null);
    }

    /**
     * Handler klik untuk opsi pertama.
     */
    private void onTerjemahanClicked(View view) {
        // The value sent is the array entry at this row's index, whatever text the entry holds.
        notifySelection(DataArrays.bookmarkOptions[0]);
    }

    /**
     * Handler klik untuk opsi kedua.
     */
    private void onLatinClicked(View view) {
        notifySelection(DataArrays.bookmarkOptions[1]);
    }

    /**
     * Handler klik untuk opsi ketiga.
     */
    private void onTafsirClicked(View view) {
        notifySelection(DataArrays.bookmarkOptions[2]);
    }

    /**
     * Handler klik untuk tombol tutup.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Beritahu listener tentang pilihan yang dipilih, lalu tutup fragment.
     *
     * @param key Key opsi
     */
    private void notifySelection(String key) {
        // With no listener the tap is ignored and the dialog stays open.
        if (listener != null) {
            listener.onSelected(key);
            dismiss();
        }
    }
}
