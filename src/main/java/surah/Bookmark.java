/*
 * Shows one surah's introduction as a page. newInstance packs the surah index and a colour into
 * the arguments, and onCreate reads them back. onViewCreated loads the text, turns its
 * [surah:ayah] tags into links and routes link clicks through onLinkClick to the listener. Between
 * onStart and onStop the page listens on the EventBus, so a font-size event re-applies the stored
 * size.
 */
package surah;

import app.database.QuranQueries;

import app.quran.LayoutConfig;

import app.quran2.SurahNames;
import app.quran2.Utils;

import app.ui.binding.ScrollLinkTextBinding;

import listeners.AyahSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.FontSizeCalculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the surah introductions: the introduction of surah position + 1 (the first section
 * of streams/surah/<n>.txt). An ayah named in the text as [surah:ayah] is a link that hands the
 * ayah to the listener.
 */
public class Bookmark extends androidx.fragment.app.Fragment {
    private ScrollLinkTextBinding binding;

    /**
     * 0-based index into SurahNames.names; the surah number is position + 1, so index 0 is surah
     * 1.
     */
    private int position;

    /**
     * Colour of the header and of the link tags; opaque black when the argument is absent, and 0
     * when there are no arguments at all.
     */
    private int color;

    /**
     * Set through setListener rather than the arguments; link clicks are dropped while it is null.
     */
    private AyahSelectListener listener;

    /**
     * These keys must match those read in onCreate.
     */
    public static Bookmark newInstance(int position, int color) {
        Bundle args = new Bundle();
        args.putInt("aT2H", position);
        args.putInt("mJ4N", color);
        Bookmark fragment = new Bookmark();
        fragment.setArguments(args);
        return fragment;
    }

    public Bookmark() {
    }

    public void setListener(AyahSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("aT2H", 0);
            color = bundle.getInt("mJ4N", 0xFF000000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollLinkTextBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pairs the calls, so onEvent only runs while
        // the page is started.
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
        if (getActivity() == null) {
            return;
        }
        // loadSurahText takes the 1-based surah number; only the first section, the introduction,
        // is shown.
        String[] sections = QuranQueries.loadSurahText(getActivity(), position + 1);
        binding.headerText.setText("Q.S " + SurahNames.names[position]);
        binding.headerText.setTextColor(color);
        binding.bodyText.setHasTagColor(color);
        binding.bodyText.setLinkSpan(sections[0]);
        binding.bodyText.setOnLinkClickListener((mode, text) -> onLinkClick(text));
        applyTextSize();
    }

    /**
     * "[2:255]" gives surah 2, ayah 255; a link without a colon is ignored.
     */
    private void onLinkClick(String linkText) {
        // Brackets are stripped before splitting, and each part is trimmed, so "[ 2 : 255 ]" also
        // yields 2 and 255.
        String[] parts = linkText.replace("[", "").replace("]", "").split(":");
        if (listener != null && parts.length > 1) {
            listener.onAyahSelected(Utils.parseIntOrDefault(parts[0].trim()), Utils.parseIntOrDefault(parts[1].trim()));
        }
    }

    private void applyTextSize() {
        int size = new FontSizeCalculator(getActivity()).getFontSize();
        // The header is two larger than the body, e.g. 18 against the default stored size of 16.
        binding.headerText.setTextSize(size + 2);
        binding.bodyText.setTextSize(size);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig event) {
        // Only "adjustFontLatin" events re-read the size; any other event name is ignored.
        if (getActivity() != null && event != null && "adjustFontLatin".equals(event.getName())) {
            applyTextSize();
        }
    }
}
