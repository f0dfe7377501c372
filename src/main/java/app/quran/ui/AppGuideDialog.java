package app.quran.ui;

import app.ui.binding.ScrollPageFrameBinding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.a_2;
import androidx.fragment.app.e_2;

import app.quran.QuranPreferences;
import app.quran2.DrawableFactory;

public class AppGuideDialog extends e_2 {
  private ScrollPageFrameBinding binding;
  private boolean guideDismissed;
  private int tintColor;
  
  /**
   * The preference is written before guideDismissed is set, so W0 skips its own c2() call once the
   * header is clicked.
   */
  private void onGuideDismissed(QuranPreferences prefs, View view) {
    prefs.setBoolean("tampilkan_panduan_app", false);
    guideDismissed = true;
    c2();
  }
  
  /**
   * The color goes under "wC2U", the same key G0 reads back.
   */
  public static AppGuideDialog newInstance(int themeColor) {
    Bundle args = new Bundle();
    args.putInt("wC2U", themeColor);
    AppGuideDialog dialog = new AppGuideDialog();
    dialog.N1(args);
    return dialog;
  }
  
  @Override
  public void G0(Bundle savedInstanceState) {
    super.G0(savedInstanceState);
    m2(1, 2132017482);
    Bundle args = I();
    // Falls back to -65536 when arguments or the key are absent.
    tintColor = args != null ? args.getInt("wC2U", -65536) : -65536;
  }
  
  @Override
  public View K0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ScrollPageFrameBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void W0() {
    super.W0();
    try {
      // c2() runs only while the guide is still open. If it throws, the error is swallowed and the
      // flag reset to false.
      if (!guideDismissed) {
        c2();
      }
    } catch (Exception ignored) {
      guideDismissed = false;
    }
  }
  
  @Override
  public void f1(View view, Bundle savedInstanceState) {
    // Touches outside the dialog do not cancel it, so the header click is the only shown path that
    // writes the preference.
    if (e2() != null) {
      e2().setCanceledOnTouchOutside(false);
    }
    super.f1(view, savedInstanceState);
    
    // With no E(), the views stay as inflated and the header click has no listener.
    if (E() != null) {
      QuranPreferences prefs = new QuranPreferences(E());
      binding.headerText.setBackground(DrawableFactory.createRippleBackground(E(), tintColor));
      binding.footerText.setBackgroundTintList(
        ColorStateList.valueOf(a_2.o(tintColor, 192))
      );
      binding.headerText.setText(l0(2131951846));
      binding.headerText.setOnClickListener(v -> onGuideDismissed(prefs, v));
      binding.footerText.setText(l0(2131952027));
      
      String html = l0(2131951803);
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
