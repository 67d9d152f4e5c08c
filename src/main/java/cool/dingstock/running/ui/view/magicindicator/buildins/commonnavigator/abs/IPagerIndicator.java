package cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The bounds of each title in the navigator, in order. */
    void onPositionDataProvide(List<Rect> positions);
}
