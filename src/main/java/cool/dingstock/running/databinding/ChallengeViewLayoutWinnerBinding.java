/*
 * Gives typed access to the seven child views of the challenge_view_layout_winner layout: three
 * images, a LinearLayout, a StackedAvatarView and two texts. inflate builds the tree without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind looks each
 * view up by id in declaration order and builds the binding only if all seven are present;
 * otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.activity.view.StackedAvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ChallengeViewLayoutWinnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * iv_icon_target, tv_title_target and tv_value_target are the same ids the target binding
     * resolves; each bind call searches only beneath the root it is given.
     */
    @NonNull
    public final AppCompatImageView ivIconTarget;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final LinearLayout linearLayout8;

    /**
     * bind assigns the stacked_avatar lookup to StackedAvatarView, so the layout must use that
     * class or a subclass under that id.
     */
    @NonNull
    public final StackedAvatarView stackedAvatar;

    @NonNull
    public final AppCompatTextView tvTitleTarget;

    @NonNull
    public final AppCompatTextView tvValueTarget;

    private ChallengeViewLayoutWinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIconTarget, @NonNull AppCompatImageView ivLeft,
            @NonNull AppCompatImageView ivRight, @NonNull LinearLayout linearLayout8,
            @NonNull StackedAvatarView stackedAvatar, @NonNull AppCompatTextView tvTitleTarget,
            @NonNull AppCompatTextView tvValueTarget) {
        this.rootView = rootView;
        this.ivIconTarget = ivIconTarget;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.linearLayout8 = linearLayout8;
        this.stackedAvatar = stackedAvatar;
        this.tvTitleTarget = tvTitleTarget;
        this.tvValueTarget = tvValueTarget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeViewLayoutWinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): a detached root with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeViewLayoutWinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching happens below, so bind gets this
        // layout's root, not the parent.
        View root = inflater.inflate(LayoutRes.challenge_view_layout_winner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeViewLayoutWinnerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for the error: with iv_icon_target present and both iv_left and
            // iv_right absent, the lookup stops at iv_left and only that id is reported.
            id = ViewIds.iv_icon_target;
            AppCompatImageView ivIconTarget = ViewBindings.findChildViewById(rootView, id);
            if (ivIconTarget == null) {
                break missingId;
            }

            id = ViewIds.iv_left;
            AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = ViewIds.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = ViewIds.linearLayout8;
            LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }

            id = ViewIds.stacked_avatar;
            StackedAvatarView stackedAvatar = ViewBindings.findChildViewById(rootView, id);
            if (stackedAvatar == null) {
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

            // Reached only when all seven lookups returned a view.
            return new ChallengeViewLayoutWinnerBinding((ConstraintLayout) rootView, ivIconTarget,
                    ivLeft, ivRight, linearLayout8, stackedAvatar, tvTitleTarget, tvValueTarget);
        }
        // getResourceName converts the id of the failed lookup into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
