/*
 * Builds a tab row from a CommonNavigatorAdapter. The indicator view is added first, so it draws
 * behind a horizontal row of title views. After each layout the navigator hands the indicator
 * every title's bounds, and pager events change which title is selected and move the indicator.
 * Any change the adapter notifies rebuilds every view from scratch.
 */
package cool.dingstock.running.ui.view.magicindicator.titles;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import cool.dingstock.running.ui.view.magicindicator.IPagerNavigator;
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of the adapter's titles over its indicator. In adjust mode the titles share the width
 * equally; otherwise each takes its own width.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Index of the selected title. It survives rebuilds and is clamped when the count shrinks.
     */
    private int selected;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does nothing. Otherwise the old adapter stops notifying
        // this view before the new one is observed, and then the views are rebuilt.
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        build();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /**
     * Read only in build, so a change shows only after setAdapter with a different adapter or
     * after notifyDataSetChanged.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    private void build() {
        removeAllViews();
        titleContainer = null;
        indicator = null;
        if (adapter == null) return;
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, so from then on child indices no longer match
            // adapter indices.
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        // Keeps the selection in range: a count of 3 with selected at 5 gives 2, and a count of 0
        // gives 0.
        if (selected >= count) selected = Math.max(0, count - 1);
        updateTitles();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are read after super.onLayout has placed the titles, so they are in the title
        // row's coordinates. The indicator is pointed at the selected title again after every
        // layout.
        if (titleContainer == null || indicator == null) return;
        List<Rect> positions = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            positions.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        indicator.onPositionDataProvide(positions);
        indicator.onPageSelected(selected);
    }

    private void updateTitles() {
        // The title at selected gets onSelected; every other child gets onDeselected, with its
        // index and the child count.
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == selected) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        updateTitles();
        if (indicator != null) indicator.onPageSelected(position);
    }

    /**
     * This navigator does not use scroll-state changes.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
