/*
 * Gives typed access to the icon, title text and description text of the
 * challenge_view_layout_desc layout, whose root is a ConstraintLayout. inflate builds the tree and
 * forwards its root to bind. bind resolves the three views by id in order and throws a
 * NullPointerException naming the first id it cannot find; only then does it cast the root and
 * construct the instance.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ChallengeViewLayoutDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIconDesc;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitleDesc;

    /**
     * Private; only bind calls it, after each of the three lookups has returned a view.
     */
    private ChallengeViewLayoutDescBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIconDesc, @NonNull TextView tvDesc,
            @NonNull TextView tvTitleDesc) {
        this.rootView = rootView;
        this.ivIconDesc = ivIconDesc;
        this.tvDesc = tvDesc;
        this.tvTitleDesc = tvTitleDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeViewLayoutDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeViewLayoutDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is always the layout's root;
        // attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(LayoutRes.challenge_view_layout_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeViewLayoutDescBinding bind(@NonNull View rootView) {
        int id;
        // For example, if iv_icon_desc and tv_desc are found but tv_title_desc is not, id ends as
        // tv_title_desc and the exception reports that name.
        missingId: {
            id = ViewIds.iv_icon_desc;
            AppCompatImageView ivIconDesc = ViewBindings.findChildViewById(rootView, id);
            if (ivIconDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_title_desc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ChallengeViewLayoutDescBinding((ConstraintLayout) rootView, ivIconDesc,
                    tvDesc, tvTitleDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
