package com.bx.otolaryngologywyp.utils;

import android.content.Context;

import com.bx.otolaryngologywyp.widgt.LoadingDialog;

public class LoadingUtil {
    private static LoadingDialog loadingDialog;

    public static void show(Context context) {
        // An earlier dialog still showing is dismissed first, as hide() reaches only the held one.
        hide();
        loadingDialog = new LoadingDialog(context, "玩命加载中...");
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
