/*
 * Binds two image views, ivBlur and ivOrigin, held in a LinearLayout root. The inflate overloads
 * create the tree and delegate to bind. bind finds both ids in order and only then calls the
 * private constructor, so both fields are non-null on any returned binding. A missing id instead
 * ends in a NullPointerException that names it.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_split_image_view} layout.
 * <p>
 * Use {@link ViewSplitImageViewBinding#inflate(LayoutInflater)} to programmatically inflate this
 * view.
 * <p>
 * Use {@link ViewSplitImageViewBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewSplitImageViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBlur;

    @NonNull
    public final AppCompatImageView ivOrigin;

    private ViewSplitImageViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBlur, @NonNull AppCompatImageView ivOrigin) {
        this.rootView = rootView;
        this.ivBlur = ivBlur;
        this.ivOrigin = ivOrigin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSplitImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSplitImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the layout's root is returned. It is attached below only on
        // request, and attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutRes.view_split_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSplitImageViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If iv_blur is missing, iv_origin is never searched and the message names iv_blur.
        missingId: {
            id = ViewIds.iv_blur;
            AppCompatImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivBlur == null) {
                break missingId;
            }

            id = ViewIds.iv_origin;
            AppCompatImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
            if (ivOrigin == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewSplitImageViewBinding((LinearLayout) rootView, ivBlur, ivOrigin);
        }
        // Converts the failing id to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
