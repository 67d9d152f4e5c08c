/*
 * Binds a FlexboxLayout root holding three RunningDataItemView children, named for duration, pace
 * and step. Both inflate overloads create the tree and pass its root to bind. bind looks up the
 * three items by id and, on success, builds the binding with the root cast to FlexboxLayout. The
 * root is stored twice, as the private field behind getRoot and as the public runDataView field,
 * so both give the same object.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.running.ui.inrun.view.RunningDataItemView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_running_data} layout.
 * <p>
 * Use {@link ViewRunningDataBinding#inflate(LayoutInflater)} to programmatically inflate this
 * view.
 * <p>
 * Use {@link ViewRunningDataBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewRunningDataBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final RunningDataItemView itemDuration;

    @NonNull
    public final RunningDataItemView itemPace;

    @NonNull
    public final RunningDataItemView itemStep;

    /**
     * Not found by a lookup: bind fills this field with the root view itself, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final FlexboxLayout runDataView;

    private ViewRunningDataBinding(@NonNull FlexboxLayout rootView,
            @NonNull RunningDataItemView itemDuration, @NonNull RunningDataItemView itemPace,
            @NonNull RunningDataItemView itemStep, @NonNull FlexboxLayout runDataView) {
        this.rootView = rootView;
        this.itemDuration = itemDuration;
        this.itemPace = itemPace;
        this.itemStep = itemStep;
        this.runDataView = runDataView;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRunningDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRunningDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params, and attach is false so this call
        // returns the layout's root. Passing attachToParent true with a null parent throws
        // NullPointerException below.
        View root = inflater.inflate(LayoutRes.view_running_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRunningDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups stop at the first missing item and leave id set to it. For example, with
        // item_pace absent, the message names item_pace and item_step is never searched.
        missingId: {
            id = ViewIds.item_duration;
            RunningDataItemView itemDuration = ViewBindings.findChildViewById(rootView, id);
            if (itemDuration == null) {
                break missingId;
            }

            id = ViewIds.item_pace;
            RunningDataItemView itemPace = ViewBindings.findChildViewById(rootView, id);
            if (itemPace == null) {
                break missingId;
            }

            id = ViewIds.item_step;
            RunningDataItemView itemStep = ViewBindings.findChildViewById(rootView, id);
            if (itemStep == null) {
                break missingId;
            }

            // No lookup is needed because runDataView is the root itself. The cast throws
            // ClassCastException for a root that is not a FlexboxLayout, so that case never
            // reaches the error path below.
            FlexboxLayout runDataView = (FlexboxLayout) rootView;

            return new ViewRunningDataBinding((FlexboxLayout) rootView, itemDuration, itemPace,
                    itemStep, runDataView);
        }
        // getResourceName gives the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
