/*
 * Links a MagicIndicator to either kind of pager. Each overload registers a listener that forwards
 * every scroll, selection and scroll-state event to the indicator, which passes them on to its
 * navigator.
 */
package cool.dingstock.running.ui.view.magicindicator;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerHelper {
    /** Keeps the indicator in step with the pager's swipes and page changes. */
    public static void bind(final MagicIndicator indicator, ViewPager2 viewPager) {
        // The callback is registered but not kept, so nothing here unregisters it. The indicator
        // stays bound for as long as the pager holds its callbacks.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * The same forwarding for the older ViewPager, through addOnPageChangeListener.
     */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
