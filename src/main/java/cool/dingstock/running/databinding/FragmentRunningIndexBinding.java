/*
 * Binds the fragment_running_index layout: a root ConstraintLayout holding thirteen required
 * children, including a map view, a banner pager, choose buttons and a guideline. The inflate
 * overloads build the view tree and call bind. bind fetches each child by id in a fixed order and
 * fills the final fields through the private constructor. If any lookup fails, bind skips
 * construction and throws a NullPointerException naming the first missing id, so a caller never
 * gets a partly filled binding.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zhpan.bannerview.BannerViewPager;

import cool.dingstock.running.core.map.view.DcMapView;
import cool.dingstock.running.ui.main.view.RunFloatView;
import cool.dingstock.running.ui.record.view.RecordSegmentView;
import cool.dingstock.running.ui.tabs.run.view.RunChooseBtn;
import cool.dingstock.running.ui.tabs.run.view.RunIndexTotalDistance;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentRunningIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appBar;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final BannerViewPager banner;

  /**
   * A Guideline is a layout helper from ConstraintLayout; it is held here like any other child
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RunChooseBtn layoutEquipment;

  @NonNull
  public final FrameLayout layoutHeatmapContent;

  /**
   * A nested ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final RunChooseBtn layoutTarget;

  @NonNull
  public final DcMapView mapview;

  @NonNull
  public final RunFloatView runningFloatView;

  @NonNull
  public final RecordSegmentView segmentContent;

  @NonNull
  public final RunIndexTotalDistance viewDistance;

  @NonNull
  public final AppCompatImageView viewLight;

  private FragmentRunningIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appBar, @NonNull AppCompatImageView appCompatImageView,
      @NonNull BannerViewPager banner, @NonNull Guideline guideline,
      @NonNull RunChooseBtn layoutEquipment, @NonNull FrameLayout layoutHeatmapContent,
      @NonNull ConstraintLayout layoutStart, @NonNull RunChooseBtn layoutTarget,
      @NonNull DcMapView mapview, @NonNull RunFloatView runningFloatView,
      @NonNull RecordSegmentView segmentContent, @NonNull RunIndexTotalDistance viewDistance,
      @NonNull AppCompatImageView viewLight) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appCompatImageView = appCompatImageView;
    this.banner = banner;
    this.guideline = guideline;
    this.layoutEquipment = layoutEquipment;
    this.layoutHeatmapContent = layoutHeatmapContent;
    this.layoutStart = layoutStart;
    this.layoutTarget = layoutTarget;
    this.mapview = mapview;
    this.runningFloatView = runningFloatView;
    this.segmentContent = segmentContent;
    this.viewDistance = viewDistance;
    this.viewLight = viewLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunningIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunningIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout attributes;
    // attachToParent true with a null parent throws on the addView below.
    View root = inflater.inflate(LayoutRes.fragment_running_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunningIndexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave through one exit while id remembers which
    // lookup failed. For example, a layout lacking mapview passes the nine checks before it and
    // breaks with id equal to ViewIds.mapview.
    missingId: {
      // app_bar is also looked up in fragment_shoes_choose_series, where it is read as
      // AppBarStyle1View rather than FrameLayout; the type expected is per layout.
      id = ViewIds.app_bar;
      FrameLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = ViewIds.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      // The lookup result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.layout_equipment;
      // layout_equipment and layout_target are looked up as the same RunChooseBtn class; each id
      // must be unique within the layout for the two fields to differ.
      RunChooseBtn layoutEquipment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEquipment == null) {
        break missingId;
      }

      id = ViewIds.layout_heatmap_content;
      FrameLayout layoutHeatmapContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeatmapContent == null) {
        break missingId;
      }

      id = ViewIds.layout_start;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = ViewIds.layout_target;
      RunChooseBtn layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      id = ViewIds.mapview;
      // Order of these checks decides which id is reported when several views are missing; only
      // the first one found missing appears in the message.
      DcMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = ViewIds.running_float_view;
      RunFloatView runningFloatView = ViewBindings.findChildViewById(rootView, id);
      if (runningFloatView == null) {
        break missingId;
      }

      id = ViewIds.segment_content;
      RecordSegmentView segmentContent = ViewBindings.findChildViewById(rootView, id);
      if (segmentContent == null) {
        break missingId;
      }

      id = ViewIds.view_distance;
      RunIndexTotalDistance viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = ViewIds.view_light;
      AppCompatImageView viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several share a type, so a
      // swap would still compile.
      return new FragmentRunningIndexBinding((ConstraintLayout) rootView, appBar, appCompatImageView,
          banner, guideline, layoutEquipment, layoutHeatmapContent, layoutStart, layoutTarget,
          mapview, runningFloatView, segmentContent, viewDistance, viewLight);
    }
    // Converts the int id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
