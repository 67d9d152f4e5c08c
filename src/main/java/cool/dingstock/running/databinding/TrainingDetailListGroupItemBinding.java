/*
 * Wraps a view tree from LayoutRes.training_detail_list_group_item, exposing its ConstraintLayout
 * root and six children: an image view, two LinearLayouts, a RecyclerView and two TextViews.
 * inflate creates the tree and passes it to bind. bind can also wrap an existing tree, as long as
 * every id sits beneath the root. Any absent child stops construction with a NullPointerException
 * that names the missing resource, so callers can read each field without null checks. Fields are
 * final and never reassigned after the private constructor.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainingDetailListGroupItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReduce;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvRepeatCount;

  @NonNull
  public final TextView tvRepeatCountTitle;

  private TrainingDetailListGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReduce, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvRepeatCount, @NonNull TextView tvRepeatCountTitle) {
    this.rootView = rootView;
    this.ivReduce = ivReduce;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.rvGroup = rvGroup;
    this.tvRepeatCount = tvRepeatCount;
    this.tvRepeatCountTitle = tvRepeatCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingDetailListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingDetailListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params while inflating; attaching happens
    // separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.training_detail_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingDetailListGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on a break id still holds the id that was
      // not found.
      id = ViewIds.iv_reduce;
      AppCompatImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = ViewIds.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ViewIds.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // Order decides the reported id: if tv_repeat_count and tv_repeat_count_title are both
      // missing, the search stops here and only tv_repeat_count appears in the message.
      id = ViewIds.tv_repeat_count;
      TextView tvRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCount == null) {
        break missingId;
      }

      id = ViewIds.tv_repeat_count_title;
      TextView tvRepeatCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCountTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong class shows up as
      // ClassCastException rather than as a missing-view error.
      return new TrainingDetailListGroupItemBinding((ConstraintLayout) rootView, ivReduce,
          linearLayout3, linearLayout4, rvGroup, tvRepeatCount, tvRepeatCountTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
