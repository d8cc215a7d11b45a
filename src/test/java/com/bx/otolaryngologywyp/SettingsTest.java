/*
 * Checks the settings screen's clear cache, logout and account cancellation, each confirmed
 * through an alert dialog. confirm clicks an item and presses a button of the latest dialog.
 * assertBackAtStart checks the logged-out state and the return to MainActivity shared by both exit
 * paths.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.SetCenterActivity;
import com.bx.otolaryngologywyp.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

public class SettingsTest extends AppTestCase {

    private static void confirm(SetCenterActivity settings, int viewId, int button) {
        settings.findViewById(viewId).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        waitUntil("the dialog", () -> true);
    }

    private static void assertBackAtStart(SetCenterActivity settings) {
        assertFalse(LoginUtil.isLogin());
        // A logged-out user id reads as -1.
        assertEquals(-1, LoginUtil.getUserID());
        Intent intent = started(settings);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity, so settings
        // does not stay beneath it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        logIn(newPhone());
        // A 5000-byte file in a subfolder gives a nonzero size, and the empty listing after
        // clearing shows folders are removed too.
        File cached = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images"), "cover.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5000]);
        }
        SetCenterActivity settings = launch(SetCenterActivity.class);
        TextView size = settings.findViewById(R.id.cache_size);
        // The size label reads (0.0k) for an empty cache.
        assertNotEquals("(0.0k)", size.getText().toString());
        assertEquals("v1.0", ((TextView) settings.findViewById(R.id.version_name)).getText().toString());

        confirm(settings, R.id.clear_cache, DialogInterface.BUTTON_POSITIVE);

        assertEquals("(0.0k)", size.getText().toString());
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles().length);
    }

    @Test
    public void logoutReturnsToTheStart() throws Exception {
        logIn(newPhone());
        SetCenterActivity settings = launch(SetCenterActivity.class);
        confirm(settings, R.id.logout, DialogInterface.BUTTON_POSITIVE);
        assertBackAtStart(settings);
    }

    @Test
    public void accountCancellationLogsOutThroughItsDialog() throws Exception {
        logIn(newPhone());
        SetCenterActivity settings = launch(SetCenterActivity.class);
        // Cancellation confirms with the negative button, unlike logout, yet ends in the same
        // logged-out state.
        confirm(settings, R.id.btn_zhuxiao, DialogInterface.BUTTON_NEGATIVE);
        assertBackAtStart(settings);
    }
}
