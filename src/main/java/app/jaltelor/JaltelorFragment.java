/*
 * Fragment that shows a text read from an asset file named after a surah and ayat, together with a
 * label, an optional note and a takhrij line taken from row categoryIndex of
 * HadithGradeTable.gradeRows. newInstance packs the three numbers into the arguments, onCreate
 * reads them back, and onViewCreated builds the asset key, fills the views and applies the saved
 * font size. While resumed, the fragment is registered on the default EventBus, so
 * "adjustFontLatin" events resize all five texts. Tapping the ayah label reports the surah and
 * ayat to the listener.
 */
package app.jaltelor;

import com.pro.line.quran.R;

import prefs.FontSizeCalculator;

import app.quran.LayoutConfig;
import app.quran.AppUtils;

import app.quran2.SurahNames;

import app.ui.binding.ScrollTextBinding4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listeners.AyahSelectListener;

/**
 * Fragment untuk menampilkan deskripsi ayat.
 */
public class JaltelorFragment extends Fragment {
    private String assetFileKey;
    public AyahSelectListener listener;
    /**
     * categoryIndex selects the row of HadithGradeTable.gradeRows, so it must be a valid row index
     * or onViewCreated throws.
     */
    private int surahNumber, ayatNumber, categoryIndex;
    /**
     * Assigned in onViewCreated and used by onResume and onPause to register and unregister.
     */
    private EventBus eventBusHelper;
    private ScrollTextBinding4 binding;
    private static final String assetDir = "streams" + File.separator + "jaltelor";

    /**
     * The argument keys must match those read in onCreate, and hadithIndex is stored as
     * categoryIndex.
     */
    public static JaltelorFragment newInstance(int hadithIndex, int surahNumber, int ayatNumber) {
        JaltelorFragment fragment = new JaltelorFragment();
        Bundle args = new Bundle();
        args.putInt("aT2H", hadithIndex);
        args.putInt("tU6Y", surahNumber);
        args.putInt("yX8Q", ayatNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments fall back to surah 2, ayat 6 and row 0, the same defaults as the
            // branch with no Bundle.
            surahNumber = args.getInt("tU6Y", 2);
            ayatNumber = args.getInt("yX8Q", 6);
            categoryIndex = args.getInt("aT2H", 0);
        } else {
            surahNumber = 2;
            ayatNumber = 6;
            categoryIndex = 0;
        }
    }

    public void shareJaltelor(Context context) {
        // Needs the view to exist because it reads firstText. For example, surah 2 ayat 6 gives a
        // header with names[1] and "ayat 6", followed by the displayed text.
        String message = "Asbabun Nuzul\n" + SurahNames.names[surahNumber - 1] + " ayat " + ayatNumber
                + "\n\n" + binding.firstText.getText().toString();
        AppUtils.shareText(context, message);
    }

    /**
     * Reads streams/jaltelor/<surah>_<ayat>.txt. A missing or unreadable file gives an empty string
     * instead of an error.
     */
    private String readJaltelorText(Context context) {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(assetDir + File.separator + assetFileKey + ".txt")));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            reader.close();
            // Every line, including the last, gets a newline, so the HTML always ends in <br/>. {|
            // and |} become italic tags for Html.fromHtml.
            return builder.toString().replace("{|", "<i>")
                    .replace("|}", "</i>")
                    .replace("\n", "<br/>");
        } catch (Exception e) {
            return "";
        }
    }

    private void applyTextSize(int baseSize) {
        binding.firstText.setTextSize((float) baseSize);
        // Sizes are offsets from one base. With 16, secondText is 18, firstText 16, fourthText 14,
        // and thirdText and fifthText 12.
        binding.secondText.setTextSize((float) (baseSize + 2));
        binding.fourthText.setTextSize((float) (baseSize - 2));
        binding.thirdText.setTextSize((float) (baseSize - 4));
        binding.fifthText.setTextSize((float) (baseSize - 4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollTextBinding4.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
            eventBusHelper = EventBus.getDefault();
            // This must be set before readJaltelorText runs, because the asset path is built from it.
            assetFileKey = surahNumber + "_" + ayatNumber;
            JaltelorFragment fragment = this;
            // Column 0 is the ayah label, and "-" means the plain ayat number is shown instead,
            // for example "Ayat 6".
            String ayahLabel = HadithGradeTable.gradeRows[categoryIndex][0];
            binding.secondText
                    .setText("Ayat " + (ayahLabel.equals("-") ? ayatNumber : ayahLabel));

            String text = readJaltelorText(getContext());
            binding.firstText.setText(
                    Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(text, 63) : Html.fromHtml(text));
            // A "-" in column 2 hides thirdText; the text is still set afterwards but stays
            // hidden.
            if (HadithGradeTable.gradeRows[categoryIndex][2].equals("-"))
                binding.thirdText.setVisibility(8);

            binding.thirdText.setText(HadithGradeTable.gradeRows[categoryIndex][2]);
            binding.fifthText
                    .setText(getContext().getResources().getString(R.string.takhrij, HadithGradeTable.gradeRows[categoryIndex][1]));
            // The starting size comes from FontSizeCalculator; later changes arrive through
            // onEvent.
            applyTextSize(new FontSizeCalculator(getContext()).getFontSize());
            binding.secondText.setOnClickListener(view1 -> fragment.onAyatClick(view1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is paired with the unregister in onPause, so font events are handled only while the
        // fragment is resumed.
        this.eventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig config) {
        // Other event names are ignored, and getCount becomes the new base size.
        if (config != null && config.getName().equals("adjustFontLatin")) {
            applyTextSize(config.getCount());
        }
    }

    @Override
    public void onPause() {
        this.eventBusHelper.unregister(this);
        super.onPause();
    }

    public void setListener(AyahSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until setListener has supplied a listener.
     */
    private void onAyatClick(View view) {
        AyahSelectListener listener = this.listener;
        if (listener != null) {
            listener.onAyahSelected(surahNumber, ayatNumber);
        }
    }
}
