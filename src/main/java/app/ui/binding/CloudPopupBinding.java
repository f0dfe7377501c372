/*
 * Wraps the cloud_popup layout: eight views, a title, a ProgressBar and six count TextViews, are
 * located by id and held in final fields. The one-argument inflate delegates with no parent and no
 * attaching; the three-argument form inflates detached, optionally attaches, then calls bind. bind
 * resolves the eight ids strictly in order and either returns a full binding or throws, naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

/**
 * Holds typed references to the children of cloud_popup: a title, a ProgressBar and one row per
 * kind of backed-up data. Every field is non-null once bind returns.
 */
public final class CloudPopupBinding {
  private final LinearLayout rootView;
  public final TextView titleText;
  public final ProgressBar progressBar;
  public final TextView noteCountText;
  public final TextView ayatCountText;
  public final TextView juzCountText;
  public final TextView pageCountText;
  public final TextView tafsirCountText;
  public final TextView tagCountText;

  private CloudPopupBinding(LinearLayout rootView, TextView titleText, ProgressBar progressBar, TextView noteCountText, TextView ayatCountText, TextView juzCountText, TextView pageCountText, TextView tafsirCountText, TextView tagCountText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.noteCountText = noteCountText;
    this.ayatCountText = ayatCountText;
    this.juzCountText = juzCountText;
    this.pageCountText = pageCountText;
    this.tafsirCountText = tafsirCountText;
    this.tagCountText = tagCountText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CloudPopupBinding inflate(LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false): a detached root with no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  public static CloudPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; adding the view by hand afterwards means bind is always
    // handed the popup's own root.
    View root = inflater.inflate(R.layout.cloud_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CloudPopupBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // The labelled block lets every failed lookup break to one shared throw; only the success path
    // returns from inside it.
    missingId: {
      id = R.id.cloud_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cloud_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cloud_note_count;
      TextView noteCountText = ViewBindings.findChildViewById(rootView, id);
      if (noteCountText == null) {
        break missingId;
      }

      id = R.id.cloud_ayat_count;
      TextView ayatCountText = ViewBindings.findChildViewById(rootView, id);
      if (ayatCountText == null) {
        break missingId;
      }

      id = R.id.cloud_juz_count;
      TextView juzCountText = ViewBindings.findChildViewById(rootView, id);
      if (juzCountText == null) {
        break missingId;
      }

      id = R.id.cloud_page_count;
      TextView pageCountText = ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      id = R.id.cloud_tafsir_count;
      TextView tafsirCountText = ViewBindings.findChildViewById(rootView, id);
      if (tafsirCountText == null) {
        break missingId;
      }

      id = R.id.cloud_tag_count;
      TextView tagCountText = ViewBindings.findChildViewById(rootView, id);
      if (tagCountText == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the rootView cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new CloudPopupBinding((LinearLayout) rootView, titleText, progressBar, noteCountText, ayatCountText, juzCountText, pageCountText, tafsirCountText, tagCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names, for example, cloud_tag_count if only the last lookup failed, since id
    // holds the id last tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
