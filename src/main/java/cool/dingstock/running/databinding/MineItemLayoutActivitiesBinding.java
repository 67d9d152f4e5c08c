/*
 * Wraps the layout for an activity card in a list, with a FrameLayout root, and gives callers
 * typed references to its cover image, title, description, address and start text and the
 * containers around them. inflate builds the tree and hands it to bind; bind can also be called
 * alone on an existing tree, for example one a list adapter inflated. bind looks up each required
 * child, stops at the first one that is absent, and only then builds the object. All references
 * are final and fixed at construction, so one instance stays tied to one view tree.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MineItemLayoutActivitiesBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; none of the public fields below ever points to it, because
     * bind searches only inside the root.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout blurContent;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivCover;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutBottom;

    @androidx.annotation.NonNull
    public final ConstraintLayout rootContent;

    @androidx.annotation.NonNull
    public final TextView tvAddress;

    @androidx.annotation.NonNull
    public final TextView tvDesc;

    @androidx.annotation.NonNull
    public final TextView tvStart;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private MineItemLayoutActivitiesBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull FrameLayout blurContent,
            @androidx.annotation.NonNull ShapeableImageView ivCover,
            @androidx.annotation.NonNull RelativeLayout layoutBottom,
            @androidx.annotation.NonNull ConstraintLayout rootContent,
            @androidx.annotation.NonNull TextView tvAddress, @androidx.annotation.NonNull TextView tvDesc,
            @androidx.annotation.NonNull TextView tvStart, @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.blurContent = blurContent;
        this.ivCover = ivCover;
        this.layoutBottom = layoutBottom;
        this.rootContent = rootContent;
        this.tvAddress = tvAddress;
        this.tvDesc = tvDesc;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form passes a null parent, so layout attributes on the root element are not
     * turned into LayoutParams; the caller sets them or adds the view to a container that supplies
     * defaults.
     */
    @androidx.annotation.NonNull
    public static MineItemLayoutActivitiesBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MineItemLayoutActivitiesBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent fixed to false and then calling addView keeps the root as
        // the returned view. Passing true to the inflater would return the parent instead. The
        // parent is still used to build the root's LayoutParams, and a true flag needs a non-null
        // parent.
        View root = inflater.inflate(LayoutRes.mine_item_layout_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MineItemLayoutActivitiesBinding bind(@androidx.annotation.NonNull View rootView) {
        // viewId is reassigned before each lookup, so a failure resolves the name of exactly the
        // id that was not found. Lookups run in field order and stop at the first missing view. If
        // both tv_address and tv_title were absent, the exception would name only tv_address.
        int viewId;
        viewId = ViewIds.blur_content;
        FrameLayout blurContent = ViewBindings.findChildViewById(rootView, viewId);
        if (blurContent == null) {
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
        // This binding types layout_bottom as a RelativeLayout. The layout must declare that id
        // with a compatible view class, or the generic lookup fails with a ClassCastException
        // instead of the missing-view message.
        RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, viewId);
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
        viewId = ViewIds.tv_address;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, viewId);
        if (tvAddress == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDesc == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_start;
        TextView tvStart = ViewBindings.findChildViewById(rootView, viewId);
        if (tvStart == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
        if (tvTitle == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's root element is a FrameLayout. Any other root type throws
        // ClassCastException here, after all the child lookups have already passed.
        return new MineItemLayoutActivitiesBinding((FrameLayout) rootView, blurContent, ivCover,
            layoutBottom, rootContent, tvAddress, tvDesc, tvStart, tvTitle);
    }
}
