/*
 * Runs the phone login flow: getCode asks the server for a message code, and login trades the
 * phone number and code for a user record. A successful login writes the login flag, user ID,
 * phone, head image, name and token into LoginUtil. The other presenters read their user ID and
 * token from LoginUtil, so login has to happen before them. Both requests report their results and
 * errors to the LoginImp view.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.GetCodeBean;
import com.bx.otolaryngologywyp.mvp.bean.response.LoginBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.LoginImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;

public class LoginPresenter extends BasePresenter<LoginImp.View> implements LoginImp.Presenter {
    @Override
    public void getCode(String phone) {
        HttpUtil.getInstance().getRequestApi().getCode(phone)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<GetCodeBean>(mView) {
                    @Override
                    public void onSuccess(GetCodeBean getCodeBean) {
                        // A msg of 4 sends the info to toastError and skips getMesCodeSuccess. Any
                        // other value, say 1, is treated as sent: getMesCodeSuccess runs, then
                        // showError shows the info text.
                        if (getCodeBean.getMsg()==4){
                            mView.toastError(getCodeBean.getInfo());
                        }else{
                            mView.getMesCodeSuccess();
                            mView.showError(getCodeBean.getInfo());
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void login(String phone, String code, boolean isTest) {
        // isTest only picks the endpoint, loginTest or login. Both success handlers store the same
        // fields in the same order.
        if (isTest) {
            HttpUtil.getInstance().getRequestApi().loginTest(phone, code)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<LoginBean>(mView) {
                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            mView.showError(loginBean.getInfo());
                            LoginUtil.setLogin(true);
                            LoginUtil.setUserID(loginBean.getData().getId());
                            LoginUtil.setPhone(loginBean.getData().getMobile());
                            LoginUtil.setHead(loginBean.getData().getHead_portrait());
                            LoginUtil.setName(loginBean.getData().getNick_name());
                            // The token saved here is the one TabPDFPresenter and
                            // TabVideoPresenter compare each content response against.
                            LoginUtil.setToken(loginBean.getToken());
                            // loginSuc runs last, after every LoginUtil field is set, so the view
                            // can read the new user data as soon as it is called.
                            mView.loginSuc();
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }else {
            HttpUtil.getInstance().getRequestApi().login(phone, code)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<LoginBean>(mView) {
                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            mView.showError(loginBean.getInfo());
                            LoginUtil.setLogin(true);
                            LoginUtil.setUserID(loginBean.getData().getId());
                            LoginUtil.setPhone(loginBean.getData().getMobile());
                            LoginUtil.setHead(loginBean.getData().getHead_portrait());
                            LoginUtil.setName(loginBean.getData().getNick_name());
                            LoginUtil.setToken(loginBean.getToken());
                            mView.loginSuc();
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }
    }
}
