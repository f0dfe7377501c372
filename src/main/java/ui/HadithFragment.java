/*
 * Shows one hadith in a scrolling card. Arguments supply a source type, an int array and a
 * night-mode flag. onViewCreated styles the card, loads the hadith through HadithRepository and
 * fills three text views. While started, the fragment listens on the default EventBus for
 * LayoutConfig events that resize the text or share it.
 */
package ui;

import app.database.HadithRepository;

import app.quran.AppUtils;
import app.quran.LayoutConfig;

import app.quran2.DrawableFactory;
import app.quran2.FontLoader;
import app.quran2.Utils;

import app.ui.binding.ScrollTextBinding2;

import prefs.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import prefs.FontSizeCalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.ThreadMode;

public class HadithFragment extends androidx.fragment.app.Fragment {
    private ScrollTextBinding2 binding;

    /**
     * Entries 0 and 1 are passed to HadithRepository.loadRelatedHadith and entry 2 is the border
     * value for the background drawable. Defaults to {1, 1, 0, 1}.
     */
    private int[] colors;

    private int sourceType;

    private boolean nightMode;

    /**
     * True only between onResume and onPause; share requests are acted on only while it is set.
     */
    private boolean resumed = false;

    private EventBus eventBus;

    /**
     * These argument keys must match the ones read back in onCreate.
     */
    public static HadithFragment newInstance(int sourceType, int[] color, boolean nightMode) {
        Bundle args = new Bundle();
        args.putIntArray("mJ4N", color);
        args.putInt("jI6P", sourceType);
        args.putBoolean("fK0I", nightMode);
        HadithFragment myFragment = new HadithFragment();
        myFragment.setArguments(args);
        return myFragment;
    }

    public HadithFragment() {
    }

    private void applyTextSizes(final Context context) {
        final FontSizeCalculator fontCalculator = new FontSizeCalculator(context);
        final int baseFontSize = fontCalculator.getFontSize();
        // First text is 15 larger and third text 3 smaller than the base: with a base of 18 they
        // get 33, 18 and 15.
        binding.firstText.setTextSize(baseFontSize + 15);
        binding.secondText.setTextSize(baseFontSize);
        binding.thirdText.setTextSize(baseFontSize - 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int[] e = bundle.getIntArray("mJ4N");
            // A missing source type falls back to 1, the same value used when there are no
            // arguments at all.
            sourceType = bundle.getInt("jI6P", 1);
            if (e == null) {
                e = new int[]{1, 1, 0, 1};
            }
            this.colors = e;
            nightMode = bundle.getBoolean("fK0I", false);
        } else {
            sourceType = 1;
            colors = new int[]{1, 1, 0, 1};
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = ScrollTextBinding2.inflate(layoutInflater, viewGroup, false);
        return binding.getRootView();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // eventBus is assigned in onViewCreated, which the fragment lifecycle runs before onStart.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without getActivity() the view stays empty and eventBus stays unset.
        if (getActivity() == null) {
            return;
        }
        eventBus = EventBus.getDefault();


        PreferenceStore store = new PreferenceStore(getActivity());
        // The stored layout value, 5 when unset, is passed with the border value and night mode to
        // createBorderDrawable.
        int layout = store.getInt("xV3W", 5);
        int border = colors[2];
        Drawable drawable = DrawableFactory.createBorderDrawable(getActivity(), border, nightMode, layout);

        binding.scrollView.setBackground(drawable);
        binding.firstText.setTypeface(FontLoader.load(getActivity(), "FontHadits"));
        applyTextSizes(getActivity());

        // Entry 0 fills the first text, entries 1 and 2 form the translation, and entries 3 to 5
        // build the reference line below.
        String[] result = HadithRepository.loadRelatedHadith(getActivity(), colors[0], colors[1], sourceType);
        binding.firstText.setText(result[0]);
        binding.thirdText.setText("Shahih " + result[3] + ", Kitab " + result[4] + ", Hadis no. " + Utils.parseIntOrDefault(result[5]));

        String trans = result[1] + " " + result[2];
        // The stored markers {| and |} become italic tags, and newlines become breaks so
        // Html.fromHtml keeps them: "a {|b|}" renders b in italics.
        trans = trans.replace("{|", "<i>").replace("|}", "</i>");
        trans = trans.replace("\n", "<br/>");

        // The overload that takes flags exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.secondText.setText(Html.fromHtml(trans, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.secondText.setText(Html.fromHtml(trans));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig event) {
        if (getActivity() == null || event == null) {
            return;
        }
        // adjustFontLatin re-reads the font size setting. shareText joins the first and second
        // texts with a blank line, and only a resumed fragment shares, so fragments that are
        // started but not resumed ignore it.
        if (event.getName().equals("adjustFontLatin")) {
            applyTextSizes(getActivity());
        } else if ("shareText".equals(event.getName()) && resumed) {
            String str = binding.firstText.getText().toString() + "\n\n" + binding.secondText.getText().toString();
            AppUtils.shareText(getActivity(), str);
        }
    }
}
