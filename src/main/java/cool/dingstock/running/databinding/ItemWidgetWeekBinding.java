/*
 * Binds one widget item whose root is a FrameLayout and exposes a FrameLayout container plus six
 * widget views: two each of the latest, month and week view types. inflate creates the item from
 * its layout resource and hands it to bind. bind resolves all seven children by ID in order and
 * stops at the first absent one with a NullPointerException naming it. All seven are required, so
 * a layout that omits any of them cannot be bound.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.running.ui.widget.view.WidgetLatestView;
import cool.dingstock.running.ui.widget.view.WidgetMonthView;
import cool.dingstock.running.ui.widget.view.WidgetWeekView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemWidgetWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout widgetContainer;

  /**
   * Each widget type appears twice under different IDs, and each pair member is looked up and
   * stored separately.
   */
  @NonNull
  public final WidgetLatestView widgetLatest;

  @NonNull
  public final WidgetLatestView widgetLatestLight;

  @NonNull
  public final WidgetMonthView widgetMonth;

  @NonNull
  public final WidgetMonthView widgetMonthLight;

  @NonNull
  public final WidgetWeekView widgetWeek;

  @NonNull
  public final WidgetWeekView widgetWeekLight;

  /**
   * Called only from bind after all seven children have been resolved.
   */
  private ItemWidgetWeekBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout widgetContainer, @NonNull WidgetLatestView widgetLatest,
      @NonNull WidgetLatestView widgetLatestLight, @NonNull WidgetMonthView widgetMonth,
      @NonNull WidgetMonthView widgetMonthLight, @NonNull WidgetWeekView widgetWeek,
      @NonNull WidgetWeekView widgetWeekLight) {
    this.rootView = rootView;
    this.widgetContainer = widgetContainer;
    this.widgetLatest = widgetLatest;
    this.widgetLatestLight = widgetLatestLight;
    this.widgetMonth = widgetMonth;
    this.widgetMonthLight = widgetMonthLight;
    this.widgetWeek = widgetWeek;
    this.widgetWeekLight = widgetWeekLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is unattached and has no container layout params.
   */
  @NonNull
  public static ItemWidgetWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the inflater layout params only. addView performs the attachment when
   * attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ItemWidgetWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_widget_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetWeekBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing ID. For example, if
    // widget_month_light is absent, the message names it and neither week view is searched.
    missingId: {
      id = ViewIds.widget_container;
      FrameLayout widgetContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = ViewIds.widget_latest;
      // A view found under this ID but of another class fails the cast with ClassCastException,
      // not the missing-view exception.
      WidgetLatestView widgetLatest = (WidgetLatestView) ViewBindings.findChildViewById(rootView, id);
      if (widgetLatest == null) {
        break missingId;
      }

      id = ViewIds.widget_latest_light;
      WidgetLatestView widgetLatestLight = (WidgetLatestView) ViewBindings.findChildViewById(rootView, id);
      if (widgetLatestLight == null) {
        break missingId;
      }

      id = ViewIds.widget_month;
      WidgetMonthView widgetMonth = (WidgetMonthView) ViewBindings.findChildViewById(rootView, id);
      if (widgetMonth == null) {
        break missingId;
      }

      id = ViewIds.widget_month_light;
      WidgetMonthView widgetMonthLight = (WidgetMonthView) ViewBindings.findChildViewById(rootView, id);
      if (widgetMonthLight == null) {
        break missingId;
      }

      id = ViewIds.widget_week;
      WidgetWeekView widgetWeek = (WidgetWeekView) ViewBindings.findChildViewById(rootView, id);
      if (widgetWeek == null) {
        break missingId;
      }

      id = ViewIds.widget_week_light;
      WidgetWeekView widgetWeekLight = (WidgetWeekView) ViewBindings.findChildViewById(rootView, id);
      if (widgetWeekLight == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new ItemWidgetWeekBinding((FrameLayout) rootView, widgetContainer, widgetLatest,
          widgetLatestLight, widgetMonth, widgetMonthLight, widgetWeek, widgetWeekLight);
    }
    // Only a break reaches this point. The ID left in id becomes a resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
