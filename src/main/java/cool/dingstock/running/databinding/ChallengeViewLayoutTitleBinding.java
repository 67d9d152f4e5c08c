/*
 * Gives typed access to the date and title texts of the challenge_view_layout_title layout.
 * inflate builds the tree and hands its root to bind. bind finds tv_date and then tv_title and
 * throws naming the first one missing; otherwise it casts the root to ConstraintLayout and wraps
 * both views.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ChallengeViewLayoutTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind assigns the tv_date and tv_title lookups to AppCompatTextView, so both views must be
     * that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ChallengeViewLayoutTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeViewLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeViewLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.challenge_view_layout_title, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeViewLayoutTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If tv_date is missing, the exception names tv_date and tv_title is never looked up.
            id = ViewIds.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ChallengeViewLayoutTitleBinding((ConstraintLayout) rootView, tvDate,
                    tvTitle);
        }
        // Reached only via break; the resource name of id makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
