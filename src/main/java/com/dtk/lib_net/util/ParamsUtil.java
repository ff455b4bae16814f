package com.dtk.lib_net.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query map of a request from its own fields.
 */
public class ParamsUtil {

    public static Map<String, String> buildParams(Map<String, String> data, Context context) {
        return new HashMap<>(data);
    }
}
