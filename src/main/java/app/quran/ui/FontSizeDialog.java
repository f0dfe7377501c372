/*
 * Lets the user step a stored font size up or down, one point per button press. onViewCreated
 * loads the current size, shows it and wires both buttons. Each accepted press goes through
 * applyFontSize, which updates the label, saves the size, posts an "adjustFontLatin" event
 * carrying the size and then records it locally. The buttons take their tint from the argument
 * color, and the dialog closes whenever it is paused.
 */
package app.quran.ui;

import org.greenrobot.eventbus.EventBus;
import prefs.FontSizeCalculator;
import app.ui.binding.ButtonTextFrameBinding;

import app.quran.LayoutConfig;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class FontSizeDialog extends DialogFragment {
  private ButtonTextFrameBinding binding;
  private FontSizeCalculator preferences;
  private int defaultColor;
  private int fontSize;
  
  /**
   * fontSize is updated last, so the bounds checks in onIncrease and onDecrease always compare
   * against the size already applied.
   */
  private void applyFontSize(Context context, int newSize) {
    binding.thirdText.setText(
      context.getResources().getString(2131952184, newSize)
    );
    preferences.saveFontSize(newSize);
    LayoutConfig event = new LayoutConfig();
    event.setCount(newSize);
    event.setName("adjustFontLatin");
    EventBus.getDefault().post(event);
    fontSize = newSize;
  }
  
  /**
   * Example: with a maximum of 30, size 29 becomes 30, and further presses do nothing. A stored
   * size already above the maximum can never be raised.
   */
  private void onIncrease(int maxFontSize, View view) {
    if (fontSize < maxFontSize) {
      applyFontSize(getActivity(), fontSize + 1);
    }
  }
  
  private void onDecrease(View view) {
    // At 11 a press gives 10; at 10 or below a press is ignored.
    if (fontSize > 10) { // 10 is the smallest size
      applyFontSize(getActivity(), fontSize - 1);
    }
  }
  
  public static FontSizeDialog newInstance(int defaultColor) {
    Bundle args = new Bundle();
    args.putInt("wC2U", defaultColor);
    FontSizeDialog dialog = new FontSizeDialog();
    dialog.setArguments(args);
    return dialog;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(1, 2132017482);
    Bundle args = getArguments();
    // If the arguments or the key are missing, the tint falls back to Color.RED.
    defaultColor = args != null ? args.getInt("wC2U", Color.RED) : Color.RED;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ButtonTextFrameBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // Calls dismiss() on every W0, with no flag check, unlike the other dialogs.
    dismiss();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    
    Context context = getActivity();
    // preferences and fontSize are only set inside this block, together with the click listeners.
    // The handlers can therefore never run before preferences exists.
    if (context != null) {
      preferences = new FontSizeCalculator(context);
      fontSize = preferences.getFontSize();
      binding.thirdText.setText(
        context.getResources().getString(2131952184, fontSize)
      );
      
      ColorStateList colorStateList = ColorStateList.valueOf(defaultColor);
      binding.firstButton.setImageTintList(colorStateList);
      binding.secondButton.setImageTintList(colorStateList);
      
      // The maximum is read from an integer resource once and captured by the increase listener
      // for the life of this view.
      int maxFontSize = context.getResources().getInteger(2131427335);
      
      binding.firstButton.setOnClickListener(v -> onIncrease(maxFontSize, v));
      binding.secondButton.setOnClickListener(v -> onDecrease(v));
    }
  }
}
