/*
 * Exposes the views of the gear_fragment_set_distance layout, whose root is a LinearLayout, as
 * typed fields. These include a nested CommonDialogTitle1Binding for the header. inflate creates
 * the tree and delegates to bind. bind finds frameLayout, header_title, loop_year, tv_save and
 * tv_unit in that order, wraps the header view in its own binding, and builds the object only
 * after every lookup succeeds. A missing child makes bind throw with that child's resource name.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.view.wheel.WheelView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class GearFragmentSetDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This field is typed as another binding class rather than a View, so callers reach the header's
   * content through CommonDialogTitle1Binding.
   */
  @NonNull
  public final CommonDialogTitle1Binding headerTitle;

  @NonNull
  public final WheelView loopYear;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnit;

  private GearFragmentSetDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull CommonDialogTitle1Binding headerTitle,
      @NonNull WheelView loopYear, @NonNull TextView tvSave, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.headerTitle = headerTitle;
    this.loopYear = loopYear;
    this.tvSave = tvSave;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GearFragmentSetDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GearFragmentSetDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.gear_fragment_set_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GearFragmentSetDistanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.header_title;
      // The header is looked up as a plain View and then handed to CommonDialogTitle1Binding.bind.
      // The null check here therefore covers the header_title view itself before the nested
      // binding is built.
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // This nested bind runs before loop_year, tv_save and tv_unit are looked up. Anything it
      // throws surfaces ahead of a missing-id error for those later views.
      CommonDialogTitle1Binding binding_headerTitle = CommonDialogTitle1Binding.bind(headerTitle);

      id = ViewIds.loop_year;
      WheelView loopYear = ViewBindings.findChildViewById(rootView, id);
      if (loopYear == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise a ClassCastException
      // is raised, even though all five lookups passed.
      return new GearFragmentSetDistanceBinding((LinearLayout) rootView, frameLayout,
          binding_headerTitle, loopYear, tvSave, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
