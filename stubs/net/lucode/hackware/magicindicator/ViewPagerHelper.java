package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for ViewPagerHelper (the library is not served here): makes an indicator's navigator
 * follow a pager, starting at the pager's current page.
 */
public class ViewPagerHelper {

    public static void bind(MagicIndicator indicator, ViewPager pager) {
        pager.addOnPageChangeListener(indicator.navigator);
        indicator.navigator.onPageSelected(pager.getCurrentItem());
    }
}
