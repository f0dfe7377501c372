/*
 * Holds typed references to the views of one layout whose root is a RelativeLayout containing an
 * app bar, a back button, a RecyclerView, a footer and a title. An instance comes either from
 * inflate, which inflates the layout and then hands the new tree to bind, or from bind on a view
 * tree the caller already has. bind looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find. Every field is final and set once in the private
 * constructor, so an instance keeps pointing at the tree it was bound to.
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

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppBarRecyclerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  /**
   * bind does not look this view up; it passes the root view itself, so this is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView titleText;

  private AppBarRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton backButton, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout footerLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater never adds the view itself; a non-null parent is
    // used only to build the root's layout params. When attachToParent is true the view is added
    // explicitly below, and a null parent in that case throws from addView.
    View root = inflater.inflate(2131558652, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single error path after this block; id always holds the id
    // tried last, so the message names the first missing view in lookup order.
    missingId: {
      id = 2131361871;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362192;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // RelativeLayout, and the lookups after it never run.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131362509;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362700;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362740;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppBarRecyclerBinding((RelativeLayout) rootView, appBar, backButton, contentLayout,
          recyclerView, footerLayout, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
