/*
 * Wraps the layout for a club card in a list, with a FrameLayout root, and exposes its avatar and
 * cover images, title, description, two ConstraintLayout containers and one untyped child view.
 * inflate builds the tree and passes it to bind; bind may also be called alone on a tree that
 * already exists. bind checks every required id in turn and throws on the first one that is
 * absent, so any instance it returns has all fields set.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MineLayoutItemClubBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivAvatar;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivCover;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutBottom;

    @androidx.annotation.NonNull
    public final ConstraintLayout rootContent;

    @androidx.annotation.NonNull
    public final TextView tvDesc;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so the layout may use any view class for this id and callers get no
     * typed methods beyond View's.
     */
    @androidx.annotation.NonNull
    public final View view;

    private MineLayoutItemClubBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull ShapeableImageView ivAvatar,
            @androidx.annotation.NonNull ShapeableImageView ivCover,
            @androidx.annotation.NonNull ConstraintLayout layoutBottom,
            @androidx.annotation.NonNull ConstraintLayout rootContent,
            @androidx.annotation.NonNull TextView tvDesc, @androidx.annotation.NonNull TextView tvTitle,
            @androidx.annotation.NonNull View view) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.layoutBottom = layoutBottom;
        this.rootContent = rootContent;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes are not turned into LayoutParams. Use the
     * three-argument form when the view is destined for a known container.
     */
    @androidx.annotation.NonNull
    public static MineLayoutItemClubBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MineLayoutItemClubBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and then added by hand, so the returned root is the
        // inflated view itself. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutRes.mine_layout_item_club, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MineLayoutItemClubBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each check runs in field order and only the first missing id is reported. The resource
        // name is resolved only on that failure path.
        int viewId;
        viewId = ViewIds.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, viewId);
        if (ivAvatar == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.iv_cover;
        ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, viewId);
        if (ivCover == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.layout_bottom;
        // Here layout_bottom is a ConstraintLayout, and the activities card binding types the same
        // id as a RelativeLayout. Each binding's type follows its own layout, so the two are not
        // interchangeable.
        ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, viewId);
        if (layoutBottom == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.root_content;
        ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, viewId);
        if (rootContent == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDesc == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
        if (tvTitle == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.view;
        View view = ViewBindings.findChildViewById(rootView, viewId);
        if (view == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout, even though every
        // child was found.
        return new MineLayoutItemClubBinding((FrameLayout) rootView, ivAvatar, ivCover, layoutBottom,
            rootContent, tvDesc, tvTitle, view);
    }
}
