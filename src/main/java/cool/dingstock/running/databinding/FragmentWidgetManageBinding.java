/*
 * Binds the fragment_widget_manage layout, whose root is a LinearLayout, to three custom views:
 * WidgetLatestView, WidgetMonthView and WidgetWeekView. Either inflate method builds the tree and
 * passes it to bind. bind looks up view_latest, view_month and view_week in that order and returns
 * a binding only when all three exist; otherwise it throws, naming the first ID that is missing.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.widget.view.WidgetLatestView;
import cool.dingstock.running.ui.widget.view.WidgetMonthView;
import cool.dingstock.running.ui.widget.view.WidgetWeekView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentWidgetManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three fields must match the class of the view with its ID in the layout, because
   * the lookup result is cast to this type.
   */
  @NonNull
  public final WidgetLatestView viewLatest;

  @NonNull
  public final WidgetMonthView viewMonth;

  @NonNull
  public final WidgetWeekView viewWeek;

  private FragmentWidgetManageBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetLatestView viewLatest, @NonNull WidgetMonthView viewMonth,
      @NonNull WidgetWeekView viewWeek) {
    this.rootView = rootView;
    this.viewLatest = viewLatest;
    this.viewMonth = viewMonth;
    this.viewWeek = viewWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_widget_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // On a failed lookup the code breaks to the error path with id still set to that view's ID;
    // for example, if view_month and view_week were both absent, the message would name
    // view_month, since it is checked first.
    missingId: {
      id = ViewIds.view_latest;
      WidgetLatestView viewLatest = ViewBindings.findChildViewById(rootView, id);
      if (viewLatest == null) {
        break missingId;
      }

      id = ViewIds.view_month;
      WidgetMonthView viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = ViewIds.view_week;
      WidgetWeekView viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }

      // Reaching this point means all three views were found; the root must still be a
      // LinearLayout, or the cast throws ClassCastException.
      return new FragmentWidgetManageBinding((LinearLayout) rootView, viewLatest, viewMonth,
          viewWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
