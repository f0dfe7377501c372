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

import androidx.fragment.app.e_2;
import androidx.fragment.app.n_2;

import listeners.ConfirmListener;

public class LocationDeniedDialog extends e_2 {
  private ThreeTextFrameBinding binding;
  private ConfirmListener listener;
  
  /**
   * Counts as an action only when a listener is set. Otherwise W0 will still call c2().
   */
  private void onSettingsClicked(View view) {
    if (listener != null) {
      actionTaken = true;
      listener.onConfirm();
    }
  }
  
  @Override
  public void G0(Bundle savedInstanceState) {
    super.G0(savedInstanceState);
    m2(1, 2132017482);
  }
  
  @Override
  public View K0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ThreeTextFrameBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void W0() {
    super.W0();
    if (!actionTaken) {
      c2();
    }
  }
  
  @SuppressLint("SetTextI18n")
  @Override
  public void f1(View view, Bundle savedInstanceState) {
    super.f1(view, savedInstanceState);
    Context context = E();
    if (context != null) {
      // The title is a fixed literal, not a resource, hence the SetTextI18n suppression.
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
    // Cleared on dismiss, so a click arriving afterwards does nothing and leaves actionTaken
    // false.
    if (listener != null) {
      listener = null;
    }
  }
  
  private boolean actionTaken;
  
  public void setListener(ConfirmListener confirmListener) {
    listener = confirmListener;
  }
  
  /**
   * Always uses the tag "confirm".
   */
  public void showDialog(n_2 fragmentManager) {
    o2(fragmentManager, "confirm");
  }
}
