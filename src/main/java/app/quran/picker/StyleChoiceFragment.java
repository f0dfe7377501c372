/*
 * Dialog that offers two styles, numbered 4 and 2, plus a row that closes it. The current style
 * and a highlight color arrive through newInstance arguments. The row matching the current style
 * shows the active icon tinted with that color, and the close row's text takes the same color.
 * Tapping an option reports its number to the OnStyleChangeListener.
 */
package app.quran.picker;

import listeners.OnStyleChangeListener;
import app.ui.binding.ThreeTextCardBinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class StyleChoiceFragment extends DialogFragment {
  /**
   * Argument keys written by newInstance and read back in onCreate.
   */
  private static final String SELECTED_STYLE = "fK0I";
  private static final String HIGHLIGHT_COLOR = "wC2U";
  private ThreeTextCardBinding binding;
  private int selectedStyle;
  private Drawable activeDrawable;
  private Drawable inactiveDrawable;
  private int highlightColor;
  private  OnStyleChangeListener listener;

  public StyleChoiceFragment() {}
  public static StyleChoiceFragment newInstance(int selectedStyle, int highlightColor) {
    Bundle arguments = new Bundle();
    arguments.putInt(SELECTED_STYLE, selectedStyle);
    arguments.putInt(HIGHLIGHT_COLOR, highlightColor);
    StyleChoiceFragment fragment = new StyleChoiceFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 2132017482);

    Bundle arguments = getArguments();
    if (arguments != null) {
      // Falls back to style 2 and Color.RED when a key, or the whole argument bundle, is missing.
      selectedStyle = arguments.getInt(SELECTED_STYLE, 2);
      highlightColor = arguments.getInt(HIGHLIGHT_COLOR, Color.RED);
    } else {
      selectedStyle = 2;
      highlightColor = Color.RED;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ThreeTextCardBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {
      activeDrawable = ContextCompat.getDrawable(getActivity(), 2131230973);
      inactiveDrawable = ContextCompat.getDrawable(getActivity(), 2131230974);

      // Only the active drawable is tinted; the inactive one keeps its own colors.
      activeDrawable.setTint(highlightColor);

      updateOptionIcons(selectedStyle);

      // secondText maps to style 4, thirdText to style 2, and firstText closes the dialog.
      binding.secondText.setOnClickListener(this::onOptionFourClick);
      binding.thirdText.setOnClickListener(this::onOptionTwoClick);
      binding.firstText.setOnClickListener(this::onCloseClick);

      binding.firstText.setTextColor(highlightColor);
    }
  }

  public void setOnSelectListener(OnStyleChangeListener listener) {
    this.listener = listener;
  }
  /**
   * A selectedStyle other than 2 or 4, for example 1, leaves both rows with the inactive icon. The
   * icons are set once in onViewCreated and are not updated after a tap.
   */
  private void updateOptionIcons(int selected) {
    binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
      (4 == selected ? activeDrawable : inactiveDrawable), null, null, null
    );
    binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
      (2 == selected ? activeDrawable : inactiveDrawable), null, null, null
    );
  }

  private void onOptionFourClick(View view) {
    selectOption(4);
  }

  private void onOptionTwoClick(View view) {
    selectOption(2);
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  /**
   * With no listener set, a tap neither reports the option nor calls dismiss().
   */
  private void selectOption(int option) {
    if (listener != null) {
      listener.onStyleChanged(option);
      dismiss();
    }
  }
}
