/*
 * Gives typed access to an icon, a StackedAvatarView and a count text in the
 * challenge_view_layout_joined layout. inflate builds the tree without attaching it, adds it to
 * the parent only when asked, and passes the root to bind. bind looks up the three views by id in
 * a fixed order and throws a NullPointerException naming the first missing id; otherwise it casts
 * the root to ConstraintLayout and stores the views in final fields.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.dingstock.running.ui.activity.view.StackedAvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ChallengeViewLayoutJoinedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIconJoined;

    /**
     * The view under layout_avatar must be a StackedAvatarView or a subclass; bind assigns its
     * lookup to this type, so any other class throws ClassCastException.
     */
    @NonNull
    public final StackedAvatarView layoutAvatar;

    @NonNull
    public final TextView tvJoinedCount;

    private ChallengeViewLayoutJoinedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIconJoined, @NonNull StackedAvatarView layoutAvatar,
            @NonNull TextView tvJoinedCount) {
        this.rootView = rootView;
        this.ivIconJoined = ivIconJoined;
        this.layoutAvatar = layoutAvatar;
        this.tvJoinedCount = tvJoinedCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeViewLayoutJoinedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller gets a detached root with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeViewLayoutJoinedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.challenge_view_layout_joined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeViewLayoutJoinedBinding bind(@NonNull View rootView) {
        int id;
        // id records each id before its lookup, so after a break it names exactly the view that
        // was missing.
        missingId: {
            id = ViewIds.iv_icon_joined;
            AppCompatImageView ivIconJoined = ViewBindings.findChildViewById(rootView, id);
            if (ivIconJoined == null) {
                break missingId;
            }

            id = ViewIds.layout_avatar;
            StackedAvatarView layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = ViewIds.tv_joined_count;
            TextView tvJoinedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinedCount == null) {
                break missingId;
            }

            return new ChallengeViewLayoutJoinedBinding((ConstraintLayout) rootView, ivIconJoined,
                    layoutAvatar, tvJoinedCount);
        }
        // Only reached through a break; getResourceName gives the readable name of the missing id
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
