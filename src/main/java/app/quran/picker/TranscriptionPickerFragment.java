/*
 * Dialog for choosing between two transcription keys, "latin_kemenag" and "transliterasi", plus a
 * row that closes it. newInstance passes in the current key and a highlight color, which onCreate
 * reads back. The row whose key matches shows the active icon tinted with that color, and the
 * close row's text takes the color too. Tapping an option hands its key string to
 * OnTranslationSelectListener.onSelected.
 */
package app.quran.picker;

import listeners.OnTranslationSelectListener;
import app.ui.binding.ThreeTextRowBinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class TranscriptionPickerFragment extends DialogFragment {
  private static final String SELECTED_OPTION = "fK0I";
  private static final String HIGHLIGHT_COLOR = "wC2U";

  private ThreeTextRowBinding binding;
  private String selectedValue;
  private Drawable activeDrawable;
  private Drawable inactiveDrawable;
  private int highlightColor;

  private OnTranslationSelectListener listener;

  public TranscriptionPickerFragment() {
  }

  public static TranscriptionPickerFragment newInstance(String selectedValue, int highlightColor) {
    Bundle arguments = new Bundle();
    arguments.putString(SELECTED_OPTION, selectedValue);
    arguments.putInt(HIGHLIGHT_COLOR, highlightColor);

    TranscriptionPickerFragment fragment = new TranscriptionPickerFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 2132017482);

    Bundle arguments = getArguments();
    if (arguments != null) {
      // Bundle.getString with a default also returns the default when the stored value is null. So
      // newInstance(null, c) yields "latin_kemenag", which keeps selected.equals in
      // updateOptionIcons from throwing.
      selectedValue = arguments.getString(SELECTED_OPTION, "latin_kemenag");
      highlightColor = arguments.getInt(HIGHLIGHT_COLOR, Color.RED);
    } else {
      selectedValue = "latin_kemenag";
      highlightColor = Color.RED;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ThreeTextRowBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {
      activeDrawable = ContextCompat.getDrawable(getActivity(), 2131230973);
      inactiveDrawable = ContextCompat.getDrawable(getActivity(), 2131230974);

      // The tint applies only to the active drawable; the inactive one is left as loaded.
      activeDrawable.setTint(highlightColor);

      updateOptionIcons(selectedValue);

      // label3 maps to "latin_kemenag", label2 to "transliterasi", and label1 closes the dialog
      // and is drawn in the highlight color.
      binding.label3.setOnClickListener(this::onLatinClick);
      binding.label2.setOnClickListener(this::onTransliterationClick);
      binding.label1.setOnClickListener(this::onCloseClick);

      binding.label1.setTextColor(highlightColor);
    }
  }

  public void setOnSelectListener(OnTranslationSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Matching is exact and case-sensitive, so a value such as "Transliterasi", or any third key,
   * leaves both rows inactive.
   */
  private void updateOptionIcons(String selected) {
    // Update icons for options
    binding.label3.setCompoundDrawablesWithIntrinsicBounds(
      selected.equals("latin_kemenag") ? activeDrawable : inactiveDrawable, null, null, null
    );
    binding.label2.setCompoundDrawablesWithIntrinsicBounds(
      selected.equals("transliterasi") ? activeDrawable : inactiveDrawable, null, null, null
    );
  }

  private void onLatinClick(View view) {
    selectScript("latin_kemenag");
  }

  private void onTransliterationClick(View view) {
    selectScript("transliterasi");
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  /**
   * With no listener set, the tap reports nothing and dismiss() is not called.
   */
  private void selectScript(String script) {
    if (listener != null) {
      listener.onSelected(script);
      dismiss();
    }
  }
}
