/*
 * An information dialog with a body built from an HTML string resource. The header has a ripple in
 * the stored theme color and closes the dialog when clicked. The footer is tinted with the same
 * color at alpha 192. Because onPause is not overridden, this dialog, unlike the others here, is
 * not closed when paused.
 */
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

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

public class LocationPermissionDialog extends DialogFragment {
  private ScrollPageFrameBinding binding;
  
  /**
   * The header click calls dismissAllowingStateLoss() and nothing else. No listener or flag is involved.
   */
  private void onPositiveClicked(View view) {
    // The state-loss variant lets the click close the dialog even after state is saved, where
    // plain dismiss() would throw.
    dismissAllowingStateLoss();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(1, 2132017482);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ScrollPageFrameBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Context context = getActivity();
    // Without an attached activity, the views keep their inflated look and a header click does
    // nothing.
    if (context != null) {
      binding.headerText.setBackground(
        DrawableFactory.createRippleBackground(
                getActivity(), new PreferenceStore(getActivity()).getThemeColor()
        )
      );
      // Uses a second PreferenceStore read of the same theme color, with 192 passed to ColorUtils.setAlphaComponent.
      binding.footerText.setBackgroundTintList(
        ColorStateList.valueOf(
          ColorUtils.setAlphaComponent(
            new PreferenceStore(getActivity()).getThemeColor(), 192
          )
        )
      );
      binding.headerText.setOnClickListener(v -> onPositiveClicked(v));
      
      // The footer gets text and a tint but no click listener.
      binding.footerText.setText(getString(2131951855));
      
      String html = getString(2131951839);
      // API 24 and later use the overload that takes a flags argument; older versions fall back to
      // the single-argument form.
      binding.pageNumber.setText(
        Build.VERSION.SDK_INT >= 24 
            ? Html.fromHtml(html, 63) 
            : Html.fromHtml(html)
      );
    }
  }
}
