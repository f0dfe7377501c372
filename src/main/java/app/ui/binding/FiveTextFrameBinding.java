/*
 * Gives typed access to five TextViews inside a FrameLayout. inflate creates the tree from a
 * layout resource without letting the inflater attach it, optionally adds the root to the parent
 * itself, and then delegates to bind. bind resolves the five children in order and builds the
 * binding only when every one is present; otherwise it throws an exception naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FiveTextFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  private FiveTextFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveTextFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the returned view is the new root even when a parent is supplied,
    // which is what bind expects to receive.
    View root = inflater.inflate(2131558502, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveTextFrameBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor and reaches the throw below, with id still
    // set to the lookup that failed. If the first four succeed and the fifth returns null, the
    // error names the fifth ID.
    missingId: {
      id = 2131361988;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362484;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362487;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362489;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131362496;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a FrameLayout or the
      // cast throws.
      return new FiveTextFrameBinding((FrameLayout) rootView, firstText, secondText, thirdText,
          fourthText, fifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
