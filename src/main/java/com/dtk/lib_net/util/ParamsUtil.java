package com.dtk.lib_net.util;

import android.content.Context;

import com.pelsavan.shoppingguide.account.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query map of a request from its own fields and, when a user is logged in, the phone
 * number that identifies the user.
 */
public class ParamsUtil {

    public static Map<String, String> buildParams(Map<String, String> data, Context context) {
        // Copied, so the caller's map is never changed.
        Map<String, String> params = new HashMap<>(data);
        if (UserManager.getInstance().isLogin(context)) {
            // Replaces any phone the caller put in data.
            params.put("phone", UserManager.getInstance().getPhone(context));
        }
        return params;
    }
}
