/*
 * Inflates or wraps the settings layout and exposes its views as typed final fields, with a
 * ConstraintLayout as the root. Both inflate overloads pass the inflated root to bind. bind
 * resolves each required id under the root in a fixed order and builds the binding only if none is
 * missing. Otherwise it throws naming the first id not found. The binding keeps only these view
 * references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import cool.dingstock.running.ui.view.AppBarView;
import cool.dingstock.running.ui.view.OneLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Created only by bind through the private constructor, after each lookup has returned a view, so
 * every public field is non-null in a built binding.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the root it receives to
     * ConstraintLayout to fill this field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarView appBar;

    @NonNull
    public final AppCompatImageView appCompatImageView6;

    /**
     * Guideline is a View subclass, so it is found by id like any other view and must be present
     * for bind to succeed.
     */
    @NonNull
    public final Guideline guideline17;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final OneLineView viewAbout;

    @NonNull
    public final OneLineView viewAgreement;

    @NonNull
    public final LinearLayout viewData;

    @NonNull
    public final OneLineView viewHeartSetting;

    @NonNull
    public final TextView viewLogout;

    @NonNull
    public final OneLineView viewPaceSetting;

    @NonNull
    public final OneLineView viewPrivacy;

    @NonNull
    public final OneLineView viewRunSetting;

    @NonNull
    public final OneLineView viewShare;

    @NonNull
    public final OneLineView viewWidget;

    /**
     * Private so that only bind can create an instance. The values are stored in declaration order
     * with no checks of their own.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
            @NonNull AppCompatImageView appCompatImageView6, @NonNull Guideline guideline17,
            @NonNull AppCompatImageView ivRight, @NonNull NestedScrollView scrollContent,
            @NonNull TextView textView10, @NonNull TextView textView9,
            @NonNull OneLineView viewAbout, @NonNull OneLineView viewAgreement,
            @NonNull LinearLayout viewData, @NonNull OneLineView viewHeartSetting,
            @NonNull TextView viewLogout, @NonNull OneLineView viewPaceSetting,
            @NonNull OneLineView viewPrivacy, @NonNull OneLineView viewRunSetting,
            @NonNull OneLineView viewShare, @NonNull OneLineView viewWidget) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appCompatImageView6 = appCompatImageView6;
        this.guideline17 = guideline17;
        this.ivRight = ivRight;
        this.scrollContent = scrollContent;
        this.textView10 = textView10;
        this.textView9 = textView9;
        this.viewAbout = viewAbout;
        this.viewAgreement = viewAgreement;
        this.viewData = viewData;
        this.viewHeartSetting = viewHeartSetting;
        this.viewLogout = viewLogout;
        this.viewPaceSetting = viewPaceSetting;
        this.viewPrivacy = viewPrivacy;
        this.viewRunSetting = viewRunSetting;
        this.viewShare = viewShare;
        this.viewWidget = viewWidget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, typed as ConstraintLayout to match the cast made there.
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left for the
        // caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. parent only supplies
        // layout params, and the root is added by hand, so inflate returns the layout root rather
        // than the parent that bind would otherwise search.
        View root = inflater.inflate(LayoutRes.activity_setting, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so a missing id throws while the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup under way, so the error path after a break can
        // report it.
        @SuppressWarnings("ConstantConditions")
        int id;
        // Any null lookup breaks to the error path below, so the return inside runs only after all
        // seventeen lookups succeed. The order of lookups decides which id is reported. For
        // example, with both view_privacy and view_widget absent, the message names view_privacy.
        missingId: {
            id = ViewIds.app_bar;
            // findChildViewById searches the children of rootView and their descendants, never
            // rootView itself, and returns null on no match. The generic result is cast on
            // assignment, so a view of another class throws ClassCastException.
            AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.appCompatImageView6;
            AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView6 == null) {
                break missingId;
            }

            id = ViewIds.guideline17;
            Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
            if (guideline17 == null) {
                break missingId;
            }

            id = ViewIds.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = ViewIds.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = ViewIds.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = ViewIds.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = ViewIds.view_about;
            OneLineView viewAbout = ViewBindings.findChildViewById(rootView, id);
            if (viewAbout == null) {
                break missingId;
            }

            id = ViewIds.view_agreement;
            OneLineView viewAgreement = ViewBindings.findChildViewById(rootView, id);
            if (viewAgreement == null) {
                break missingId;
            }

            id = ViewIds.view_data;
            LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
            if (viewData == null) {
                break missingId;
            }

            id = ViewIds.view_heart_setting;
            OneLineView viewHeartSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewHeartSetting == null) {
                break missingId;
            }

            id = ViewIds.view_logout;
            // Bound as TextView, so whatever view sits under this id must be a TextView or a
            // subclass for the assignment to succeed.
            TextView viewLogout = ViewBindings.findChildViewById(rootView, id);
            if (viewLogout == null) {
                break missingId;
            }

            id = ViewIds.view_pace_setting;
            OneLineView viewPaceSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewPaceSetting == null) {
                break missingId;
            }

            id = ViewIds.view_privacy;
            OneLineView viewPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (viewPrivacy == null) {
                break missingId;
            }

            id = ViewIds.view_run_setting;
            OneLineView viewRunSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewRunSetting == null) {
                break missingId;
            }

            id = ViewIds.view_share;
            OneLineView viewShare = ViewBindings.findChildViewById(rootView, id);
            if (viewShare == null) {
                break missingId;
            }

            id = ViewIds.view_widget;
            OneLineView viewWidget = ViewBindings.findChildViewById(rootView, id);
            if (viewWidget == null) {
                break missingId;
            }

            // Reached only when every required view was found. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivitySettingBinding((ConstraintLayout) rootView, appBar, appCompatImageView6,
                    guideline17, ivRight, scrollContent, textView10, textView9, viewAbout,
                    viewAgreement, viewData, viewHeartSetting, viewLogout, viewPaceSetting,
                    viewPrivacy, viewRunSetting, viewShare, viewWidget);
        }
        // Turns the id that failed into its full resource name for the message. getResourceName
        // throws Resources.NotFoundException if the id has no name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
