/*
 * Binds layout share_ayat, whose root is a RelativeLayout, by looking up sixteen child views by
 * resource ID: buttons, texts, a check box, two expandable sections, a RecyclerView, several
 * custom image and drag views, a progress bar and two plain and two color seek bars. Both inflate
 * overloads end in bind. bind checks the IDs in a fixed sequence and either returns a complete
 * instance or throws on the first absent one. contentLayout is the root itself, not a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.AspectRatioImageView;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableLayout;
import com.pro.line.quran.shareayat.ColorSeekBar;
import com.pro.line.quran.shareayat.cropper.LayerImageView;
import com.pro.line.quran.shareayat.dragtextview.KatabagusView;

public final class ShareAyatBinding {
  /**
   * The root handed out by getRoot; contentLayout holds the same object.
   */
  private final RelativeLayout rootView;

  public final ImageButton backButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final CheckBox checkBox;

  /**
   * A child found by ID, unlike contentLayout, which is the root.
   */
  public final RelativeLayout controlsLayout;

  public final ExpandableLayout expandableFirst;

  public final ExpandableLayout expandableSecond;

  public final RecyclerView recyclerView;

  public final KatabagusView katabagusView;

  public final LayerImageView layerImageView;

  /**
   * Filled by casting the root in bind, so it is identical to rootView.
   */
  public final RelativeLayout contentLayout;

  public final ProgressBar progressBar;

  public final AspectRatioImageView aspectImageView;

  public final SeekBar seekBarFirst;

  public final SeekBar seekBarSecond;

  public final ColorSeekBar colorSeekBarFirst;

  public final ColorSeekBar colorSeekBarSecond;

  /**
   * Called only from bind once every lookup has succeeded; the argument order at that call must
   * match this list, since several parameters share a type.
   */
  private ShareAyatBinding(RelativeLayout rootView, ImageButton backButton, TextView titleText,
      TextView subtitleText, CheckBox checkBox, RelativeLayout controlsLayout,
      ExpandableLayout expandableFirst, ExpandableLayout expandableSecond,
      RecyclerView recyclerView, KatabagusView katabagusView, LayerImageView layerImageView,
      RelativeLayout contentLayout, ProgressBar progressBar, AspectRatioImageView aspectImageView,
      SeekBar seekBarFirst, SeekBar seekBarSecond, ColorSeekBar colorSeekBarFirst,
      ColorSeekBar colorSeekBarSecond) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.checkBox = checkBox;
    this.controlsLayout = controlsLayout;
    this.expandableFirst = expandableFirst;
    this.expandableSecond = expandableSecond;
    this.recyclerView = recyclerView;
    this.katabagusView = katabagusView;
    this.layerImageView = layerImageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.aspectImageView = aspectImageView;
    this.seekBarFirst = seekBarFirst;
    this.seekBarSecond = seekBarSecond;
    this.colorSeekBarFirst = colorSeekBarFirst;
    this.colorSeekBarSecond = colorSeekBarSecond;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout params.
   */
  public static ShareAyatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareAyatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root is what bind receives; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.share_ayat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree that already contains every ID below; the lookups search rootView's children, not
   * rootView itself.
   */
  public static ShareAyatBinding bind(View rootView) {
    int id;
    // A null result breaks here to the throw with id still set to that lookup's ID, so the first
    // missing view in the order below is reported and later IDs are skipped.
    missingId: {
      // Checked first, so a tree lacking everything reports share_back_button.
      id = R.id.share_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      // The two expandable sections are checked one after the other; the second is never checked
      // if the first is missing.
      id = R.id.expandable_first;
      ExpandableLayout expandableFirst = ViewBindings.findChildViewById(rootView, id);
      if (expandableFirst == null) {
        break missingId;
      }

      id = R.id.expandable_second;
      ExpandableLayout expandableSecond = ViewBindings.findChildViewById(rootView, id);
      if (expandableSecond == null) {
        break missingId;
      }

      id = R.id.share_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.katabagus_view;
      KatabagusView katabagusView = ViewBindings.findChildViewById(rootView, id);
      if (katabagusView == null) {
        break missingId;
      }

      id = R.id.layer_image_view;
      LayerImageView layerImageView = ViewBindings.findChildViewById(rootView, id);
      if (layerImageView == null) {
        break missingId;
      }

      // Cast between the layer_image_view and progress_bar lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException before progress_bar is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.aspect_image_view;
      AspectRatioImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      // The plain seek bars come before the color seek bars, so a tree lacking both
      // seek_bar_second and color_seek_bar_first reports seek_bar_second.
      id = R.id.seek_bar_first;
      SeekBar seekBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFirst == null) {
        break missingId;
      }

      id = R.id.seek_bar_second;
      SeekBar seekBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSecond == null) {
        break missingId;
      }

      id = R.id.color_seek_bar_first;
      ColorSeekBar colorSeekBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBarFirst == null) {
        break missingId;
      }

      // The final lookup; reaching the return means all sixteen child IDs resolved.
      id = R.id.color_seek_bar_second;
      ColorSeekBar colorSeekBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBarSecond == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field; it is the same object already held in
      // contentLayout.
      return new ShareAyatBinding((RelativeLayout) rootView, backButton, titleText, subtitleText,
          checkBox, controlsLayout, expandableFirst, expandableSecond, recyclerView, katabagusView,
          layerImageView, contentLayout, progressBar, aspectImageView, seekBarFirst, seekBarSecond,
          colorSeekBarFirst, colorSeekBarSecond);
    }
    // Reached only by a break; the message carries the resource name of the ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
