package hadisitem;

import app.database.HadithRepository;

import app.quran.LayoutConfig;

import app.quran2.FontLoader;

import app.ui.binding.ScrollViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.FontSizeCalculator;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of a selected hadith book: the hadith at page position + 1 of book bookIndex (tb_hadits
 * kitab_id 0..3, page_id 1-based), with its source, title, narrator, Arabic and translation.
 */
public class ItemHadisFragment extends androidx.fragment.app.Fragment {
    private ScrollViewBinding binding;

    private int bookIndex;

    private int position;

    /**
     * These keys must match those read in onCreate.
     */
    public static ItemHadisFragment newInstance(int bookIndex, int position) {
        Bundle args = new Bundle();
        args.putInt("mV3E", bookIndex);
        args.putInt("jI6P", position);
        ItemHadisFragment fragment = new ItemHadisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ItemHadisFragment() {
    }

    /**
     * Same sizes as the hadith of an ayah: base 16 gives Arabic 31, translation 16 and the others 13.
     */
    private void applyTextSizes(Context context) {
        int baseFontSize = new FontSizeCalculator(context).getFontSize();
        binding.detailText.setTextSize(baseFontSize + 15);
        binding.valueText.setTextSize(baseFontSize);
        binding.titleText.setTextSize(baseFontSize - 3);
        binding.subtitleText.setTextSize(baseFontSize - 3);
        binding.actionText.setTextSize(baseFontSize - 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookIndex = bundle.getInt("mV3E", 0);
            position = bundle.getInt("jI6P", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // Slots: 0 sumber, 1 judul, 2 perawi, 3 arab, 4 latin; null when no row matches.
        String[] details = HadithRepository.loadHadithDetails(getActivity(), bookIndex, position + 1);
        binding.detailText.setTypeface(FontLoader.load(getActivity(), "FontHadits"));
        applyTextSizes(getActivity());

        binding.titleText.setText(details[1]);
        binding.subtitleText.setText(details[2]);
        binding.detailText.setText(details[3]);
        binding.actionText.setText(details[0]);
        if (details[4] != null) {
            // The {| and |} markers become italic tags, as in the hadith of an ayah.
            String latin = details[4].replace("{|", "<i>").replace("|}", "</i>").replace("\n", "<br/>");
            binding.valueText.setText(Html.fromHtml(latin, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig event) {
        if (getActivity() != null && event != null && "adjustFontLatin".equals(event.getName())) {
            applyTextSizes(getActivity());
        }
    }
}
