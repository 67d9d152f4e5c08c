/*
 * Binds a background image, an action view and an icon from a layout that is inflated straight
 * into a caller-given parent, so the binding's root is that parent and not a view of its own.
 * inflate adds the layout's content to the parent and then runs bind on the parent, whose lookups
 * search everything under it. bind can also be called on any existing view that holds those ids,
 * and it creates the binding only after all three views are found.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_running_button} layout.
 * <p>
 * Use {@link ViewRunningButtonBinding#inflate(LayoutInflater, ViewGroup)} to programmatically
 * inflate this view.
 * <p>
 * Use {@link ViewRunningButtonBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewRunningButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView bgGradient;

    @NonNull
    public final View btnAction;

    @NonNull
    public final AppCompatImageView ivIcon;

    private ViewRunningButtonBinding(@NonNull View rootView,
            @NonNull AppCompatImageView bgGradient, @NonNull View btnAction,
            @NonNull AppCompatImageView ivIcon) {
        this.rootView = rootView;
        this.bgGradient = bgGradient;
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRunningButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here,
        // with a message naming it, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to parent. bind is therefore
        // given the parent, so that it searches the tree that now holds the new views.
        inflater.inflate(LayoutRes.view_running_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRunningButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order and stop at the first missing view. id then still names that
        // view for the error message.
        missingId: {
            id = ViewIds.bg_gradient;
            AppCompatImageView bgGradient = ViewBindings.findChildViewById(rootView, id);
            if (bgGradient == null) {
                break missingId;
            }

            id = ViewIds.btn_action;
            View btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = ViewIds.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // There is no cast here, because the root is kept as a plain View, so any view
            // containing the three ids can be bound.
            return new ViewRunningButtonBinding(rootView, bgGradient, btnAction, ivIcon);
        }
        // getResourceName gives the id's full package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
