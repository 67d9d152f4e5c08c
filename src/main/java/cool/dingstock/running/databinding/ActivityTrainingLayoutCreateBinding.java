/*
 * Binds the training-layout-create layout: a FrameLayout root and twelve descendants, including an
 * AppCompatEditText, a RecyclerView, a ConsecutiveScrollerLayout, and icon, text and container
 * views for total distance and total duration. inflate reads the layout resource and hands its
 * tree to bind. bind resolves each descendant by id in field order and returns a fully populated
 * object or throws a NullPointerException naming the first missing id. The references are final,
 * so the object keeps pointing at the views found at binding time.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import cool.dingstock.running.ui.view.AppBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityTrainingLayoutCreateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final View divider1;

  /**
   * The only text-input view among the fields; callers read or set its text directly through this
   * reference.
   */
  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatImageView ivTotalDistance;

  @NonNull
  public final AppCompatImageView ivTotalDuration;

  @NonNull
  public final ConstraintLayout layoutTotalDistance;

  @NonNull
  public final ConstraintLayout layoutTotalDuration;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConsecutiveScrollerLayout scrollRoot;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  /**
   * Arguments must arrive in the order bind passes them; the three AppCompatImageView, two
   * ConstraintLayout and two AppCompatTextView parameters share types, so a swap compiles yet
   * binds the wrong views.
   */
  private ActivityTrainingLayoutCreateBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarView appBar, @NonNull AppCompatImageView bg, @NonNull View divider1,
      @NonNull AppCompatEditText edtName, @NonNull AppCompatImageView ivTotalDistance,
      @NonNull AppCompatImageView ivTotalDuration,
      @NonNull ConstraintLayout layoutTotalDistance,
      @NonNull ConstraintLayout layoutTotalDuration, @NonNull RecyclerView rvList,
      @NonNull ConsecutiveScrollerLayout scrollRoot,
      @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView tvTotalDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bg = bg;
    this.divider1 = divider1;
    this.edtName = edtName;
    this.ivTotalDistance = ivTotalDistance;
    this.ivTotalDuration = ivTotalDuration;
    this.layoutTotalDistance = layoutTotalDistance;
    this.layoutTotalDuration = layoutTotalDuration;
    this.rvList = rvList;
    this.scrollRoot = scrollRoot;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingLayoutCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingLayoutCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only contributes layout parameters; attaching
    // happens through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutRes.activity_training_layout_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingLayoutCreateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the last id
    // tried.
    int id;
    missingId:
    {
      // Order matters only for reporting: when several ids are absent, the earliest in this
      // sequence is the one named.
      id = ViewIds.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = ViewIds.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = ViewIds.iv_total_distance;
      AppCompatImageView ivTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDistance == null) {
        break missingId;
      }

      id = ViewIds.iv_total_duration;
      AppCompatImageView ivTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDuration == null) {
        break missingId;
      }

      id = ViewIds.layout_total_distance;
      ConstraintLayout layoutTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDistance == null) {
        break missingId;
      }

      id = ViewIds.layout_total_duration;
      ConstraintLayout layoutTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDuration == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.scroll_root;
      ConsecutiveScrollerLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = ViewIds.tv_total_duration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the cast then requires the root element to
      // be a FrameLayout, or ClassCastException is thrown.
      return new ActivityTrainingLayoutCreateBinding((FrameLayout) rootView, appBar, bg, divider1,
          edtName, ivTotalDistance, ivTotalDuration, layoutTotalDistance, layoutTotalDuration,
          rvList, scrollRoot, tvTotalDistance, tvTotalDuration);
    }
    // Example: if edt_name is absent, the first three lookups succeed, id is ViewIds.edt_name when
    // the block is left, and the message carries that entry's resource name; the remaining eight
    // ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
