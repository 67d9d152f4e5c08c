/*
 * Binds the run controls of one layout rooted in a ConstraintLayout: a guideline, two long-press
 * progress buttons, two FrameLayout containers and a running button view. The inflate overloads
 * build the tree and hand its root to bind. bind looks up each of the six ids in turn and builds
 * the binding only when every one is found, so all public fields are non-null. Callers then read
 * the fields directly instead of searching the tree again.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.running.ui.inrun.view.LongPressProgressButton;
import cool.dingstock.running.ui.inrun.view.RunningButtonView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_running_controller} layout.
 * <p>
 * Use {@link ViewRunningControllerBinding#inflate(LayoutInflater)} to programmatically inflate this
 * view.
 * <p>
 * Use {@link ViewRunningControllerBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewRunningControllerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The guideline is a required lookup like the others, so if the layout lacks guideline11, bind
     * throws.
     */
    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final LongPressProgressButton longPressLock;

    @NonNull
    public final LongPressProgressButton longPressStop;

    @NonNull
    public final FrameLayout viewLock;

    @NonNull
    public final RunningButtonView viewPlay;

    @NonNull
    public final FrameLayout viewStop;

    /**
     * Private so that every instance comes from bind with all six views already found.
     */
    private ViewRunningControllerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline11, @NonNull LongPressProgressButton longPressLock,
            @NonNull LongPressProgressButton longPressStop, @NonNull FrameLayout viewLock,
            @NonNull RunningButtonView viewPlay, @NonNull FrameLayout viewStop) {
        this.rootView = rootView;
        this.guideline11 = guideline11;
        this.longPressLock = longPressLock;
        this.longPressStop = longPressStop;
        this.viewLock = viewLock;
        this.viewPlay = viewPlay;
        this.viewStop = viewStop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRunningControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent to take layout params from, and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRunningControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, so it returns this layout's root and not the
        // parent. The root is added by hand below when requested, which needs a non-null parent or
        // addView throws NullPointerException.
        View root = inflater.inflate(LayoutRes.view_running_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRunningControllerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each of the six lookups sets id before searching, so a break leaves id naming the first
        // missing view. For example, if view_lock is absent, guideline11 and both long-press
        // buttons are found and the error reports view_lock.
        missingId: {
            id = ViewIds.guideline11;
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = ViewIds.longPressLock;
            // findChildViewById is generic, so a view with this id but of another class makes this
            // assignment throw ClassCastException rather than yield null.
            LongPressProgressButton longPressLock = ViewBindings.findChildViewById(rootView, id);
            if (longPressLock == null) {
                break missingId;
            }

            id = ViewIds.longPressStop;
            LongPressProgressButton longPressStop = ViewBindings.findChildViewById(rootView, id);
            if (longPressStop == null) {
                break missingId;
            }

            id = ViewIds.view_lock;
            FrameLayout viewLock = ViewBindings.findChildViewById(rootView, id);
            if (viewLock == null) {
                break missingId;
            }

            id = ViewIds.view_play;
            RunningButtonView viewPlay = ViewBindings.findChildViewById(rootView, id);
            if (viewPlay == null) {
                break missingId;
            }

            id = ViewIds.view_stop;
            FrameLayout viewStop = ViewBindings.findChildViewById(rootView, id);
            if (viewStop == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view that is not a
            // ConstraintLayout.
            return new ViewRunningControllerBinding((ConstraintLayout) rootView, guideline11,
                    longPressLock, longPressStop, viewLock, viewPlay, viewStop);
        }
        // Reached only through a break. getResourceName turns the failed id into its full name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
