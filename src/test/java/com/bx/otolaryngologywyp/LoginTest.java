/*
 * Drives the login screen against the stub server. askCode fills in the phone and taps for a code,
 * and submit fills in the code, ticks the agreement and taps login. The tests then pump the looper
 * until a toast, a started activity or a change in LoginUtil shows the outcome. They cover a right
 * code, a wrong code, a second code requested too soon, a login on another device, overlapping
 * loading calls, missing input and the three links.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bx.otolaryngologywyp.mvp.ui.activity.LoginActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.RegisterActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.TextInfoActivity;
import com.bx.otolaryngologywyp.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    /**
     * Each call launches a new LoginActivity, so state left by an earlier screen does not carry
     * over.
     */
    private static LoginActivity askCode(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_code).performClick();
        return login;
    }

    private static void submit(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void smsCodeLogsInAndStoresTheUser() throws Exception {
        String phone = newPhone();
        LoginActivity login = askCode(phone);
        // A disabled code button means the request succeeded and the countdown began, so the
        // server's outbox holds the code.
        waitUntil("the code countdown", () -> !login.findViewById(R.id.btn_code).isEnabled());
        submit(login, smsCode(phone));
        waitUntil("MainActivity", () -> started(login) != null);

        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(LoginUtil.isLogin());
        assertEquals(phone, LoginUtil.getPhone());
        // For example, phone 13912345678 gives substring(7) of 5678, so the default name is
        // 用户5678.
        assertEquals("用户" + phone.substring(7), LoginUtil.getName());
        assertEquals("media.example/public/head/default.png", LoginUtil.getHead());
        // The stored token must equal the one the server now reports for that user.
        assertEquals(api().getMyInfo(LoginUtil.getUserID()).blockingFirst().getToken(), LoginUtil.getToken());
    }

    @Test
    public void wrongCodeIsRefusedAndNothingStored() throws Exception {
        String phone = newPhone();
        LoginActivity login = askCode(phone);
        waitUntil("the code countdown", () -> !login.findViewById(R.id.btn_code).isEnabled());
        String code = smsCode(phone);
        // Picks a six-digit code that is certain to differ from the real one.
        submit(login, code.equals("111111") ? "222222" : "111111");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals(login.getString(R.string.err_sign)));

        assertFalse(LoginUtil.isLogin());
        // -1 is the stored user id when nobody has logged in.
        assertEquals(-1, LoginUtil.getUserID());
        assertNull(started(login));
    }

    @Test
    public void secondCodeWithinAMinuteIsRefused() throws Exception {
        String phone = newPhone();
        // The first code is requested directly through the API, so the screen's request is the
        // second within the minute.
        api().getCode(phone).blockingFirst();
        LoginActivity login = askCode(phone);
        waitUntil("the refusal", () -> "请60秒后再试".equals(ShadowToast.getTextOfLatestToast()));

        // The button stays enabled because the countdown never started.
        assertTrue(login.findViewById(R.id.btn_code).isEnabled());
    }

    @Test
    public void loginElsewhereLogsThisDeviceOut() throws Exception {
        String phone = newPhone();
        logIn(phone);
        // A second server-side login for the same phone that leaves LoginUtil untouched stands in
        // for another device.
        api().login(phone, smsCode(phone)).blockingFirst();
        MainActivity main = launch(MainActivity.class);
        waitUntil("the forced logout", () -> !LoginUtil.isLogin());

        assertEquals("你的账号已经在另一台设备登录,你已被迫下线！", ShadowToast.getTextOfLatestToast());
        Intent intent = started(main);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Checks the CLEAR_TOP bit of the intent that restarts MainActivity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(0, LoginUtil.getToken());
    }

    @Test
    public void overlappingRequestsLeaveNoLoadingDialog() {
        LoginActivity login = launch(LoginActivity.class);
        // Two shows and one hide; the test passes only if no shown dialog is still visible
        // afterwards.
        login.showLoading();
        login.showLoading();
        login.hideLoading();

        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void loginNeedsPhoneCodeAndTheAgreement() throws Exception {
        String phone = newPhone();
        LoginActivity login = askCode(phone);
        waitUntil("the code countdown", () -> !login.findViewById(R.id.btn_code).isEnabled());
        // Tapped with the phone filled in but no code, so the input check fires first.
        login.findViewById(R.id.btn_login).performClick();
        // A condition that is already true makes waitUntil idle the main looper exactly once.
        waitUntil("the click", () -> true);
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the click", () -> true);
        assertEquals("请阅读并同意服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin());

        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        // A new LoginActivity shows the box ticked, so the agreement choice persists beyond one
        // instance.
        assertTrue(((CheckBox) launch(LoginActivity.class).findViewById(R.id.login_check)).isChecked());
    }

    @Test
    public void linksOpenTheAgreementThePolicyAndRegistration() {
        LoginActivity login = launch(LoginActivity.class);
        int[] links = {R.id.tv_btn_fwxy, R.id.tv_btn_yszc, R.id.tv_register};
        Class<?>[] screens = {TextInfoActivity.class, TextInfoActivity.class, RegisterActivity.class};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            waitUntil("the click", () -> true);
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only its
            // own link's intent.
            Intent opened = shadowOf(login).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Only the second link, the policy, carries yinsi set to true.
            assertEquals(i == 1, opened.getBooleanExtra("yinsi", false));
        }
    }
}
