package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_running_data_item} layout.
 * <p>
 * Use {@link ViewRunningDataItemBinding#inflate(LayoutInflater, ViewGroup)} to programmatically
 * inflate this view.
 * <p>
 * Use {@link ViewRunningDataItemBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewRunningDataItemBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, not a view from the layout, because the layout's views
     * are added directly into that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvValue;

    private ViewRunningDataItemBinding(@NonNull View rootView,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRunningDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Without a parent there is nowhere to put the inflated views, so null is rejected before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into parent attaches at once, and tv_title and tv_value are then searched for
        // in parent. If parent already contains views with these ids, the first matching child
        // wins.
        inflater.inflate(LayoutRes.view_running_data_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRunningDataItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new ViewRunningDataItemBinding(rootView, tvTitle, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
