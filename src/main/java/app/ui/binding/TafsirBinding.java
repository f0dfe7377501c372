/*
 * Resolves the six child views of a tafsir_sheet layout into public typed fields. inflate creates
 * the layout and hands the root to bind. bind checks the views in order from the previous button
 * to the pager and throws on the first one absent, so the private constructor only ever receives
 * non-null views. Unlike the other bindings, there is no inflate overload without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pro.line.quran.R;

/**
 * Binds R.layout.tafsir_sheet: the ayah with its previous/next buttons, the tafsir's name, and
 * the tabs over the pager of short tafsirs.
 */
public final class TafsirBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView ayahText;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private TafsirBinding(@NonNull LinearLayout rootView, @NonNull ImageButton previousButton,
      @NonNull TextView ayahText, @NonNull ImageButton nextButton, @NonNull TextView titleText,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.ayahText = ayahText;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the sheet's own root, which bind
    // needs; when the caller asks for attachment, addView does it afterwards.
    View root = inflater.inflate(R.layout.tafsir_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafsirBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the first one missing.
    int id;
    missingId: {
      // The lookups run in a fixed order and the first null stops the rest, so a layout missing
      // both buttons reports only the previous button.
      id = R.id.tafsir_previous_button;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.tafsir_ayah_text;
      TextView ayahText = ViewBindings.findChildViewById(rootView, id);
      if (ayahText == null) {
        break missingId;
      }

      id = R.id.tafsir_next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tafsir_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tafsir_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so the pager can sit inside nested
      // layouts and still be found.
      id = R.id.tafsir_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reaching this line means all six views were found; the cast assumes tafsir_sheet's root is
      // a LinearLayout.
      return new TafsirBinding((LinearLayout) rootView, previousButton, ayahText, nextButton,
          titleText, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
