/*
 * Shows one vocabulary entry from QuranData's parallel word arrays, picked by the index passed to
 * newInstance, and lets it be shared. The index and text colour travel in the fragment arguments,
 * are read back in onCreate, and drive onViewCreated, which fills the title and three link rows.
 * Link clicks are parsed into surah and ayah numbers and handed to the listener given through
 * setListener. While started, the fragment is registered on the default EventBus, so a layout
 * event named adjustFontLatin resizes the text.
 */
package vocab;

import app.quran.AppUtils;
import app.quran.LayoutConfig;

import app.quran2.FontLoader;
import app.quran2.QuranData;
import app.quran2.Utils;

import app.ui.binding.ScrollTextBinding;

import com.pro.line.quran.linktextView.LinkyTextView;

import listeners.AyahSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.FontSizeCalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One vocabulary page: the word at position of QuranData's parallel word tables (Arabic,
 * transliteration, root letter, page range). An ayah named as [surah:ayah] is a link that hands the
 * ayah to the listener.
 */
public class KamusPageFragment extends androidx.fragment.app.Fragment {
    /**
     * Created in onCreateView; onViewCreated and applyTextSize read it, so they rely on the view
     * having been created.
     */
    private ScrollTextBinding binding;

    /**
     * Index into every QuranData word array at once, so each of those arrays must be longer than
     * it.
     */
    private int position;

    /**
     * ARGB colour set on the three link rows only, not on the title.
     */
    private int textColor;

    /**
     * May stay null; link clicks are then dropped.
     */
    private AyahSelectListener listener;

    /**
     * These keys must match those read in onCreate.
     */
    public static KamusPageFragment newInstance(int position, int textColor) {
        Bundle args = new Bundle();
        args.putInt("aT2H", position);
        args.putInt("mJ4N", textColor);
        KamusPageFragment fragment = new KamusPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public KamusPageFragment() {
    }

    public void setListener(AyahSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The toolbar's action on the visible page: shares the word with its transliteration, root
     * letter and page range.
     */
    public void onToolbarAction(Activity activity) {
        AppUtils.shareText(activity, QuranData.arabicWords[position] + "\n" + QuranData.transliteratedWords[position]
                + "\nHuruf " + QuranData.rootLetters[position] + ", hal. " + QuranData.verseRanges[position].trim());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("aT2H", 0);
            // Without any arguments both fields stay 0; with arguments but no colour entry, the
            // colour falls back to opaque black.
            textColor = bundle.getInt("mJ4N", 0xFF000000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollTextBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events reach this fragment only between onStart
        // and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // FontLoader and FontSizeCalculator both take the activity, so nothing is bound without
        // one.
        if (getActivity() == null) {
            return;
        }
        binding.titleText.setTypeface(FontLoader.load(getActivity(), "Lateef"));
        binding.titleText.setText(QuranData.arabicWords[position]);
        binding.firstLabel.setText("Kata");
        binding.secondLabel.setText("Huruf");
        binding.thirdLabel.setText("Halaman");
        bindLink(binding.firstLinkyText, QuranData.transliteratedWords[position]);
        bindLink(binding.secondLinkyText, QuranData.rootLetters[position]);
        bindLink(binding.thirdLinkyText, QuranData.verseRanges[position].trim());
        // A word has only three fields, so the fourth row of the shared layout is hidden.
        binding.fourthRow.setVisibility(View.GONE);
        applyTextSize();
    }

    /**
     * Every row is set up as link text with the same click handler, so a bracketed reference in
     * any of the three fields can select an ayah.
     */
    private void bindLink(LinkyTextView textView, String text) {
        textView.setTextColor(textColor);
        textView.setLinkText(text);
        textView.setOnLinkClickListener((mode, linkText) -> onLinkClick(linkText));
    }

    /**
     * "[2:255]" gives surah 2, ayah 255; a link without a colon is ignored.
     */
    private void onLinkClick(String linkText) {
        // Brackets are stripped before splitting on the colon; any parts after the second, as in a
        // third number, are ignored.
        String[] parts = linkText.replace("[", "").replace("]", "").split(":");
        if (listener != null && parts.length > 1) {
            listener.onAyahSelected(Utils.parseIntOrDefault(parts[0].trim()), Utils.parseIntOrDefault(parts[1].trim()));
        }
    }

    private void applyTextSize() {
        int size = new FontSizeCalculator(getActivity()).getFontSize();
        // The Arabic title is 15 larger than the rows: a stored size of 18 gives 33 for the title
        // and 18 for each row.
        binding.titleText.setTextSize(size + 15);
        binding.firstLinkyText.setTextSize(size);
        binding.secondLinkyText.setTextSize(size);
        binding.thirdLinkyText.setTextSize(size);
    }

    /**
     * Delivered on the main thread because the handler changes view text sizes; events with any
     * other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig event) {
        if (getActivity() != null && event != null && "adjustFontLatin".equals(event.getName())) {
            applyTextSize();
        }
    }
}
