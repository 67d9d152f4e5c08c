/*
 * Wraps a pager navigator layout whose root is a HorizontalScrollView holding a row of titles and
 * a row of indicators. inflate builds the tree and passes it to bind; bind looks up the two
 * containers and reuses the root as the scroll view. scrollView and getRoot return the same
 * object, so scrolling either one moves the whole navigator.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PagerNavigatorLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final HorizontalScrollView rootView;

    @androidx.annotation.NonNull
    public final LinearLayout indicatorContainer;

    @androidx.annotation.NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Found by id inside the root; it is distinct from indicatorContainer, and callers may fill
     * the two independently.
     */
    @androidx.annotation.NonNull
    public final LinearLayout titleContainer;

    private PagerNavigatorLayoutBinding(@androidx.annotation.NonNull HorizontalScrollView rootView,
            @androidx.annotation.NonNull LinearLayout indicatorContainer,
            @androidx.annotation.NonNull HorizontalScrollView scrollView,
            @androidx.annotation.NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.scrollView = scrollView;
        this.titleContainer = titleContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PagerNavigatorLayoutBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes produce no LayoutParams until the view
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PagerNavigatorLayoutBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand when requested, which requires a
        // non-null parent in that case.
        View root = inflater.inflate(LayoutRes.pager_navigator_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PagerNavigatorLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // The two containers are looked up below the root in field order. The first one that is
        // missing stops the bind with its resource name in the message.
        int viewId;
        viewId = ViewIds.indicator_container;
        LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (indicatorContainer == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view is itself the scroll view
        HorizontalScrollView scrollView = (HorizontalScrollView) rootView;
        viewId = ViewIds.title_container;
        LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (titleContainer == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast twice, once for the root field and once for scrollView above. A root of
        // any other type fails at that first cast.
        return new PagerNavigatorLayoutBinding((HorizontalScrollView) rootView, indicatorContainer,
            scrollView, titleContainer);
    }
}
