package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_running_countdown} layout.
 * <p>
 * Use {@link ViewRunningCountdownBinding#inflate(LayoutInflater)} to programmatically inflate this
 * view.
 * <p>
 * Use {@link ViewRunningCountdownBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewRunningCountdownBinding implements ViewBinding {
    /**
     * bind requires the given view to be a RelativeLayout; other root types throw
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCountDown;

    private ViewRunningCountdownBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRunningCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent; the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRunningCountdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. Attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes.view_running_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRunningCountdownBinding bind(@NonNull View rootView) {
        // The lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = ViewIds.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            return new ViewRunningCountdownBinding((RelativeLayout) rootView, tvCountDown);
        }
        // Reached only through break, when tv_count_down is absent below the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
