/*
 * Binds the fragment_run_type layout, a ConstraintLayout holding 17 required views. These are a
 * FlexboxLayout, three WheelViews, three TextViews, three AppCompatImageViews, three FrameLayouts,
 * three RelativeLayouts and one LinearLayout. inflate creates the tree and bind walks the ids in
 * declaration order. bind returns a binding only when every child is found, and otherwise throws a
 * NullPointerException with the first missing id's name. The fields are final and set once, so a
 * binding keeps pointing at the views of the tree it was built from.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.running.ui.view.wheel.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentRunTypeBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. It is typed ConstraintLayout because bind casts the
   * passed view to that class.
   */
  private final ConstraintLayout rootView;

  public final FlexboxLayout flexType;

  public final FrameLayout frameLayout;

  public final AppCompatImageView iconRight;

  public final AppCompatImageView iconRightTime;

  public final AppCompatImageView ivState;

  public final RelativeLayout layoutDistance;

  public final FrameLayout layoutLoopDistance;

  public final FrameLayout layoutLoopTime;

  public final LinearLayout layoutSettingContent;

  public final RelativeLayout layoutTarget;

  public final RelativeLayout layoutTime;

  public final WheelView loopDistance;

  public final TextView tvDistance;

  public final TextView tvDuration;

  public final TextView tvSave;

  public final WheelView wheelHour;

  public final WheelView wheelMinute;

  /**
   * The three WheelView, three RelativeLayout and three FrameLayout parameters share types. Their
   * order must match the argument list in bind so that each field gets the view found under its
   * own id.
   */
  private FragmentRunTypeBinding(ConstraintLayout rootView,
      FlexboxLayout flexType, FrameLayout frameLayout,
      AppCompatImageView iconRight, AppCompatImageView iconRightTime,
      AppCompatImageView ivState, RelativeLayout layoutDistance,
      FrameLayout layoutLoopDistance, FrameLayout layoutLoopTime,
      LinearLayout layoutSettingContent, RelativeLayout layoutTarget,
      RelativeLayout layoutTime, WheelView loopDistance,
      TextView tvDistance, TextView tvDuration, TextView tvSave,
      WheelView wheelHour, WheelView wheelMinute) {
    this.rootView = rootView;
    this.flexType = flexType;
    this.frameLayout = frameLayout;
    this.iconRight = iconRight;
    this.iconRightTime = iconRightTime;
    this.ivState = ivState;
    this.layoutDistance = layoutDistance;
    this.layoutLoopDistance = layoutLoopDistance;
    this.layoutLoopTime = layoutLoopTime;
    this.layoutSettingContent = layoutSettingContent;
    this.layoutTarget = layoutTarget;
    this.layoutTime = layoutTime;
    this.loopDistance = loopDistance;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRunTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRunTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(LayoutRes.fragment_run_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from flex_type first to wheel_minute last. A layout missing only wheel_minute still
   * runs all sixteen earlier lookups before throwing.
   */
  public static FragmentRunTypeBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.flex_type;
      FlexboxLayout flexType = ViewBindings.findChildViewById(rootView, id);
      if (flexType == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ViewIds.icon_right_time;
      AppCompatImageView iconRightTime = ViewBindings.findChildViewById(rootView, id);
      if (iconRightTime == null) {
        break missingId;
      }

      id = ViewIds.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = ViewIds.layout_distance;
      RelativeLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = ViewIds.layout_loop_distance;
      FrameLayout layoutLoopDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoopDistance == null) {
        break missingId;
      }

      id = ViewIds.layout_loop_time;
      FrameLayout layoutLoopTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoopTime == null) {
        break missingId;
      }

      id = ViewIds.layout_setting_content;
      LinearLayout layoutSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingContent == null) {
        break missingId;
      }

      id = ViewIds.layout_target;
      RelativeLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      id = ViewIds.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      // loop_distance resolves to a WheelView, while layout_loop_distance above resolves to a
      // FrameLayout. Both ids must be present.
      id = ViewIds.loop_distance;
      WheelView loopDistance = ViewBindings.findChildViewById(rootView, id);
      if (loopDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // wheel_hour and wheel_minute are checked last, so one of them can appear in the message
      // only when every earlier id was found.
      id = ViewIds.wheel_hour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = ViewIds.wheel_minute;
      WheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      // Reached with all 17 views non-null. The cast to ConstraintLayout still throws a
      // ClassCastException for a root of another type.
      return new FragmentRunTypeBinding((ConstraintLayout) rootView, flexType, frameLayout,
          iconRight, iconRightTime, ivState, layoutDistance, layoutLoopDistance, layoutLoopTime,
          layoutSettingContent, layoutTarget, layoutTime, loopDistance, tvDistance, tvDuration,
          tvSave, wheelHour, wheelMinute);
    }
    // Example: a layout lacking both layout_time and tv_save throws with layout_time's name,
    // because layout_time is checked before tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
