/*
 * Shows a bottom sheet for one verse with six action rows and a repeat counter, and forwards each
 * tap to the AyahOptionsListener given to setListener. newInstance stores a four-int array in the
 * arguments. onCreate reads it back, or uses defaults, and seeds count from it. onViewCreated then
 * binds labels and click handlers from that state. Increment and decrement change count, refresh
 * the "X n" label and report the new value. Dismissal drops the listener reference, so later taps
 * call nothing.
 */
package app.sheet;

import app.ui.binding.RelativeManyBinding;
import listeners.AyahOptionsListener;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quran2.SurahNames;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CounterSheet extends BottomSheetDialogFragment {
    private RelativeManyBinding binding;
    private AyahOptionsListener listener;
    /**
     * Holds surah number, ayah number, starting repeat count and tint color, in that order.
     * onViewCreated reads up to index 3, so it needs at least four entries.
     */
    private int[] values;
    /**
     * Current repeat count. Decrement never takes it below 1, and increment has no upper bound.
     */
    private int count;

    /**
     * Each option handler checks for a listener first, so taps before setListener or after
     * dismissal do nothing.
     */
    private void onOptionOneClick(View view) {
        if (listener != null) {
            listener.onCopy();
        }
    }

    private void onOptionTwoClick(View view) {
        if (listener != null) {
            listener.onAddToFolder();
        }
    }

    private void onOptionThreeClick(View view) {
        if (listener != null) {
            listener.onBookmark();
        }
    }

    private void onOptionFourClick(View view) {
        if (listener != null) {
            listener.onPlay();
        }
    }

    private void onOptionFiveClick(View view) {
        if (listener != null) {
            listener.onNote();
        }
    }

    private void onOptionSixClick(View view) {
        if (listener != null) {
            listener.onShare();
        }
    }

    /**
     * Raises the count and shows it, so 3 becomes "X 4", then reports the new value.
     */
    private void onIncrementClick(View view) {
        count++;
        binding.secondaryText.setText("X " + count);
        if (listener != null) {
            listener.onRepeatCountChanged(count);
        }
    }

    /**
     * Lowers the count only while it is above 1. From 2 it becomes 1 and is reported; from 1 the
     * tap changes nothing and no callback fires.
     */
    private void onDecrementClick(View view) {
        if (count > 1) {
            count--;
            binding.secondaryText.setText("X " + count);
            if (listener != null) {
                listener.onRepeatCountChanged(count);
            }
        }
    }

    /**
     * Stores values under the same key that onCreate reads. A null array falls back to the
     * defaults there.
     */
    public static CounterSheet newInstance(int[] values) {
        Bundle args = new Bundle();
        args.putIntArray("mJ4N", values);

        CounterSheet fragment = new CounterSheet();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(AyahOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017460);

        // surah, ayah, initial count, tint color
        Bundle args = getArguments();
        if (args != null) {
            values = args.getIntArray("mJ4N");
            // The defaults are first surah, first ayah, count 1 and a gray tint.
            if (values == null) values = new int[]{1, 1, 1, Color.GRAY};
        } else {
            values = new int[]{1, 1, 1, Color.GRAY};
        }

        // Seeds the counter from the third entry. The label and the callbacks start from here.
        count = values[2];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RelativeManyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // values[0] is a 1-based surah number, so surah 2 reads SurahNames.names[1]. A value
            // of 0, or one past the name count, throws.
            binding.tertiaryText.setText(SurahNames.names[values[0] - 1] + " : " + values[1]);
            binding.titleText.setOnClickListener(v -> onOptionOneClick(v));
            binding.captionText.setOnClickListener(v -> onOptionTwoClick(v));
            binding.headerText.setOnClickListener(v -> onOptionThreeClick(v));
            binding.subtitleText.setOnClickListener(v -> onOptionFourClick(v));
            binding.bodyText.setOnClickListener(v -> onOptionFiveClick(v));
            binding.contentLayout.setOnClickListener(v -> onOptionSixClick(v));
            // Shows the starting count before any tap.
            binding.secondaryText.setText("X " + count);
            binding.firstButton.setOnClickListener(v -> onIncrementClick(v));
            binding.secondButton.setOnClickListener(v -> onDecrementClick(v));
            binding.tertiaryText.setBackgroundTintList(ColorStateList.valueOf(values[3]));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Once cleared, a reshown instance needs setListener again before its taps reach anyone.
        if (listener != null)
            listener = null;
    }
}
