package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

/**
 * A view binding for the {@code view_text_competition} layout.
 * <p>
 * Use {@link ViewTextCompetitionBinding#inflate(LayoutInflater)} to programmatically
 * inflate this view.
 * <p>
 * Use {@link ViewTextCompetitionBinding#bind(View)} to create a view binding for an
 * existing view
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ViewTextCompetitionBinding implements ViewBinding {
    /**
     * The whole layout is this single text view, so there are no child fields and nothing to look
     * up.
     */
    @NonNull
    private final AppCompatTextView rootView;

    private ViewTextCompetitionBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTextCompetitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.view_text_competition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextCompetitionBinding bind(@NonNull View rootView) {
        // With no ids to check, null is the only input rejected before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than AppCompatTextView throws ClassCastException here.
        return new ViewTextCompetitionBinding((AppCompatTextView) rootView);
    }
}
