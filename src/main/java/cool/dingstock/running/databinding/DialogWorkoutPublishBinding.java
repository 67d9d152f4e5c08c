/*
 * Binds the dialog_workout_publish layout, rooted at a ConstraintLayout, to fourteen required
 * child views, among them a RecyclerView, an edit field, a ShapeableImageView and a PolylineView.
 * inflate turns the layout resource into a view tree and always finishes by calling bind on that
 * tree's root. bind looks each id up in declaration order and casts each result to its field type.
 * Only when all fourteen are present does it build the holder of final references through the
 * private constructor. Any absent id aborts binding with a NullPointerException naming that id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.workout.publish.view.PolylineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogWorkoutPublishBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout appBar;

  public final AppCompatImageView appCompatImageView5;

  public final ShapeableImageView bgCover;

  public final ConstraintLayout constraintLayout3;

  public final AppCompatEditText edtContent;

  public final AppCompatImageView ivIcon;

  /**
   * The view under iv_polyline must be a PolylineView or a subclass in the layout, or the cast in
   * bind fails.
   */
  public final PolylineView ivPolyline;

  public final ConstraintLayout layoutBack;

  public final RecyclerView rvPhotos;

  /**
   * Kept as a plain View: bind applies no cast, so any view type may carry the status_bar id.
   */
  public final View statusBar;

  public final AppCompatTextView tvPublish;

  public final TextView tvRunTitle;

  public final AppCompatTextView tvTitle;

  public final TextView tvTotalDistance;

  /**
   * Each field is assigned once here and, being final, never reassigned.
   */
  private DialogWorkoutPublishBinding(ConstraintLayout rootView,
                                      LinearLayout appBar,
                                      AppCompatImageView appCompatImageView5,
                                      ShapeableImageView bgCover,
                                      ConstraintLayout constraintLayout3,
                                      AppCompatEditText edtContent,
                                      AppCompatImageView ivIcon,
                                      PolylineView ivPolyline,
                                      ConstraintLayout layoutBack,
                                      RecyclerView rvPhotos, View statusBar,
                                      AppCompatTextView tvPublish,
                                      TextView tvRunTitle,
                                      AppCompatTextView tvTitle,
                                      TextView tvTotalDistance) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appCompatImageView5 = appCompatImageView5;
    this.bgCover = bgCover;
    this.constraintLayout3 = constraintLayout3;
    this.edtContent = edtContent;
    this.ivIcon = ivIcon;
    this.ivPolyline = ivPolyline;
    this.layoutBack = layoutBack;
    this.rvPhotos = rvPhotos;
    this.statusBar = statusBar;
    this.tvPublish = tvPublish;
    this.tvRunTitle = tvRunTitle;
    this.tvTitle = tvTitle;
    this.tvTotalDistance = tvTotalDistance;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a parent; the root then has no parent-derived layout
   * params.
   */
  public static DialogWorkoutPublishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWorkoutPublishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. When attachToParent
    // is true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(LayoutRes.dialog_workout_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Costs one tree search per field: fourteen findChildViewById calls on success, fewer on an
   * early miss.
   */
  public static DialogWorkoutPublishBinding bind(View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.app_bar;
      LinearLayout appBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = ViewIds.bg_cover;
      ShapeableImageView bgCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ViewIds.edt_content;
      AppCompatEditText edtContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_polyline;
      // A ClassCastException here, rather than the missing-view exception, means the id exists but
      // belongs to another view class.
      PolylineView ivPolyline = (PolylineView) ViewBindings.findChildViewById(rootView, id);
      if (ivPolyline == null) {
        break missingId;
      }

      id = ViewIds.layout_back;
      ConstraintLayout layoutBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.rv_photos;
      RecyclerView rvPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = ViewIds.status_bar;
      // No cast is needed for a View field, so only the null check can fail for status_bar.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tv_publish;
      AppCompatTextView tvPublish = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = ViewIds.tv_run_title;
      TextView tvRunTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRunTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total_distance;
      TextView tvTotalDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is only cast, so just its class matters.
      return new DialogWorkoutPublishBinding((ConstraintLayout) rootView, appBar, appCompatImageView5,
          bgCover, constraintLayout3, edtContent, ivIcon, ivPolyline, layoutBack, rvPhotos,
          statusBar, tvPublish, tvRunTitle, tvTitle, tvTotalDistance);
    }
    // Example: with app_bar through rv_photos present and status_bar absent, the break leaves id
    // equal to ViewIds.status_bar, and tv_publish onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
