/*
 * A centred, single-line tab title whose text colour switches when the navigator selects or
 * deselects it.
 */
package cool.dingstock.running.ui.view.magicindicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A tab title in normalColor, or selectedColor while its page is shown. */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int selectedColor;
    private int normalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    /**
     * The normal colour is applied at once, so a title shows it before any selection.
     * setSelectedColor takes effect only at the next onSelected, and both colours stay 0 (fully
     * transparent) until they are set.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }
}
