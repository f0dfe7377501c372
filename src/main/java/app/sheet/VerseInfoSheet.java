/*
 * Shows where a verse sits (surah and ayah, page, juz and hizb text) above four action rows whose
 * taps go to a VerseInfoListener. newInstance stores a six-int array, and onCreate reads it back,
 * using all ones when it is absent. onViewCreated builds the labels, asking QuranQueries for the
 * hizb text from the last two entries, and wires the rows to their handlers. Dismissal clears the
 * listener, so it must be set again before any later show.
 */
package app.sheet;

import app.database.QuranQueries;
import app.quran2.SurahNames;
import callback.VerseInfoListener;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ToolbarButtonsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class VerseInfoSheet extends BottomSheetDialogFragment {
    private ToolbarButtonsBinding binding;
    private VerseInfoListener listener;
    /**
     * Needs at least six entries, since onViewCreated reads indices 0 to 5. Entry 0 is a 1-based
     * surah number.
     */
    private int[] verseInfo;

    /**
     * Like the other row handlers, does nothing until setListener has supplied a listener.
     */
    private void onNoteClick(View view) {
        if (listener != null) {
            listener.onNote();
        }
    }

    /**
     * Uses the same argument key that onCreate reads. A null array falls back to the all-ones
     * defaults there.
     */
    public static VerseInfoSheet newInstance(int[] verseInfo) {
        Bundle args = new Bundle();
        args.putIntArray("mJ4N", verseInfo);

        VerseInfoSheet fragment = new VerseInfoSheet();
        fragment.setArguments(args);
        return fragment;
    }

    private void onCopyClick(View view) {
        if (listener != null) {
            listener.onCopy();
        }
    }

    private void onShareClick(View view) {
        if (listener != null) {
            listener.onShare();
        }
    }

    private void onBookmarkClick(View view) {
        if (listener != null) {
            listener.onBookmark();
        }
    }

    public void setListener(VerseInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017462);

        // surah, ayah, juz, page and the two values used for the juz position text
        Bundle args = getArguments();
        if (args != null) {
            verseInfo = args.getIntArray("mJ4N");
            // With all ones, the sheet shows the first surah, ayah 1, page 1 and juz 1.
            if (verseInfo == null) verseInfo = new int[]{1, 1, 1, 1, 1, 1};
        } else {
            verseInfo = new int[]{1, 1, 1, 1, 1, 1};
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ToolbarButtonsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The surah number is 1-based, so surah 1 maps to names[0], and a 0 would throw.
            binding.thirdText.setText(SurahNames.names[verseInfo[0] - 1] + " ayat " + verseInfo[1]);
            binding.firstText.setText("Halaman " + verseInfo[3]);

            // Entries 4 and 5 go to the query unchanged. The returned text follows the juz label,
            // so juz 3 reads "Juz 3, " followed by that text.
            String hizb = QuranQueries.getJuzHizbInfo(getActivity(), verseInfo[4], verseInfo[5]);
            binding.secondText.setText("Juz " + verseInfo[2] + ", " + hizb);

            binding.thirdRow.setOnClickListener(v -> onCopyClick(v));
            binding.firstRow.setOnClickListener(v -> onShareClick(v));
            binding.secondRow.setOnClickListener(v -> onBookmarkClick(v));
            binding.fourthRow.setOnClickListener(v -> onNoteClick(v));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With the listener dropped, row taps after closing call nothing, and a reshown instance
        // needs setListener again.
        if (listener != null)
            listener = null;
    }
}
