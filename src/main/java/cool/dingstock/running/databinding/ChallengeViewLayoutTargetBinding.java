/*
 * Gives typed access to an icon and two AppCompatTextView texts in the
 * challenge_view_layout_target layout. inflate builds the tree, optionally adds it to the given
 * parent, and passes the root to bind. bind finds iv_icon_target, tv_title_target and
 * tv_value_target in that order and throws a NullPointerException naming the first absent one;
 * otherwise it casts the root to ConstraintLayout and constructs the binding.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ChallengeViewLayoutTargetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIconTarget;

    /**
     * Both text fields are assigned as AppCompatTextView, so the views under tv_title_target and
     * tv_value_target must be of that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvTitleTarget;

    @NonNull
    public final AppCompatTextView tvValueTarget;

    private ChallengeViewLayoutTargetBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIconTarget, @NonNull AppCompatTextView tvTitleTarget,
            @NonNull AppCompatTextView tvValueTarget) {
        this.rootView = rootView;
        this.ivIconTarget = ivIconTarget;
        this.tvTitleTarget = tvTitleTarget;
        this.tvValueTarget = tvValueTarget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeViewLayoutTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeViewLayoutTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root instead of parent, so bind
        // always searches the right tree.
        View root = inflater.inflate(LayoutRes.challenge_view_layout_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeViewLayoutTargetBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks straight to the error path below, with id set to the id that
        // was not found.
        missingId: {
            id = ViewIds.iv_icon_target;
            AppCompatImageView ivIconTarget = ViewBindings.findChildViewById(rootView, id);
            if (ivIconTarget == null) {
                break missingId;
            }

            id = ViewIds.tv_title_target;
            AppCompatTextView tvTitleTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTarget == null) {
                break missingId;
            }

            id = ViewIds.tv_value_target;
            AppCompatTextView tvValueTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvValueTarget == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new ChallengeViewLayoutTargetBinding((ConstraintLayout) rootView, ivIconTarget,
                    tvTitleTarget, tvValueTarget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
