/*
 * Shows a message as a short toast from the application context, so callers need no Activity.
 */
package com.pelsavan.shoppingguide.widget.toast;

import android.widget.Toast;

import com.pelsavan.shoppingguide.GuideApplication;

/** Short toasts from the app's context. */
public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(GuideApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
