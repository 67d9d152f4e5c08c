/*
 * Wraps a popup layout with a LinearLayout root whose only required child is a RecyclerView
 * listing actions. inflate builds the tree and passes it to bind. bind only finds the list, so the
 * caller still sets its adapter and layout manager.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PopLayoutAttachActionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView rvActions;

    private PopLayoutAttachActionBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull RecyclerView rvActions) {
        this.rootView = rootView;
        this.rvActions = rvActions;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PopLayoutAttachActionBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes yield no LayoutParams at this point.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PopLayoutAttachActionBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, which keeps the returned root the inflated
        // view. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutRes.pop_layout_attach_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PopLayoutAttachActionBinding bind(@androidx.annotation.NonNull View rootView) {
        // There is a single lookup; its failure message carries the resource name of rv_actions.
        int viewId;
        viewId = ViewIds.rv_actions;
        RecyclerView rvActions = ViewBindings.findChildViewById(rootView, viewId);
        if (rvActions == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root element is not a LinearLayout.
        return new PopLayoutAttachActionBinding((LinearLayout) rootView, rvActions);
    }
}
