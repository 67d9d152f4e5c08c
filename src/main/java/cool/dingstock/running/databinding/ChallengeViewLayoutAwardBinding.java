/*
 * Gives typed access to the views of the challenge_view_layout_award layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up eight descendants by
 * their ViewIds entries in a fixed order and constructs an instance only if every lookup succeeds.
 * At the first miss it throws a NullPointerException naming that id. The root must be a
 * LinearLayout, since bind casts it.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ChallengeViewLayoutAwardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivAward;

    @NonNull
    public final AppCompatImageView ivIconAward;

    @NonNull
    public final AppCompatImageView ivJoinMethod;

    /**
     * bind assigns the layout_join_method lookup straight to this type, so the view with that id
     * must be a LinearLayout or a subclass, or a ClassCastException is thrown.
     */
    @NonNull
    public final LinearLayout layoutJoinMethod;

    @NonNull
    public final TextView tvAwardCount;

    @NonNull
    public final TextView tvAwardName;

    @NonNull
    public final TextView tvJoinMethod;

    @NonNull
    public final TextView tvTitleAward;

    private ChallengeViewLayoutAwardBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivAward, @NonNull AppCompatImageView ivIconAward,
            @NonNull AppCompatImageView ivJoinMethod, @NonNull LinearLayout layoutJoinMethod,
            @NonNull TextView tvAwardCount, @NonNull TextView tvAwardName,
            @NonNull TextView tvJoinMethod, @NonNull TextView tvTitleAward) {
        this.rootView = rootView;
        this.ivAward = ivAward;
        this.ivIconAward = ivIconAward;
        this.ivJoinMethod = ivJoinMethod;
        this.layoutJoinMethod = layoutJoinMethod;
        this.tvAwardCount = tvAwardCount;
        this.tvAwardName = tvAwardName;
        this.tvJoinMethod = tvJoinMethod;
        this.tvTitleAward = tvTitleAward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeViewLayoutAwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeViewLayoutAwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater still uses parent to work out layout params, but it
        // returns the layout's own root, which is what bind needs.
        View root = inflater.inflate(LayoutRes.challenge_view_layout_award, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeViewLayoutAwardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the single error path below, with
        // id still holding the id that was not found.
        missingId: {
            // Lookups stop at the first miss: if iv_award is found but iv_icon_award is not, the
            // exception names iv_icon_award and the remaining six ids are never checked.
            id = ViewIds.iv_award;
            AppCompatImageView ivAward = ViewBindings.findChildViewById(rootView, id);
            if (ivAward == null) {
                break missingId;
            }

            id = ViewIds.iv_icon_award;
            AppCompatImageView ivIconAward = ViewBindings.findChildViewById(rootView, id);
            if (ivIconAward == null) {
                break missingId;
            }

            id = ViewIds.iv_join_method;
            AppCompatImageView ivJoinMethod = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinMethod == null) {
                break missingId;
            }

            id = ViewIds.layout_join_method;
            LinearLayout layoutJoinMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutJoinMethod == null) {
                break missingId;
            }

            id = ViewIds.tv_award_count;
            TextView tvAwardCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardCount == null) {
                break missingId;
            }

            id = ViewIds.tv_award_name;
            TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardName == null) {
                break missingId;
            }

            id = ViewIds.tv_join_method;
            TextView tvJoinMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinMethod == null) {
                break missingId;
            }

            id = ViewIds.tv_title_award;
            TextView tvTitleAward = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAward == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ChallengeViewLayoutAwardBinding((LinearLayout) rootView, ivAward,
                    ivIconAward, ivJoinMethod, layoutJoinMethod, tvAwardCount, tvAwardName,
                    tvJoinMethod, tvTitleAward);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
