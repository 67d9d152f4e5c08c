/*
 * Wraps a bottom sheet popup with a LinearLayout root that holds a RecyclerView of options and a
 * cancel area. inflate builds the tree and passes it to bind. bind checks the cancel container,
 * the list and the cancel text in that order and throws on the first one missing. Filling the list
 * and handling cancel clicks are left to the caller.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PopLayoutBottomSheetBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * A separate view from tvCancel, so a click listener on one does not cover the other unless
     * the caller sets both.
     */
    @androidx.annotation.NonNull
    public final FrameLayout layoutCancel;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView tvCancel;

    private PopLayoutBottomSheetBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull FrameLayout layoutCancel,
            @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.layoutCancel = layoutCancel;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PopLayoutBottomSheetBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PopLayoutBottomSheetBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand when requested, so the return value is
        // always the inflated root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutRes.pop_layout_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PopLayoutBottomSheetBinding bind(@androidx.annotation.NonNull View rootView) {
        int viewId;
        viewId = ViewIds.layout_cancel;
        FrameLayout layoutCancel = ViewBindings.findChildViewById(rootView, viewId);
        if (layoutCancel == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This id is the camel-case name recyclerView, unlike the snake-case ids around it; the
        // lookup matches whatever name the layout declares.
        viewId = ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvCancel == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a LinearLayout root; otherwise it throws ClassCastException after all
        // three lookups have succeeded.
        return new PopLayoutBottomSheetBinding((LinearLayout) rootView, layoutCancel, recyclerView,
            tvCancel);
    }
}
