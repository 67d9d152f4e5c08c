/*
 * Wraps a single action row for the attach-action popup, with a RelativeLayout root holding an
 * icon and a title. inflate builds the tree and passes it to bind. bind finds the icon and the
 * title, and exposes the root a second time as viewEdit. viewEdit and getRoot are the same view,
 * so a listener or background set through one applies to the whole row.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PopLayoutAttachActionItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivIcon;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * Not a separate child: bind fills it with the root, so no view with its own id is needed in
     * the layout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout viewEdit;

    private PopLayoutAttachActionItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView ivIcon,
            @androidx.annotation.NonNull TextView tvTitle,
            @androidx.annotation.NonNull RelativeLayout viewEdit) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.viewEdit = viewEdit;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PopLayoutAttachActionItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, row-level layout attributes give no LayoutParams. The three-argument
        // form is the one a list adapter would pass its parent to.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PopLayoutAttachActionItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand only on request, which requires a
        // non-null parent.
        View root = inflater.inflate(LayoutRes.pop_layout_attach_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PopLayoutAttachActionItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Only ivIcon and tvTitle are looked up and checked, in that order, and the first one
        // missing ends the bind.
        int viewId;
        viewId = ViewIds.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (ivIcon == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
        if (tvTitle == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view is itself the edit view
        RelativeLayout viewEdit = (RelativeLayout) rootView;
        // Both the root field and viewEdit come from the same cast, so a non-RelativeLayout root
        // fails before the object is built.
        return new PopLayoutAttachActionItemBinding((RelativeLayout) rootView, ivIcon, tvTitle,
            viewEdit);
    }
}
