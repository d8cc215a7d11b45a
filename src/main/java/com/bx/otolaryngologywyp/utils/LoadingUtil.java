package com.bx.otolaryngologywyp.utils;

import android.content.Context;

public class LoadingUtil {
    private static com.bx.otolaryngologywyp.widgt.LoadingDialog loadingDialog;

    public static void show(Context context) {
        // Each call replaces the held dialog, so hide() reaches only the most recent one; an
        // earlier dialog still showing stays up.
        loadingDialog = new com.bx.otolaryngologywyp.widgt.LoadingDialog(context, "玩命加载中...");
        loadingDialog.show();
    }

    /**
     * Does nothing before any show() or when the dialog is already dismissed.
     */
    public static void hide() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
