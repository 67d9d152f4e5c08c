/*
 * Gives typed access to a training action-type editor whose root is a LinearLayout: a guideline,
 * pace-loop and value containers, title and value texts, a plain view and a WheelView picker. The
 * inflate overloads inflate the editor layout and pass the root to bind. bind resolves six
 * children by id, in order, and takes the seventh, layoutHrType, straight from the root. The
 * binding is built only when all six lookups succeed; otherwise a NullPointerException names the
 * first missing identifier. Because layoutHrType is the root, getRoot and that field return the
 * same object.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.view.wheel.WheelView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainViewEditActionTypeBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a LinearLayout, so getRoot returns
   * that type.
   */
  private final LinearLayout rootView;

  public final Guideline guideline13;

  /**
   * This field holds the same object as rootView; bind passes the cast root for both.
   */
  public final LinearLayout layoutHrType;

  public final ConstraintLayout layoutPaceLoop;

  public final ConstraintLayout layoutValue;

  public final TextView tvTitle;

  public final TextView tvValue;

  public final View view2;

  public final WheelView wheelView;

  private TrainViewEditActionTypeBinding(LinearLayout rootView,
      Guideline guideline13, LinearLayout layoutHrType,
      ConstraintLayout layoutPaceLoop, ConstraintLayout layoutValue,
      TextView tvTitle, TextView tvValue, View view2,
      WheelView wheelView) {
    this.rootView = rootView;
    this.guideline13 = guideline13;
    this.layoutHrType = layoutHrType;
    this.layoutPaceLoop = layoutPaceLoop;
    this.layoutValue = layoutValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.view2 = view2;
    this.wheelView = wheelView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainViewEditActionTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrainViewEditActionTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, which is cast to LinearLayout below.
    // Attaching happens afterwards only when requested, and then parent must not be null.
    View root = inflater.inflate(LayoutRes.train_view_edit_action_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainViewEditActionTypeBinding bind(View rootView) {
    int id;
    // Ids are checked in the order guideline13, layout_pace_loop, layout_value, tv_title,
    // tv_value, view2, wheel_view. The first absent one is reported and the rest are not looked
    // up.
    missingId: {
      id = ViewIds.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      // The layout_hr_type view is the root itself
      LinearLayout layoutHrType = (LinearLayout) rootView;

      // findChildViewById searches the root's children, so the root's own id would never be found
      // by a lookup. That is why layoutHrType comes from a cast and can never be the view reported
      // as missing.
      id = ViewIds.layout_pace_loop;
      ConstraintLayout layoutPaceLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaceLoop == null) {
        break missingId;
      }

      id = ViewIds.layout_value;
      ConstraintLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ViewIds.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // layoutHrType is passed both as the root and as the layout_hr_type field. The earlier cast
      // already requires the root to be a LinearLayout, or it throws a ClassCastException.
      return new TrainViewEditActionTypeBinding(layoutHrType, guideline13, layoutHrType,
          layoutPaceLoop, layoutValue, tvTitle, tvValue, view2, wheelView);
    }
    // id still holds the identifier whose lookup returned null. Its full resource name, of the
    // form package:id/entry, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
