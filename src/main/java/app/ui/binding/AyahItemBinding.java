package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

/**
 * One ayah row of R.layout.ayah_item: the "surah:ayah" number and the text beside it. The root is
 * also backgroundView, the view whose background alternates by row.
 */
public final class AyahItemBinding {
  private final LinearLayout rootView;

  public final LinearLayout backgroundView;

  public final TextView numberText;

  public final TextView contentText;

  private AyahItemBinding(LinearLayout rootView, TextView numberText, TextView contentText) {
    this.rootView = rootView;
    this.backgroundView = rootView;
    this.numberText = numberText;
    this.contentText = contentText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AyahItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ayah_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AyahItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new AyahItemBinding((LinearLayout) rootView, numberText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
