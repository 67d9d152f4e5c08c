/*
 * Gives typed access to the avatar image and name text of the challenge_view_layout_creator
 * layout. The inflate overloads build the tree and hand its root to bind. bind finds both views by
 * id and throws naming the first one missing; otherwise it casts the root to LinearLayout and
 * wraps all three.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ChallengeViewLayoutCreatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind assigns the iv_creator_avatar lookup to this Material ShapeableImageView type, so the
     * layout must use that class or a subclass for the id.
     */
    @NonNull
    public final ShapeableImageView ivCreatorAvatar;

    @NonNull
    public final TextView tvCreatorName;

    private ChallengeViewLayoutCreatorBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivCreatorAvatar, @NonNull TextView tvCreatorName) {
        this.rootView = rootView;
        this.ivCreatorAvatar = ivCreatorAvatar;
        this.tvCreatorName = tvCreatorName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeViewLayoutCreatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeViewLayoutCreatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; adding to it happens below, so bind receives
        // this layout's root rather than the parent.
        View root = inflater.inflate(LayoutRes.challenge_view_layout_creator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeViewLayoutCreatorBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so after a break the message names whichever of the two
        // lookups failed; the avatar is checked first.
        missingId: {
            id = ViewIds.iv_creator_avatar;
            ShapeableImageView ivCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCreatorAvatar == null) {
                break missingId;
            }

            id = ViewIds.tv_creator_name;
            TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatorName == null) {
                break missingId;
            }

            return new ChallengeViewLayoutCreatorBinding((LinearLayout) rootView, ivCreatorAvatar,
                    tvCreatorName);
        }
        // Reached only through break; the numeric id is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
