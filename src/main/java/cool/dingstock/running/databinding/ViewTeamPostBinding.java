package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_team_post} layout.
 * <p>
 * Use {@link ViewTeamPostBinding#inflate(LayoutInflater)} to programmatically inflate this
 * view.
 * <p>
 * Use {@link ViewTeamPostBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewTeamPostBinding implements ViewBinding {
    /**
     * The root must be a ConsecutiveScrollerLayout; bind casts to it and throws ClassCastException
     * for other types.
     */
    @NonNull
    private final ConsecutiveScrollerLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    private ViewTeamPostBinding(@NonNull ConsecutiveScrollerLayout rootView,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTeamPostBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTeamPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the view is added after inflation, so a null parent then throws
        // at addView.
        View root = inflater.inflate(LayoutRes.view_team_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTeamPostBinding bind(@NonNull View rootView) {
        // The lookup records its id so that a missing view can be reported by name.
        int id;
        // rv_list is the only required child. If it is absent, bind ends with a
        // NullPointerException naming that id.
        missingId: {
            id = ViewIds.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new ViewTeamPostBinding((ConsecutiveScrollerLayout) rootView, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
