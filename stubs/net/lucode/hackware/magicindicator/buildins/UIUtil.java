package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/** Stand-in for UIUtil (the library is not served here): dp to pixels. */
public class UIUtil {

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
