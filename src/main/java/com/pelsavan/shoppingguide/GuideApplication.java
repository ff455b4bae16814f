package com.pelsavan.shoppingguide;

import android.app.Application;

/**
 * The app's Application; it keeps itself so that helpers without a context of their own, such as
 * the preference classes, can reach the app context.
 */
public class GuideApplication extends Application {

    private static GuideApplication instance;

    /**
     * Returns null until onCreate has run, so no caller may use it before the Application is
     * created.
     */
    public static GuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
