/*
 * Shows two Indonesian translations of one verse side by side, with the differing words
 * highlighted and a count of differences. onCreate reads the options array. onViewCreated applies
 * the text size, creates a fresh WordDiff and starts the comparison on a one-off background
 * thread. That thread posts updateRunnable to the main thread to fill the three text views.
 * onDestroyView removes any update still pending, so it does not touch a destroyed view.
 */
package app.compare;

import app.database.QuranQueries;
import app.ui.binding.ScrollTextBinding2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CompareTextFragment extends Fragment {

    // surah, ayah, text size, text color, highlight color
    private int[] options;
    private WordDiff diff;
    private ScrollTextBinding2 binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main thread and is posted only after diff.compare has finished. The third view
     * shows the larger of the two per-side counts, or a no-difference message when that count is
     * 0.
     */
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            binding.firstText.setText(diff.getLeftText());
            binding.secondText.setText(diff.getRightText());
            binding.thirdText.setText(diff.getDiffCount() > 0 ?
                    "(" + diff.getDiffCount() + " perbedaan kata)" : "(Tidak ada perbedaan kata)");
        }
    };

    /**
     * Each call makes its own single-thread executor for one task, and performComparison shuts it
     * down afterwards, so the thread ends with this comparison.
     */
    private void compareInBackground(final Context context) {
        final var executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> performComparison(context, executor));
    }

    private void performComparison(final Context context, final ExecutorService executor) {
        try {
            final var text = QuranQueries.getIndonesianTranslations(
                    context, options[0], options[1]);
            // options[3] and options[4] become the foreground and background colors of words not
            // found in the other translation.
            diff.compare(text[0], text[1], options[3], options[4]);
            handler.post(updateRunnable);
        } catch (Exception e) {
            // On any failure nothing is posted, so the text views keep whatever the layout gave
            // them.
            Log.i("Compare Text", "Error: ", e);
        } finally {
            executor.shutdown();
        }
    }

    @NonNull
    public static CompareTextFragment newInstance(int[] option) {
        final CompareTextFragment fragment = new CompareTextFragment();
        final Bundle args = new Bundle();
        args.putIntArray("mJ4N", option);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            options = args.getIntArray("mJ4N");
            // Defaults are surah 1, verse 1, size 16, red and white, the same ones used when there
            // are no arguments.
            if (options == null) options = new int[] {1, 1, 16, Color.RED, Color.WHITE};
        } else options = new int[] {1, 1, 16, Color.RED, Color.WHITE};
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollTextBinding2.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(updateRunnable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null) return;
        binding.firstText.setTextSize(options[2]);
        binding.secondText.setTextSize(options[2]);
        // Created before the background task starts, so the worker and updateRunnable share this
        // instance.
        diff = new WordDiff();
        compareInBackground(getContext());
    }
}
