/*
 * Exposes the views of a RelativeLayout-rooted screen with an AppBarLayout, a back ImageButton, a
 * RecyclerView, a footer RelativeLayout and a title text. inflate builds the tree and bind
 * resolves the children by ID. contentLayout is not looked up; it is the root itself. A missing
 * child ends bind with a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class RelativeAppBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView titleText;

  private RelativeAppBarBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton backButton, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout footerLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131558554, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361871;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362192;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362350;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentLayout is the root cast to RelativeLayout, so it needs no null check and refers to
      // the same object as rootView. Because the cast sits after three lookups, a wrong root type
      // only surfaces once appBar, backButton and recyclerView are found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131362700;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362787;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RelativeAppBarBinding((RelativeLayout) rootView, appBar, backButton, recyclerView,
          contentLayout, footerLayout, titleText);
    }
    // Reached only through a break, with id left at the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
