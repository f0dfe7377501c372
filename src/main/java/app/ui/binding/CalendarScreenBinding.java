/*
 * Gives typed access to the calendar_screen layout: a ScrollView root holding an app bar with
 * back, menu and today buttons, title texts, a CalendarView, several header, day, month and week
 * layouts, and five weekday TextViews. Creation runs through inflate, which builds the tree and
 * passes it to bind, or through bind on an existing tree. bind looks up all nineteen children in a
 * fixed order and stops at the first missing one with a NullPointerException naming its resource,
 * so every public field of a returned binding is non-null. The binding holds no other state;
 * callers read the fields and use getRoot as the screen's content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;
import com.pro.line.quran.calendarview.CalendarView;

public final class CalendarScreenBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind.
   */
  private final ScrollView rootView;
  public final AppBarLayout appBar;
  public final ImageButton backButton;
  /**
   * The app's own calendar widget class, so the layout must declare calendar_view as that exact
   * type.
   */
  public final CalendarView calendarView;
  /**
   * Typed as a plain View, so any view class may carry the divider id.
   */
  public final View divider;
  public final ImageView iconView;
  public final ImageButton menuButton;
  public final LinearLayout headerLayout;
  public final RelativeLayout dayLayout;
  public final RelativeLayout monthLayout;
  public final LinearLayout weekLayout;
  public final LinearLayout weekDaysLayout;
  public final ImageButton todayButton;
  public final TextView titleView;
  public final TextView subtitleView;
  /**
   * Only Sunday through Thursday are bound, each to its own day_ id. Other weekday labels in the
   * layout, if any, are not reachable through this binding.
   */
  public final TextView daySunday;
  public final TextView dayMonday;
  public final TextView dayTuesday;
  public final TextView dayWednesday;
  public final TextView dayThursday;

  /**
   * The constructor is private, so bind is the only way to create an instance, which keeps every
   * field checked before it is stored.
   */
  private CalendarScreenBinding(ScrollView rootView, AppBarLayout appBar, ImageButton backButton,
      CalendarView calendarView, View divider, ImageView iconView, ImageButton menuButton,
      LinearLayout headerLayout, RelativeLayout dayLayout, RelativeLayout monthLayout,
      LinearLayout weekLayout, LinearLayout weekDaysLayout, ImageButton todayButton,
      TextView titleView, TextView subtitleView, TextView daySunday, TextView dayMonday,
      TextView dayTuesday, TextView dayWednesday, TextView dayThursday) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.calendarView = calendarView;
    this.divider = divider;
    this.iconView = iconView;
    this.menuButton = menuButton;
    this.headerLayout = headerLayout;
    this.dayLayout = dayLayout;
    this.monthLayout = monthLayout;
    this.weekLayout = weekLayout;
    this.weekDaysLayout = weekDaysLayout;
    this.todayButton = todayButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.daySunday = daySunday;
    this.dayMonday = dayMonday;
    this.dayTuesday = dayTuesday;
    this.dayWednesday = dayWednesday;
    this.dayThursday = dayThursday;
  }

  /**
   * Returns the ScrollView root, typically handed to setContentView.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and no attachment, for use as a whole-screen content view.
   */
  public static CalendarScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False here means the inflater never attaches the view itself; attachment is done by hand
    // below only when asked.
    View root = inflater.inflate(R.layout.calendar_screen, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // This is a labeled block. Every failed lookup breaks out with id still holding the id just
    // tried, which the code after the block reports.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Checks run top to bottom, so if both calendar_view and divider are missing, only
      // calendar_view is reported.
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.day_layout;
      RelativeLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.month_layout;
      RelativeLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.week_days_layout;
      LinearLayout weekDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekDaysLayout == null) {
        break missingId;
      }

      id = R.id.today_button;
      ImageButton todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The five weekday lookups follow the same pattern. A layout that drops, say, day_tuesday
      // fails here even if everything above it is present.
      id = R.id.day_sunday;
      TextView daySunday = ViewBindings.findChildViewById(rootView, id);
      if (daySunday == null) {
        break missingId;
      }

      id = R.id.day_monday;
      TextView dayMonday = ViewBindings.findChildViewById(rootView, id);
      if (dayMonday == null) {
        break missingId;
      }

      id = R.id.day_tuesday;
      TextView dayTuesday = ViewBindings.findChildViewById(rootView, id);
      if (dayTuesday == null) {
        break missingId;
      }

      id = R.id.day_wednesday;
      TextView dayWednesday = ViewBindings.findChildViewById(rootView, id);
      if (dayWednesday == null) {
        break missingId;
      }

      id = R.id.day_thursday;
      TextView dayThursday = ViewBindings.findChildViewById(rootView, id);
      if (dayThursday == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ScrollView throws
      // ClassCastException, not the missing-view error.
      return new CalendarScreenBinding((ScrollView) rootView, appBar, backButton, calendarView,
          divider, iconView, menuButton, headerLayout, dayLayout, monthLayout, weekLayout,
          weekDaysLayout, todayButton, titleView, subtitleView, daySunday, dayMonday, dayTuesday,
          dayWednesday, dayThursday);
    }
    // getResourceName maps the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
