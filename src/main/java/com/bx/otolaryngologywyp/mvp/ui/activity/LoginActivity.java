/*
 * Lets the user ask for an SMS code and log in through LoginPresenter. initWidget restores the
 * agreement tick from LoginUtil, saves it on every change and asks the server for its switch;
 * onClick checks the inputs before passing them on. getMesCodeSuccess locks the code button behind
 * a countdown, and loginSuc replaces this screen with MainActivity.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseMVPActivity;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.TestBean;
import com.bx.otolaryngologywyp.mvp.presenter.LoginPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.LoginImp;
import com.bx.otolaryngologywyp.utils.LoadingUtil;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Login by phone and SMS code, once the agreement is ticked. The server's switch decides whether
 * the test login endpoint is used.
 */
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginImp.View, View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.login_check)
    CheckBox login_check;

    /**
     * Seconds before another code may be asked for.
     */
    private static final int CODE_INTERVAL = 60;

    /**
     * Stays false until the switch answer arrives, and also when that request fails, since onError
     * does nothing; a login sent before then uses false.
     */
    private boolean isTest;
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_58c2ae).init();
        login_check.setChecked(LoginUtil.getYonghuxieyi());
        login_check.setOnCheckedChangeListener((buttonView, isChecked) -> LoginUtil.setYonghuxieyi(isChecked));
        // Nothing waits for this request, so the user can log in while it is still pending.
        HttpUtil.getInstance().getRequestApi().test()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<TestBean>(null) {
                    @Override
                    public void onSuccess(TestBean bean) {
                        // Only on_off equal to 1 turns test mode on; any other value leaves it
                        // off.
                        isTest = bean.getIos().getOn_off() == 1;
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @OnClick({R.id.btn_code, R.id.btn_login, R.id.tv_btn_fwxy, R.id.tv_btn_yszc, R.id.tv_register})
    @Override
    public void onClick(View v) {
        String phone = et_phone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_code:
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    mPresenter.getCode(phone);
                }
                break;
            case R.id.btn_login:
                String code = et_code.getText().toString();
                // Empty inputs are reported before the agreement, so an unticked box is only named
                // once both fields are filled.
                if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code)) {
                    ToastUtils.show("请输入手机号和验证码");
                } else if (!login_check.isChecked()) {
                    ToastUtils.show("请阅读并同意服务协议和隐私政策");
                } else {
                    mPresenter.login(phone, code, isTest);
                }
                break;
            case R.id.tv_btn_fwxy:
            case R.id.tv_btn_yszc:
                Intent intent = new Intent(this, TextInfoActivity.class);
                // One screen serves both texts: the extra is true for the privacy button and false
                // for the service agreement button.
                intent.putExtra("yinsi", v.getId() == R.id.tv_btn_yszc);
                startActivity(intent);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    public void getMesCodeSuccess() {
        // Disabled views take no clicks, so no second code request and no second timer can start
        // until onFinish enables the button again.
        btn_code.setEnabled(false);
        // Ticks every second; the L keeps CODE_INTERVAL * 1000 a long.
        countDownTimer = new CountDownTimer(CODE_INTERVAL * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so 59,001 ms left shows 60s and 58,999 ms
                // shows 59s.
                btn_code.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_code.setEnabled(true);
                btn_code.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void loginSuc() {
        startActivity(MainActivity.class);
        // Finishing keeps Back from returning to the login screen once MainActivity is open.
        finish();
    }

    @Override
    public void toastError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy has already unbound btn_code; cancelling stops a running countdown from
        // reaching that field afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
