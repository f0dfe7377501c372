package app.quran.ui;

import app.ui.binding.ScrollPageFrameBinding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import app.quran.QuranPreferences;
import app.quran2.DrawableFactory;

public class AppGuideDialog extends DialogFragment {
  private ScrollPageFrameBinding binding;
  private boolean guideDismissed;
  private int tintColor;
  
  /**
   * The preference is written before guideDismissed is set, so W0 skips its own dismiss() call once the
   * header is clicked.
   */
  private void onGuideDismissed(QuranPreferences prefs, View view) {
    prefs.setBoolean("tampilkan_panduan_app", false);
    guideDismissed = true;
    dismiss();
  }
  
  /**
   * The color goes under "wC2U", the same key G0 reads back.
   */
  public static AppGuideDialog newInstance(int themeColor) {
    Bundle args = new Bundle();
    args.putInt("wC2U", themeColor);
    AppGuideDialog dialog = new AppGuideDialog();
    dialog.setArguments(args);
    return dialog;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(1, 2132017482);
    Bundle args = getArguments();
    // Falls back to -65536 when arguments or the key are absent.
    tintColor = args != null ? args.getInt("wC2U", -65536) : -65536;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ScrollPageFrameBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void onPause() {
    super.onPause();
    try {
      // dismiss() runs only while the guide is still open. If it throws, the error is swallowed and the
      // flag reset to false.
      if (!guideDismissed) {
        dismiss();
      }
    } catch (Exception ignored) {
      guideDismissed = false;
    }
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Touches outside the dialog do not cancel it, so the header click is the only shown path that
    // writes the preference.
    if (getDialog() != null) {
      getDialog().setCanceledOnTouchOutside(false);
    }
    super.onViewCreated(view, savedInstanceState);
    
    // With no getActivity(), the views stay as inflated and the header click has no listener.
    if (getActivity() != null) {
      QuranPreferences prefs = new QuranPreferences(getActivity());
      binding.headerText.setBackground(DrawableFactory.createRippleBackground(getActivity(), tintColor));
      binding.footerText.setBackgroundTintList(
        ColorStateList.valueOf(ColorUtils.setAlphaComponent(tintColor, 192))
      );
      binding.headerText.setText(getString(2131951846));
      binding.headerText.setOnClickListener(v -> onGuideDismissed(prefs, v));
      binding.footerText.setText(getString(2131952027));
      
      String html = getString(2131951803);
      // The flags overload of Html.fromHtml exists only from API 24. Older devices use the
      // one-argument form.
      binding.pageNumber.setText(
        Build.VERSION.SDK_INT >= 24
              ? Html.fromHtml(html, 63)
              : Html.fromHtml(html)
      );
    }
  }
}
