package app.quran.picker;

import prefs.PreferenceStore;

import listeners.OnStyleChangeListener;
import app.prayer.PrayerPreferences;
import app.ui.binding.FiveTextFrameBinding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Takes no arguments. Each time the view is created, the current choice is read from
 * PrayerPreferences and the highlight color from PreferenceStore.
 */
public class ColorPickerFragment extends DialogFragment {
  private FiveTextFrameBinding binding;
  private PrayerPreferences selectionState;
  private Drawable selectedDrawable;
  private Drawable unselectedDrawable;

  private  OnStyleChangeListener listener;
  public ColorPickerFragment() {}
  public void setOnSelectListener(OnStyleChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 2132017482);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FiveTextFrameBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {
      selectionState = new PrayerPreferences(getActivity());
      PreferenceStore preferenceStore = new PreferenceStore(getActivity());
      int highlightColor = preferenceStore.getAccentColor();

      // Load drawables for selected and unselected icons
      selectedDrawable = ContextCompat.getDrawable(getActivity(), 2131230973);
      unselectedDrawable = ContextCompat.getDrawable(getActivity(), 2131230974);

      // Set the highlight color for the selected drawable
      selectedDrawable.setTint(highlightColor);

      // Update the drawables based on the current selection
      updateOptionIcons(selectionState.getCalculationMethod());

      // Set on-click listeners for each option button directly in onViewCreated
      binding.fourthText.setOnClickListener(this::onOptionOneClick);
      // Option numbers do not follow view order: 1 is fourthText, 2 secondText, 3 fifthText, 4
      // thirdText. updateOptionIcons uses the same mapping, so change both together.
      binding.secondText.setOnClickListener(this::onOptionTwoClick);
      binding.fifthText.setOnClickListener(this::onOptionThreeClick);
      binding.thirdText.setOnClickListener(this::onOptionFourClick);
      binding.firstText.setOnClickListener(this::onCloseClick);

      // Set text color for firstText to the highlight color
      binding.firstText.setTextColor(highlightColor);
    }
  }

  private void onOptionOneClick(View view) {
    selectOption(1);
  }

  private void onOptionTwoClick(View view) {
    selectOption(2);
  }

  private void onOptionThreeClick(View view) {
    selectOption(3);
  }

  private void onOptionFourClick(View view) {
    selectOption(4);
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  /**
   * Tapping the option already stored does nothing, not even dismiss(). A new option is saved first, so
   * it persists even with no listener. Only when a listener is set is it told and dismiss() called.
   */
  private void selectOption(int option) {
    if (selectionState.getCalculationMethod() != option) {
      selectionState.setCalculationMethod(option);
      if (listener != null) {
        listener.onStyleChanged(option);
        dismiss();
      }
    }
  }

  /**
   * A stored method outside 1..4 leaves every row unselected.
   */
  private void updateOptionIcons(int selected) {
    // Set icons for each option based on the selected state
    binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(
      (1 == selected ? selectedDrawable : unselectedDrawable), null, null, null
    );
    binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
      (2 == selected ? selectedDrawable : unselectedDrawable), null, null, null
    );
    binding.fifthText.setCompoundDrawablesWithIntrinsicBounds(
      (3 == selected ? selectedDrawable : unselectedDrawable), null, null, null
    );
    binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
      (4 == selected ? selectedDrawable : unselectedDrawable), null, null, null
    );
  }
}
