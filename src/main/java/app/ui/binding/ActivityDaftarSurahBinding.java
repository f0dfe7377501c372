/*
 * Inflates or wraps the activity_daftar_surah layout and resolves its six required children into
 * final fields in one pass. inflate always inflates without attaching, optionally adds the root to
 * the parent itself, then hands off to bind. bind searches the tree for each id in a fixed order
 * and either builds the binding or throws, naming the first id not found. Nothing is cached, so
 * each call searches the tree anew.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pro.line.quran.R;

/**
 * Holds typed references to the children of activity_daftar_surah: the app bar with its back,
 * jump and menu buttons and title, and the bottom navigation under the fragment container. Every
 * field is non-null once bind returns.
 */
public final class ActivityDaftarSurahBinding {
  /**
   * The inflated root, cast to RelativeLayout in bind and exposed only through getRoot.
   */
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final ImageButton btnBack;
  public final TextView tvTitle;
  public final ImageButton btnJump;
  public final ImageButton btnMenu;
  public final BottomNavigationView bottomNav;

  private ActivityDaftarSurahBinding(RelativeLayout rootView, AppBarLayout appBar, ImageButton btnBack, TextView tvTitle, ImageButton btnJump, ImageButton btnMenu, BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnJump = btnJump;
    this.btnMenu = btnMenu;
    this.bottomNav = bottomNav;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDaftarSurahBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityDaftarSurahBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view by hand, so
    // bind always receives the inflated root rather than the parent; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_daftar_surah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDaftarSurahBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.daftar_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.daftar_back_button;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.daftar_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.daftar_jump_button;
      ImageButton btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.daftar_menu_button;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.daftar_bottom_navigation;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      return new ActivityDaftarSurahBinding((RelativeLayout) rootView, appBar, btnBack, tvTitle, btnJump, btnMenu, bottomNav);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
