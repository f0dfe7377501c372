package app.quran.ui;

import prefs.PreferenceStore;

import app.quran2.DrawableFactory;
import app.ui.binding.ScrollPageFrameBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.a_2;
import androidx.fragment.app.e_2;

public class LocationPermissionDialog extends e_2 {
  private ScrollPageFrameBinding binding;
  
  /**
   * The header click calls b2() and nothing else. No listener or flag is involved.
   */
  private void onPositiveClicked(View view) {
    b2();
  }
  
  @Override
  public void G0(Bundle savedInstanceState) {
    super.G0(savedInstanceState);
    m2(1, 2132017482);
  }
  
  @Override
  public View K0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ScrollPageFrameBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void f1(View view, Bundle savedInstanceState) {
    // No arguments are read. Both colors come from the stored theme color at the time the view is
    // created.
    super.f1(view, savedInstanceState);
    Context context = E();
    if (context != null) {
      binding.headerText.setBackground(
        DrawableFactory.createRippleBackground(
                E(), new PreferenceStore(E()).getThemeColor()
        )
      );
      // Uses a second PreferenceStore read of the same theme color, with 192 passed to a_2.o.
      binding.footerText.setBackgroundTintList(
        ColorStateList.valueOf(
          a_2.o(
            new PreferenceStore(E()).getThemeColor(), 192
          )
        )
      );
      binding.headerText.setOnClickListener(v -> onPositiveClicked(v));
      
      binding.footerText.setText(l0(2131951855));
      
      String html = l0(2131951839);
      // The int-flag overload of Html.fromHtml needs API 24, so older devices use the one-argument
      // form.
      binding.pageNumber.setText(
        Build.VERSION.SDK_INT >= 24 
            ? Html.fromHtml(html, 63) 
            : Html.fromHtml(html)
      );
    }
  }
}
