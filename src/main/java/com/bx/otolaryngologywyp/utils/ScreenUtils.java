/*
 * Screen helpers: dp to pixels, the app's version name, the navigation bar height and hiding the
 * soft keyboard.
 */
package com.bx.otolaryngologywyp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ScreenUtils {

    public static int dpToPx(int dp) {
        // Uses the system display density: at 2.75, 10 dp is 27.5 and rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name when the package cannot be found.
            return "";
        }
    }

    /**
     * 0 where the system has no navigation bar.
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform declares no such dimen.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    public static void hideSoftKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
