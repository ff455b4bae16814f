package com.pelsavan.shoppingguide.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user, kept in SharedPreferences: the phone number the user logged in with, which
 * identifies the user to the server (ParamsUtil adds it to each request).
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Goes through the application context, so every screen reads the same file and no activity is
     * held.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLogin(Context context) {
        return getPhone(context) != null;
    }

    /** The logged-in user's phone number, or null when no one is logged in. */
    public String getPhone(Context context) {
        return prefs(context).getString("phone", null);
    }

    /**
     * apply() writes in the background, but getPhone sees the new number at once.
     */
    public void login(Context context, String phone) {
        prefs(context).edit().putString("phone", phone).apply();
    }
}
