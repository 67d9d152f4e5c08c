/*
 * Binds the run_detail_view_hrr layout: a LinearLayout root with an MPAndroidChart LineChart and
 * two text views, exposed as final fields. The static inflate methods build the tree and defer to
 * bind. bind requires all three children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class RunDetailViewHrrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only locates this chart; this class sets no data, axes or styling on it.
     */
    @NonNull
    public final LineChart chartPaceLine;

    @NonNull
    public final TextView tvHrr;

    @NonNull
    public final TextView tvState;

    private RunDetailViewHrrBinding(@NonNull LinearLayout rootView,
            @NonNull LineChart chartPaceLine, @NonNull TextView tvHrr, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.chartPaceLine = chartPaceLine;
        this.tvHrr = tvHrr;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static RunDetailViewHrrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunDetailViewHrrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.run_detail_view_hrr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunDetailViewHrrBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go chart_pace_line, tv_hrr, tv_state. For example, with the chart present and
        // tv_hrr absent, id is left at tv_hrr when the block is exited, and the message names it.
        missingId:
        {
            id = ViewIds.chart_pace_line;
            LineChart chartPaceLine = ViewBindings.findChildViewById(rootView, id);
            if (chartPaceLine == null) {
                break missingId;
            }

            id = ViewIds.tv_hrr;
            TextView tvHrr = ViewBindings.findChildViewById(rootView, id);
            if (tvHrr == null) {
                break missingId;
            }

            id = ViewIds.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            return new RunDetailViewHrrBinding((LinearLayout) rootView, chartPaceLine, tvHrr, tvState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
