/*
 * Gives typed access to a repeating training block: a divider, an extra container, a repeat
 * container, a duration view, a repeat count and a title. The inflate overloads inflate the repeat
 * item layout and pass its root to bind, which looks up all six children in a fixed order. A
 * binding is created only when every lookup succeeds. The first null result stops bind and raises
 * a NullPointerException whose message carries the missing view's resource name. The fields are
 * final, so one binding always refers to the same view objects.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainViewBlockRepeatItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final LinearLayout layoutExtra;

  public final ConstraintLayout layoutRepeat;

  /**
   * Despite its name, this field is typed as AppCompatImageView, so the layout must declare an
   * image view under tv_duration. TextView methods are not available on it.
   */
  public final AppCompatImageView tvDuration;

  public final TextView tvRepeatCount;

  public final TextView tvTitle;

  private TrainViewBlockRepeatItemBinding(ConstraintLayout rootView,
      View divider, LinearLayout layoutExtra,
      ConstraintLayout layoutRepeat, AppCompatImageView tvDuration,
      TextView tvRepeatCount, TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutExtra = layoutExtra;
    this.layoutRepeat = layoutRepeat;
    this.tvDuration = tvDuration;
    this.tvRepeatCount = tvRepeatCount;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrainViewBlockRepeatItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrainViewBlockRepeatItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind receives the layout root; attaching, when
    // requested, follows with addView. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.train_view_block_repeat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainViewBlockRepeatItemBinding bind(View rootView) {
    int id;
    // Lookup order is divider, layout_extra, layout_repeat, tv_duration, tv_repeat_count,
    // tv_title, and it decides which view is reported. If tv_duration and tv_title are both
    // absent, the message names tv_duration, because the first break skips all later lookups.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.layout_extra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = ViewIds.layout_repeat;
      ConstraintLayout layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatImageView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_repeat_count;
      TextView tvRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCount == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked. A layout whose root is not a ConstraintLayout fails here with
      // a ClassCastException even though all six children were found.
      return new TrainViewBlockRepeatItemBinding((ConstraintLayout) rootView, divider, layoutExtra,
          layoutRepeat, tvDuration, tvRepeatCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
