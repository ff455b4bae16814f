package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Stand-in for ColorTransitionPagerTitleView (the library is not served here): a
 * SimplePagerTitleView; its colour changes when its page is selected, without a blend during a swipe.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
