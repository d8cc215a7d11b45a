/*
 * Builds an EasyPermissions request for the given activity, request code and permissions, sets the
 * rationale text and the app's EasyPermissionsTheme style, and passes it to
 * EasyPermissions.requestPermissions.
 */
package com.bx.otolaryngologywyp.utils;

import android.app.Activity;

import com.bx.otolaryngologywyp.R;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PermissionUtils {
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, requestCode, perms)
                .setRationale(rationale)
                .setTheme(R.style.EasyPermissionsTheme)
                .build());
    }
}
