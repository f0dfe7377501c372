/*
 * A confirmation dialog with a fixed title and a first text button that has a ripple background in
 * the stored theme color. A click on that button calls the ConfirmListener and sets actionTaken,
 * which stops onPause from closing the dialog. Without that flag, any pause dismisses it. The
 * listener is dropped on dismiss, so a click after that point has no effect.
 */
package app.quran.ui;

import prefs.PreferenceStore;

import app.quran2.DrawableFactory;
import app.ui.binding.ThreeTextFrameBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import listeners.ConfirmListener;

public class LocationDeniedDialog extends DialogFragment {
  private ThreeTextFrameBinding binding;
  private ConfirmListener listener;
  
  /**
   * Counts as an action only when a listener is set. Otherwise W0 will still call dismiss().
   */
  private void onSettingsClicked(View view) {
    // With no listener the click changes nothing, and a later pause still dismisses the dialog.
    if (listener != null) {
      actionTaken = true;
      listener.onConfirm();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(1, 2132017482);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ThreeTextFrameBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // After a click reached the listener, the dialog stays open through pauses. Nothing shown here
    // resets actionTaken, so this holds for the rest of the instance's life.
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
      binding.thirdText.setText("Izin Akses Lokasi Ditolak");
      
      PreferenceStore prefs = new PreferenceStore(context);
      int themeColor = prefs.getThemeColor();
      binding.firstText.setBackground(DrawableFactory.createRippleBackground(context, themeColor));
      binding.firstText.setOnClickListener(v -> onSettingsClicked(v));
    }
  }
  
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Releases the listener so the dismissed fragment no longer holds on to it.
    if (listener != null) {
      listener = null;
    }
  }
  
  private boolean actionTaken;
  
  /**
   * May be called after showDialog, because the listener is only read when the button is clicked.
   */
  public void setListener(ConfirmListener confirmListener) {
    listener = confirmListener;
  }
  
  public void showDialog(FragmentManager fragmentManager) {
    // Unlike the DialogHelper methods, this does not check whether the FragmentManager state is
    // saved.
    show(fragmentManager, "confirm");
  }
}
