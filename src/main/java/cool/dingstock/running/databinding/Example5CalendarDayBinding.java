/*
 * Binds the example_5_calendar_day layout, whose root is itself the only TextView. bind therefore
 * does no child lookups, and exOneDayText is the same object as the root.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class Example5CalendarDayBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView exOneDayText;

  private Example5CalendarDayBinding(TextView rootView, TextView exOneDayText) {
    this.rootView = rootView;
    this.exOneDayText = exOneDayText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static Example5CalendarDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Example5CalendarDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.example_5_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Example5CalendarDayBinding bind(View rootView) {
    // This explicit null check is needed because no lookup exists here to fail first. A root that
    // is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView exOneDayText = (TextView) rootView;

    return new Example5CalendarDayBinding((TextView) rootView, exOneDayText);
  }
}
