/*
 * Builds typed references to the header text and flow layout of a related_words view. Both inflate
 * overloads create the view and pass it to bind, the only caller of the private constructor, so
 * every instance holds both children non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.flowlayout.FlowLayout;

/**
 * The other words of an ayah under a word card: a header and the words in a flow layout.
 */
public final class RelatedWordsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FlowLayout flowLayout;

  private RelatedWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.flowLayout = flowLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. Attachment
    // is left to addView below, so bind still receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.related_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedWordsBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.related_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.related_flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RelatedWordsBinding((LinearLayout) rootView, headerText, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
