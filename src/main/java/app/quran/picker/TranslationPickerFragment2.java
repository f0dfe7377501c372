/*
 * Dialog for choosing between "Lateef" and "Scheherazade", plus a row that closes it. newInstance
 * passes in the current choice and a highlight color. The matching row shows the active icon
 * tinted with that color, and the close row's text takes the color too. A tap reports the chosen
 * name, together with the fixed script "indopak", through the nested OnSelectListener.
 */
package app.quran.picker;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.ThreeTextFrameAltBinding;

public class TranslationPickerFragment2 extends DialogFragment {
  private static final String SELECTED_TRANSLATION = "fK0I";
  private static final String HIGHLIGHT_COLOR = "wC2U";

  private ThreeTextFrameAltBinding binding;
  private String selectedValue;
  private Drawable activeDrawable;
  private Drawable inactiveDrawable;
  private int highlightColor;

  /**
   * Typed by the nested interface below rather than a shared listener type.
   */
  private OnSelectListener listener;

  public TranslationPickerFragment2() {
  }

  public static TranslationPickerFragment2 newInstance(String selectedValue, int highlightColor) {
    Bundle args = new Bundle();
    args.putString(SELECTED_TRANSLATION, selectedValue);
    args.putInt(HIGHLIGHT_COLOR, highlightColor);
    TranslationPickerFragment2 fragment = new TranslationPickerFragment2();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 2132017482);

    Bundle args = getArguments();
    if (args != null) {
      // The default also applies when the stored value is null, so newInstance(null, c) marks
      // "Lateef" and updateOptionIcons does not throw.
      selectedValue = args.getString(SELECTED_TRANSLATION, "Lateef");
      highlightColor = args.getInt(HIGHLIGHT_COLOR, Color.RED);
    } else {
      selectedValue = "Lateef";
      highlightColor = Color.RED;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ThreeTextFrameAltBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {
      activeDrawable = ContextCompat.getDrawable(getActivity(), 2131230973);
      inactiveDrawable = ContextCompat.getDrawable(getActivity(), 2131230974);

      activeDrawable.setTint(highlightColor);

      updateOptionIcons(selectedValue);

      // Set click listeners
      binding.secondText.setOnClickListener(this::onLateefClick);
      // thirdText picks "Scheherazade" and secondText, wired just above, picks "Lateef". firstText
      // closes the dialog and takes the highlight color.
      binding.thirdText.setOnClickListener(this::onScheherazadeClick);
      binding.firstText.setOnClickListener(this::onCloseClick);

      binding.firstText.setTextColor(highlightColor);
    }
  }

  public void setOnSelectListener(OnSelectListener listener) {
    this.listener = listener;
  }

  /**
   * The first argument is the chosen name, and the second is the script, which this fragment
   * passes as "indopak".
   */
  public interface OnSelectListener {
    void onSelect(String translation, String script);
  }

  /**
   * Matching is exact and case-sensitive, so "lateef" in lower case leaves both rows inactive.
   */
  private void updateOptionIcons(String selected) {
    binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
      selected.equals("Lateef") ? activeDrawable : inactiveDrawable, null, null, null
    );
    binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
      selected.equals("Scheherazade") ? activeDrawable : inactiveDrawable, null, null, null
    );
  }

  private void onLateefClick(View view) {
    selectTranslation("Lateef");
  }

  private void onScheherazadeClick(View view) {
    selectTranslation("Scheherazade");
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  /**
   * Without a listener nothing is reported and dismiss() is skipped.
   */
  private void selectTranslation(String translation) {
    if (listener != null) {
      listener.onSelect(translation, "indopak"); // Fixed script
      dismiss();
    }
  }
}
