/*
 * Persists one boolean flag in the app-private "intro" preferences, reached through
 * GuideApplication's instance so callers need no context of their own.
 */
package com.pelsavan.shoppingguide.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsavan.shoppingguide.GuideApplication;

/**
 * Remembers whether the things intro has been shown.
 */
public class IntroPrefs {

    private static final String KEY_INTRO_SHOWN = "things_intro_shown";

    /**
     * Needs GuideApplication.onCreate to have run first, since getInstance returns null until
     * then.
     */
    private static SharedPreferences prefs() {
        return GuideApplication.getInstance().getSharedPreferences("intro", Context.MODE_PRIVATE);
    }

    public static void setIntroShown(boolean shown) {
        prefs().edit().putBoolean(KEY_INTRO_SHOWN, shown).apply();
    }

    /**
     * Reads false until a value has first been stored.
     */
    public static boolean isIntroShown() {
        return prefs().getBoolean(KEY_INTRO_SHOWN, false);
    }
}
