/*
 * Binds a layout rooted in a ConsecutiveScrollerLayout that holds twelve required child views:
 * image views, text views, a FrameLayout, a LinearLayout, a PhysicsFrameLayout and a RecyclerView.
 * The inflate overloads build the tree and hand its root to bind. bind searches for the twelve ids
 * in a fixed order and creates the binding only when all are found. The constructor is private, so
 * every binding holds non-null views, and the first missing id instead ends in a
 * NullPointerException that names it.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.imageview.ShapeableImageView;

import com.jawnnypoo.physicslayout.PhysicsFrameLayout;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_team_rank} layout.
 * <p>
 * Use {@link ViewTeamRankBinding#inflate(LayoutInflater)} to programmatically inflate this
 * view.
 * <p>
 * Use {@link ViewTeamRankBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewTeamRankBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. getRoot's return type is narrowed to
     * ConsecutiveScrollerLayout, so callers need no cast.
     */
    @NonNull
    private final ConsecutiveScrollerLayout rootView;

    @NonNull
    public final AppCompatImageView expand;

    @NonNull
    public final ShapeableImageView ivChampionAvatar;

    @NonNull
    public final AppCompatImageView ivRankIcon;

    @NonNull
    public final FrameLayout layoutExpand;

    /**
     * bind requires this view like every other one, so a layout without physics_layout cannot be
     * bound.
     */
    @NonNull
    public final PhysicsFrameLayout physicsLayout;

    @NonNull
    public final LinearLayout reactionLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvChampionDistance;

    @NonNull
    public final TextView tvChampionNickname;

    @NonNull
    public final TextView tvRankTitle;

    @NonNull
    public final TextView viewTypeMonth;

    @NonNull
    public final TextView viewTypeWeek;

    /**
     * Private so that instances come only from bind, once all twelve lookups have succeeded. Its
     * arguments follow the same order as the lookups.
     */
    private ViewTeamRankBinding(@NonNull ConsecutiveScrollerLayout rootView,
            @NonNull AppCompatImageView expand, @NonNull ShapeableImageView ivChampionAvatar,
            @NonNull AppCompatImageView ivRankIcon, @NonNull FrameLayout layoutExpand,
            @NonNull PhysicsFrameLayout physicsLayout, @NonNull LinearLayout reactionLayout,
            @NonNull RecyclerView rvList, @NonNull TextView tvChampionDistance,
            @NonNull TextView tvChampionNickname, @NonNull TextView tvRankTitle,
            @NonNull TextView viewTypeMonth, @NonNull TextView viewTypeWeek) {
        this.rootView = rootView;
        this.expand = expand;
        this.ivChampionAvatar = ivChampionAvatar;
        this.ivRankIcon = ivRankIcon;
        this.layoutExpand = layoutExpand;
        this.physicsLayout = physicsLayout;
        this.reactionLayout = reactionLayout;
        this.rvList = rvList;
        this.tvChampionDistance = tvChampionDistance;
        this.tvChampionNickname = tvChampionNickname;
        this.tvRankTitle = tvRankTitle;
        this.viewTypeMonth = viewTypeMonth;
        this.viewTypeWeek = viewTypeWeek;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTeamRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTeamRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach false lets the root's layout params be built
        // for that parent. The call still returns this layout's root, and attaching happens only
        // below.
        View root = inflater.inflate(LayoutRes.view_team_rank, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTeamRankBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every lookup writes its id first, so a break leaves id naming the view that failed.
        // Lookups run in the order shown, which is alphabetical by id name. For example, with both
        // expand and tv_rank_title missing, the message names expand and nothing after it is
        // searched.
        missingId: {
            id = ViewIds.expand;
            // findChildViewById is generic, so a view with this id but of another class makes the
            // assignment throw ClassCastException instead of yielding null.
            AppCompatImageView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            id = ViewIds.iv_champion_avatar;
            ShapeableImageView ivChampionAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivChampionAvatar == null) {
                break missingId;
            }

            id = ViewIds.iv_rank_icon;
            AppCompatImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRankIcon == null) {
                break missingId;
            }

            id = ViewIds.layout_expand;
            FrameLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpand == null) {
                break missingId;
            }

            id = ViewIds.physics_layout;
            PhysicsFrameLayout physicsLayout = ViewBindings.findChildViewById(rootView, id);
            if (physicsLayout == null) {
                break missingId;
            }

            id = ViewIds.reaction_layout;
            LinearLayout reactionLayout = ViewBindings.findChildViewById(rootView, id);
            if (reactionLayout == null) {
                break missingId;
            }

            // The search covers only views under rootView, so an rv_list elsewhere in the window
            // is not picked up.
            id = ViewIds.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = ViewIds.tv_champion_distance;
            TextView tvChampionDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvChampionDistance == null) {
                break missingId;
            }

            id = ViewIds.tv_champion_nickname;
            TextView tvChampionNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvChampionNickname == null) {
                break missingId;
            }

            id = ViewIds.tv_rank_title;
            TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRankTitle == null) {
                break missingId;
            }

            id = ViewIds.view_type_month;
            TextView viewTypeMonth = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeMonth == null) {
                break missingId;
            }

            id = ViewIds.view_type_week;
            TextView viewTypeWeek = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeWeek == null) {
                break missingId;
            }

            // Runs only after all twelve views are found. The root cast throws ClassCastException
            // if bind is given a view that is not a ConsecutiveScrollerLayout.
            return new ViewTeamRankBinding((ConsecutiveScrollerLayout) rootView, expand,
                    ivChampionAvatar, ivRankIcon, layoutExpand, physicsLayout, reactionLayout,
                    rvList, tvChampionDistance, tvChampionNickname, tvRankTitle, viewTypeMonth,
                    viewTypeWeek);
        }
        // Reached only by a break from the block above. getResourceName expands the failed id to
        // its full name, and the exception stops binding outright instead of returning a partial
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
