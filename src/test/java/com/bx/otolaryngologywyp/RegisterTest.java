/*
 * Checks the registration form's validation, its success path and its link to the privacy policy.
 * register fills phone, password and agreement box, clicks submit and returns the latest toast, so
 * each failing case is read from the message it shows.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bx.otolaryngologywyp.mvp.ui.activity.RegisterActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.TextInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterTest extends AppTestCase {

    private static String register(RegisterActivity activity, String phone, String password, boolean agreed) {
        ((EditText) activity.findViewById(R.id.et_account)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.login_check)).setChecked(agreed);
        activity.findViewById(R.id.btn_login).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerChecksPhonePasswordAndAgreement() {
        RegisterActivity activity = launch(RegisterActivity.class);

        // A ten-digit phone, a five-character password and an unchecked agreement each fail with
        // their own message and leave the screen open.
        assertEquals("手机号长度错误", register(activity, "1380000000", "123456", true));
        assertEquals("密码不能为空且至少6位", register(activity, "13800000009", "12345", true));
        assertEquals("请阅读并同意用户注册隐私协议后继续", register(activity, "13800000009", "123456", false));
        assertFalse(activity.isFinishing());

        register(activity, "13800000009", "123456", true);
        // A valid entry finishes with RESULT_OK only after a delay, so the main looper is advanced
        // 800 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        RegisterActivity activity = launch(RegisterActivity.class);
        activity.findViewById(R.id.tv_btn_yszc).performClick();

        // The policy link must start TextInfoActivity with yinsi=true.
        assertEquals(TextInfoActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(started(activity).getBooleanExtra("yinsi", false));
    }
}
