/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.bx.otolaryngologywyp.utils;

import android.widget.Toast;

import com.bx.otolaryngologywyp.OtolaryngologyApplication;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(OtolaryngologyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
