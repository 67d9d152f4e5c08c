/*
 * Wraps a pager navigator layout with a FrameLayout root and no scrolling, exposing the same
 * indicator_container and title_container ids as the scrolling variant. inflate builds the tree
 * and passes it to bind, or bind is called alone on an existing tree. Code that only touches the
 * two containers can work with either binding; only the root type differs.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PagerNavigatorLayoutNoScrollBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout indicatorContainer;

    @androidx.annotation.NonNull
    public final LinearLayout titleContainer;

    private PagerNavigatorLayoutNoScrollBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull LinearLayout indicatorContainer,
            @androidx.annotation.NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.titleContainer = titleContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PagerNavigatorLayoutNoScrollBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without LayoutParams derived from its XML attributes.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PagerNavigatorLayoutNoScrollBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so the method returns the inflated
        // root rather than the parent. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutRes.pager_navigator_layout_no_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PagerNavigatorLayoutNoScrollBinding bind(@androidx.annotation.NonNull View rootView) {
        // Checks run in field order and the first missing id ends the bind. Its resource name is
        // resolved only for the exception message.
        int viewId;
        viewId = ViewIds.indicator_container;
        LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (indicatorContainer == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.title_container;
        LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (titleContainer == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a FrameLayout root; a root of any other type throws
        // ClassCastException.
        return new PagerNavigatorLayoutNoScrollBinding((FrameLayout) rootView, indicatorContainer,
            titleContainer);
    }
}
