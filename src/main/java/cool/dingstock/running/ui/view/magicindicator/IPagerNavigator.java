package cool.dingstock.running.ui.view.magicindicator;

/** What a MagicIndicator hands the pager's movement to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
