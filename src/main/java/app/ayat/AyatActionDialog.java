package app.ayat;

import app.quran.listeners.AyatSelectionListener;
import app.quran2.SurahNames;
import app.ui.binding.FrameThreeTextBinding;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

/**
 * The actions offered on an ayah reached through a link (a similar ayah, an ayah named in a
 * tafsir or asbabun text): bookmark it, or write a note on it. Saving leaves the dialog open;
 * DialogHelper closes it before the note screen opens.
 */
public class AyatActionDialog extends DialogFragment {
  private FrameThreeTextBinding binding;
  private AyatSelectionListener listener;
  /**
   * {surah, ayat, tint colour of the choices, colour of the title}.
   */
  private int[] values;

  public static AyatActionDialog newInstance(int surah, int ayat, int tintColor, int titleColor) {
    Bundle args = new Bundle();
    args.putIntArray("mJ4N", new int[]{surah, ayat, tintColor, titleColor});
    AyatActionDialog dialog = new AyatActionDialog();
    dialog.setArguments(args);
    return dialog;
  }

  public void setListener(AyatSelectionListener listener) {
    this.listener = listener;
  }

  private void onSaveClicked(View view) {
    if (listener != null) {
      listener.onSaveSelected(values[0], values[1]);
    }
  }

  private void onNotesClicked(View view) {
    if (listener != null) {
      listener.onNotesSelected(values[0], values[1]);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 2132017482);
    Bundle args = getArguments();
    values = args != null ? args.getIntArray("mJ4N") : null;
    if (values == null) {
      values = new int[]{1, 1, 0xFF808080, 0xFF808080};
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FrameThreeTextBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Surah numbers are 1-based, so surah 1 reads names[0].
    binding.thirdText.setText("Surah " + SurahNames.names[values[0] - 1] + ", ayat " + values[1]);
    binding.thirdText.setTextColor(values[3]);
    binding.firstText.setText("Simpan ke penanda");
    binding.secondText.setText("Tulis catatan");
    ColorStateList tint = ColorStateList.valueOf(values[2]);
    TextViewCompat.setCompoundDrawableTintList(binding.firstText, tint);
    TextViewCompat.setCompoundDrawableTintList(binding.secondText, tint);
    binding.firstText.setOnClickListener(this::onSaveClicked);
    binding.secondText.setOnClickListener(this::onNotesClicked);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // A click after dismiss reaches no one.
    listener = null;
  }
}
