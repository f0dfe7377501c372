/*
 * Shows where one verse sits, on three clickable rows: surah name with ayat, a formatted line
 * built from three location values, and the page number. Each row forwards its click to a
 * VerseBookmarkListener and sets actionTaken, so onPause no longer dismisses the dialog. The
 * location array comes from the arguments, with a fallback when it is missing. The listener is set
 * from outside, typically after show(), and cleared on dismiss.
 */
package app.quran.ui;

import app.ui.binding.FrameThreeTextBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.quran.listeners.VerseBookmarkListener;
import app.quran2.SurahNames;

public class VerseBookmarkDialog extends DialogFragment {
  private FrameThreeTextBinding binding;
  private VerseBookmarkListener listener;
  /**
   * Needs at least seven entries: [0] is the 1-based surah, [1] the ayat, [2] the page, [3] to [5]
   * the format arguments for the middle row, and [6] the tint color.
   */
  private int[] locationData;
  
  /**
   * Each row handler sets actionTaken only when a listener is present. Without one, the click has
   * no effect and pausing still closes the dialog.
   */
  private void onSurahClicked(View view) {
    if (listener != null) {
      actionTaken = true;
      listener.onSurahClicked();
    }
  }
  
  private void onAyatClicked(View view) {
    if (listener != null) {
      actionTaken = true;
      listener.onAyatClicked();
    }
  }
  
  private void onPageClicked(View view) {
    if (listener != null) {
      actionTaken = true;
      listener.onPageClicked();
    }
  }
  
  public static VerseBookmarkDialog newInstance(int[] locationInfo) {
    Bundle args = new Bundle();
    args.putIntArray("mJ4N", locationInfo);
    VerseBookmarkDialog dialog = new VerseBookmarkDialog();
    dialog.setArguments(args);
    return dialog;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(1, 2132017482);
    Bundle args = getArguments();
    if (args != null) {
      int[] locationInfo = args.getIntArray("mJ4N");
      // The fallback points at surah 1, ayat 1, page 1 with a grey tint. It is also used when the
      // key is absent from the arguments.
      locationData = locationInfo == null 
              ? new int[]{1, 1, 1, 1, 1, 1, Color.GRAY} 
              : locationInfo;
    } else {
      locationData = new int[]{1, 1, 1, 1, 1, 1, Color.GRAY};
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FrameThreeTextBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // Calls dismiss() unless a click already reached the listener.
    if (!actionTaken) {
      dismiss();
    }
  }
  
  @SuppressLint("SetTextI18n")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Context context = getActivity();
    if (context != null) {
      // Converts to a 0-based index, so surah 1 reads names[0]. A value of 0, or one past the
      // table's length, throws ArrayIndexOutOfBoundsException.
      int surahNumber = locationData[0] - 1;
      binding.thirdText.setText("Surah " + SurahNames.names[surahNumber] + ", ayat " + locationData[1]);
      binding.firstText.setText(
        context.getResources().getString(
          2131952102, 
          locationData[3],
          locationData[4],
          locationData[5]
        )
      );
      binding.secondText.setText("Halaman " + locationData[2]);
      // One color tints the compound drawables of all three rows.
      ColorStateList colorStateList = ColorStateList.valueOf(locationData[6]);
      androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.thirdText, colorStateList);
      androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.firstText, colorStateList);
      androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.secondText, colorStateList);
      // thirdText maps to surah, firstText to the ayat callback and secondText to page. In
      // DialogHelper, the ayat callback opens by juz.
      binding.thirdText.setOnClickListener(v -> onSurahClicked(v));
      binding.firstText.setOnClickListener(v -> onAyatClicked(v));
      binding.secondText.setOnClickListener(v -> onPageClicked(v));
    }
  }
  
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // After dismiss, clicks reach no listener and leave actionTaken unchanged.
    if (listener != null) {
      listener = null;
    }
  }
  
  private boolean actionTaken;
  
  /**
   * DialogHelper calls this right after show(). That works because the field is only read on
   * clicks.
   */
  public void setListener(VerseBookmarkListener verseBookmarkListener) {
    listener = verseBookmarkListener;
  }
}
