/*
 * Binds the history_item layout, finding four child views by id and pairing them with the root,
 * which is stored twice, as rootView and as rowContainer. inflate inflates detached, attaches to
 * the parent only on request, and passes the new view to bind. bind checks each id in order and
 * throws on the first absent one.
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

/**
 * One search result row: the row itself (rowContainer), the ayah number and text inside a second
 * tap area (fallbackTrigger), and the action label under them.
 */
public final class HistoryItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final View fallbackTrigger;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView actionView;

  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull View fallbackTrigger,
      @NonNull TextView numberView, @NonNull TextView textView, @NonNull TextView actionView) {
    this.rootView = rootView;
    // rowContainer is the same object as rootView, not a child, so no lookup is done for it.
    this.rowContainer = rootView;
    this.fallbackTrigger = fallbackTrigger;
    this.numberView = numberView;
    this.textView = textView;
    this.actionView = actionView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here only with attachToParent false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // fallbackTrigger is typed as a plain View, so any view class under that id passes the
      // lookup.
      id = R.id.history_fallback_trigger;
      View fallbackTrigger = ViewBindings.findChildViewById(rootView, id);
      if (fallbackTrigger == null) {
        break missingId;
      }

      id = R.id.history_number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.history_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.history_action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      return new HistoryItemBinding((LinearLayout) rootView, fallbackTrigger, numberView, textView,
          actionView);
    }
    // id still holds the id of the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
