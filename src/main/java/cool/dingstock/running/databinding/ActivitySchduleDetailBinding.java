/*
 * Inflates or wraps the schedule-detail layout and exposes its views as typed final fields. The
 * inflate overloads both hand the root to bind. bind finds each required id under that root in a
 * fixed order and either builds the binding or throws naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;

import cool.dingstock.running.ui.activity.DrcBgView;
import cool.dingstock.running.ui.view.AppBarStyle1View;
import cool.dingstock.running.ui.view.BottomBtnView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Instances exist only through bind, which checks every view before calling the private
 * constructor, so each public field is non-null in any binding.
 */
public final class ActivitySchduleDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarStyle1View appBar;

    @NonNull
    public final DrcBgView bgView;

    @NonNull
    public final LinearLayout contentParent;

    @NonNull
    public final View divider;

    @NonNull
    public final BottomBtnView layoutBottomBtn;

    @NonNull
    public final LinearLayout layoutProgress;

    @NonNull
    public final LinearLayout layoutSchedule;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvProgressTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTraningProgress;

    @NonNull
    public final TextView tvWeekProgress;

    /**
     * Private so that only bind, after checking each view, can create an instance. Arguments are
     * stored as given in field order.
     */
    private ActivitySchduleDetailBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarStyle1View appBar, @NonNull DrcBgView bgView,
            @NonNull LinearLayout contentParent, @NonNull View divider,
            @NonNull BottomBtnView layoutBottomBtn, @NonNull LinearLayout layoutProgress,
            @NonNull LinearLayout layoutSchedule, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView tvDesc, @NonNull TextView tvProgressTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvTraningProgress, @NonNull TextView tvWeekProgress) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bgView = bgView;
        this.contentParent = contentParent;
        this.divider = divider;
        this.layoutBottomBtn = layoutBottomBtn;
        this.layoutProgress = layoutProgress;
        this.layoutSchedule = layoutSchedule;
        this.nestedScrollView = nestedScrollView;
        this.tvDesc = tvDesc;
        this.tvProgressTitle = tvProgressTitle;
        this.tvTitle = tvTitle;
        this.tvTraningProgress = tvTraningProgress;
        this.tvWeekProgress = tvWeekProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root that bind received and cast to FrameLayout.
        return rootView;
    }

    @NonNull
    public static ActivitySchduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchduleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case, so parent only shapes layout params.
        // Passing true would make inflate return parent, and bind would look up ids under the
        // wrong root.
        View root = inflater.inflate(LayoutRes.activity_schdule_detail, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is then
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchduleDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        @SuppressWarnings("ConstantConditions")
        int id;
        // Each null lookup breaks to the error path below, and the return inside is reached only
        // when all thirteen lookups succeed. The order of the lookups sets which id is reported
        // when several are missing.
        missingId: {
            id = ViewIds.app_bar;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null on no match. A match of a different class fails the cast on assignment
            // with ClassCastException.
            AppBarStyle1View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.bg_view;
            DrcBgView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = ViewIds.content_parent;
            LinearLayout contentParent = ViewBindings.findChildViewById(rootView, id);
            if (contentParent == null) {
                break missingId;
            }

            id = ViewIds.divider;
            // Typed as plain View, so any view class with this id satisfies the lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.layout_bottom_btn;
            BottomBtnView layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBtn == null) {
                break missingId;
            }

            id = ViewIds.layout_progress;
            LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = ViewIds.layout_schedule;
            LinearLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
            if (layoutSchedule == null) {
                break missingId;
            }

            id = ViewIds.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = ViewIds.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_progress_title;
            TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_traning_progress;
            TextView tvTraningProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvTraningProgress == null) {
                break missingId;
            }

            id = ViewIds.tv_week_progress;
            TextView tvWeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekProgress == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after every lookup has succeeded. A root of any
            // other type then throws ClassCastException instead of the missing-view error.
            return new ActivitySchduleDetailBinding((FrameLayout) rootView, appBar, bgView,
                    contentParent, divider, layoutBottomBtn, layoutProgress, layoutSchedule,
                    nestedScrollView, tvDesc, tvProgressTitle, tvTitle, tvTraningProgress,
                    tvWeekProgress);
        }
        // Looks up the resource name of the failed id for the message. For example, a missing
        // tv_desc gives a message ending in package:id/tv_desc.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
