/*
 * Inflates or wraps the running-detail layout and exposes its views as typed final fields, so
 * callers reach each view without their own id lookups. Both inflate overloads end in bind. bind
 * looks up every required id under the given root in a fixed order and builds the binding only
 * when each lookup succeeds. Once built, the binding keeps no other state. Its fields point at
 * views inside the tree whose root getRoot returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.running.core.map.view.DcMapView;
import cool.dingstock.running.ui.workout.publish.view.PostCardView;
import cool.dingstock.running.ui.workout.view.BottomChartView;
import cool.dingstock.running.ui.workout.view.RunSumDataView;
import cool.dingstock.running.ui.workout.view.RunningDeviceView;
import cool.dingstock.running.ui.workout.view.TechStatisticsView;
import cool.dingstock.running.ui.workout.view.heart.HeartChartView;
import cool.dingstock.running.ui.workout.view.pace.PaceSegmentView;
import cool.dingstock.running.ui.workout.view.pace.PaceStatisticsView;
import cool.dingstock.running.ui.workout.view.training.WorkoutTrainingSegmentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Holds one reference per bound view. Instances come only from bind through the private
 * constructor, so every public field is non-null whenever a binding exists.
 */
public final class ActivityRunningDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot. bind casts the root it
     * receives to FrameLayout to fill this field.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout appBar;

    @NonNull
    public final BottomChartView bottomChart;

    @NonNull
    public final AppCompatImageView iconBack;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final LinearLayout layoutBottomArea;

    @NonNull
    public final LinearLayout layoutPublish;

    @NonNull
    public final FrameLayout layoutTopTranslate;

    @NonNull
    public final AppCompatImageView mapMaskView;

    @NonNull
    public final DcMapView mapView;

    @NonNull
    public final PaceSegmentView paceSegmentView;

    @NonNull
    public final PaceStatisticsView paceStatisticsView;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root rather than
     * by an id lookup.
     */
    @NonNull
    public final FrameLayout pageRootContent;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final FrameLayout stateView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final RunSumDataView sumdataView;

    @NonNull
    public final TextView tvPageTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final RunningDeviceView viewDevice;

    @NonNull
    public final HeartChartView viewHeart;

    @NonNull
    public final PostCardView viewPostInfo;

    @NonNull
    public final TechStatisticsView viewStatistics;

    @NonNull
    public final WorkoutTrainingSegmentView viewTrainingSegment;

    @NonNull
    public final FrameLayout workoutPostView;

    /**
     * Private so that only bind can create an instance, after it has checked each view. Arguments
     * come in the same order as the field declarations and are stored without further checks.
     */
    private ActivityRunningDetailBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout appBar, @NonNull BottomChartView bottomChart, @NonNull AppCompatImageView iconBack, @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivShare, @NonNull LinearLayout layoutBottomArea, @NonNull LinearLayout layoutPublish, @NonNull FrameLayout layoutTopTranslate, @NonNull AppCompatImageView mapMaskView, @NonNull DcMapView mapView, @NonNull PaceSegmentView paceSegmentView, @NonNull PaceStatisticsView paceStatisticsView, @NonNull FrameLayout pageRootContent, @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollContent, @NonNull FrameLayout stateView, @NonNull View statusBar, @NonNull RunSumDataView sumdataView, @NonNull TextView tvPageTitle, @NonNull TextView tvSubtitle, @NonNull RunningDeviceView viewDevice, @NonNull HeartChartView viewHeart, @NonNull PostCardView viewPostInfo, @NonNull TechStatisticsView viewStatistics, @NonNull WorkoutTrainingSegmentView viewTrainingSegment, @NonNull FrameLayout workoutPostView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomChart = bottomChart;
        this.iconBack = iconBack;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.layoutBottomArea = layoutBottomArea;
        this.layoutPublish = layoutPublish;
        this.layoutTopTranslate = layoutTopTranslate;
        this.mapMaskView = mapMaskView;
        this.mapView = mapView;
        this.paceSegmentView = paceSegmentView;
        this.paceStatisticsView = paceStatisticsView;
        this.pageRootContent = pageRootContent;
        this.refreshLayout = refreshLayout;
        this.scrollContent = scrollContent;
        this.stateView = stateView;
        this.statusBar = statusBar;
        this.sumdataView = sumdataView;
        this.tvPageTitle = tvPageTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewDevice = viewDevice;
        this.viewHeart = viewHeart;
        this.viewPostInfo = viewPostInfo;
        this.viewStatistics = viewStatistics;
        this.viewTrainingSegment = viewTrainingSegment;
        this.workoutPostView = workoutPostView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root that bind received, typed as FrameLayout to match the cast made there.
        return rootView;
    }

    @NonNull
    public static ActivityRunningDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRunningDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so parent
        // only supplies layout params and the view is added by hand below. With true,
        // LayoutInflater would return the parent instead of the layout root, and bind would then
        // search the wrong view.
        View root = inflater.inflate(LayoutRes.activity_running_detail, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView is called
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id throws while the root is already in parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing required id. It throws
     * ClassCastException if rootView is not a FrameLayout or a found view has a different class
     * than its field.
     */
    @NonNull
    public static ActivityRunningDetailBinding bind(@NonNull View rootView) {
        // id is written before every lookup, so after a break it still holds the id that failed,
        // which the error path below reports.
        @SuppressWarnings("ConstantConditions")
        int id;
        // Labeled block: each failed lookup breaks out to the error path after it, and only a
        // complete run reaches the return inside. Because lookups run in this order, the exception
        // names the earliest missing view. For example, with both view_heart and workout_post_view
        // absent, it reports view_heart.
        missingId: {
            id = ViewIds.app_bar;
            // findChildViewById searches the children of rootView and their descendants but never
            // rootView itself. It returns null when nothing matches or when rootView is not a
            // ViewGroup. The generic result is cast on assignment, so a view with the right id but
            // another class throws ClassCastException.
            ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.bottom_chart;
            BottomChartView bottomChart = ViewBindings.findChildViewById(rootView, id);
            if (bottomChart == null) {
                break missingId;
            }

            id = ViewIds.icon_back;
            AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = ViewIds.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = ViewIds.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = ViewIds.layout_bottom_area;
            LinearLayout layoutBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomArea == null) {
                break missingId;
            }

            id = ViewIds.layout_publish;
            LinearLayout layoutPublish = ViewBindings.findChildViewById(rootView, id);
            if (layoutPublish == null) {
                break missingId;
            }

            id = ViewIds.layout_top_translate;
            FrameLayout layoutTopTranslate = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopTranslate == null) {
                break missingId;
            }

            id = ViewIds.map_mask_view;
            AppCompatImageView mapMaskView = ViewBindings.findChildViewById(rootView, id);
            if (mapMaskView == null) {
                break missingId;
            }

            id = ViewIds.map_view;
            DcMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = ViewIds.pace_segment_view;
            PaceSegmentView paceSegmentView = ViewBindings.findChildViewById(rootView, id);
            if (paceSegmentView == null) {
                break missingId;
            }

            id = ViewIds.pace_statistics_view;
            PaceStatisticsView paceStatisticsView = ViewBindings.findChildViewById(rootView, id);
            if (paceStatisticsView == null) {
                break missingId;
            }

            // No lookup here: the root itself fills this field, since the child search never
            // returns it. If the root is not a FrameLayout, this cast throws before the remaining
            // ids are checked.
            FrameLayout pageRootContent = (FrameLayout) rootView;

            id = ViewIds.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = ViewIds.state_view;
            FrameLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds.status_bar;
            // Typed as plain View, so any view class under this id is accepted.
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = ViewIds.sumdata_view;
            RunSumDataView sumdataView = ViewBindings.findChildViewById(rootView, id);
            if (sumdataView == null) {
                break missingId;
            }

            id = ViewIds.tv_page_title;
            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = ViewIds.view_device;
            RunningDeviceView viewDevice = ViewBindings.findChildViewById(rootView, id);
            if (viewDevice == null) {
                break missingId;
            }

            id = ViewIds.view_heart;
            HeartChartView viewHeart = ViewBindings.findChildViewById(rootView, id);
            if (viewHeart == null) {
                break missingId;
            }

            id = ViewIds.view_post_info;
            PostCardView viewPostInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewPostInfo == null) {
                break missingId;
            }

            id = ViewIds.view_statistics;
            TechStatisticsView viewStatistics = ViewBindings.findChildViewById(rootView, id);
            if (viewStatistics == null) {
                break missingId;
            }

            id = ViewIds.view_training_segment;
            WorkoutTrainingSegmentView viewTrainingSegment = ViewBindings.findChildViewById(rootView, id);
            if (viewTrainingSegment == null) {
                break missingId;
            }

            id = ViewIds.workout_post_view;
            FrameLayout workoutPostView = ViewBindings.findChildViewById(rootView, id);
            if (workoutPostView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is passed both as the root and as
            // pageRootContent, so getRoot() and pageRootContent are the same object.
            return new ActivityRunningDetailBinding((FrameLayout) rootView, appBar, bottomChart,
                    iconBack, ivMore, ivShare, layoutBottomArea, layoutPublish, layoutTopTranslate,
                    mapMaskView, mapView, paceSegmentView, paceStatisticsView, pageRootContent,
                    refreshLayout, scrollContent, stateView, statusBar, sumdataView, tvPageTitle,
                    tvSubtitle, viewDevice, viewHeart, viewPostInfo, viewStatistics,
                    viewTrainingSegment, workoutPostView);
        }
        // Converts the numeric id of the failed lookup into its full resource name, in the form
        // package:id/entry, for the message. getResourceName throws Resources.NotFoundException if
        // the id has no name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
