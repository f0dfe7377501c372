package bookmark;

import app.database.QuranQueries;

import app.quran.QuranPreferences;

import app.quran2.FontLoader;

import app.ui.binding.ScrollContentBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.AyahEntry;

/**
 * One page of the 604-page mushaf (QuranPageAdapter). It shows the page's ayat in the chosen script
 * column and font, each followed by its number in the accent colour, and with the Latin flag each
 * ayah's transliteration below it. A tap on the page reports the page number.
 */
public class QuranPageFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScrollContentBinding binding;
    private PageClickListener listener;
    private int page;
    private int accentColor;
    private int arabicSize;
    private String font;
    private String script;
    private boolean showLatin;
    private CharSequence pageText;
    private final Runnable showRunnable = this::showPage;

    /**
     * position is the pager position: position 0 is page 604, as in QuranPageAdapter's titles.
     */
    public static QuranPageFragment newInstance(int position, int accentColor, int arabicSize,
                                                String font, String script, boolean showLatin) {
        QuranPageFragment fragment = new QuranPageFragment();
        Bundle args = new Bundle();
        args.putInt("fU4C", 604 - position);
        args.putInt("wC2U", accentColor);
        args.putInt("aL2A", arabicSize);
        args.putString("lJvMa78iTx3Sw", font);
        args.putString("rNFo0W7rVx", script);
        args.putBoolean("aTmB8e", showLatin);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(PageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        page = args.getInt("fU4C", 1);
        accentColor = args.getInt("wC2U");
        arabicSize = args.getInt("aL2A", 32);
        font = args.getString("lJvMa78iTx3Sw", "Lateef");
        script = args.getString("rNFo0W7rVx", "indopak");
        showLatin = args.getBoolean("aTmB8e", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollContentBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textView.setTypeface(FontLoader.load(requireContext(), font));
        binding.textView.setTextSize(arabicSize);
        binding.textView.setOnClickListener(this::onPageClick);
        // The transliteration column is read here, because the adapter passes only the script.
        String latinColumn = new QuranPreferences(requireContext()).getTransliteration();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadPage(executor, latinColumn));
    }

    private void onPageClick(View view) {
        if (listener != null) {
            listener.onPageClick(page);
        }
    }

    /**
     * Runs on its own executor. getAyatsByPage reads the given alquran column into each entry's
     * translation slot, so the script column gives the Arabic text and the Latin column its
     * transliteration, in the same row order.
     */
    private void loadPage(ExecutorService executor, String latinColumn) {
        try {
            if (getContext() == null) return;
            ArrayList<AyahEntry> ayat = QuranQueries.getAyatsByPage(getContext(), page, script);
            ArrayList<AyahEntry> latin = showLatin
                    ? QuranQueries.getAyatsByPage(getContext(), page, latinColumn) : null;
            SpannableStringBuilder text = new SpannableStringBuilder();
            for (int i = 0; i < ayat.size(); i++) {
                AyahEntry entry = ayat.get(i);
                text.append(entry.getTranslation()).append(' ');
                int start = text.length();
                text.append("﴿").append(String.valueOf(entry.getAyahNumber())).append("﴾ ");
                text.setSpan(new ForegroundColorSpan(accentColor), start, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (latin != null && i < latin.size()) {
                    text.append('\n');
                    int latinStart = text.length();
                    text.append(latin.get(i).getTranslation()).append('\n');
                    text.setSpan(new RelativeSizeSpan(0.5f), latinStart, text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            pageText = text;
            mainHandler.post(showRunnable);
        } catch (Exception e) {
            Log.i("Mushaf", "Halaman " + page + " gagal dimuat", e);
        } finally {
            executor.shutdown();
        }
    }

    private void showPage() {
        if (binding != null) {
            binding.textView.setText(pageText);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load that finishes after the view is gone must not touch the old binding.
        mainHandler.removeCallbacks(showRunnable);
        binding = null;
    }
}
