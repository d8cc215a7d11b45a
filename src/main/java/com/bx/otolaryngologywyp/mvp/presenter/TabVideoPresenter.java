/*
 * Loads the video tab's content and its top image for the logged-in user. The content is guarded
 * by the same token check as in TabPDFPresenter: a response whose token differs from the one
 * LoginUtil stored ends the session instead of being shown. The two requests are independent.
 * requestTop sends no user data, and its failures reach no view callback.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.TabVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.TopImageBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabVideoImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ToastUtils;

public class TabVideoPresenter extends BasePresenter<TabVideoImp.View> implements TabVideoImp.Presenter {
    @Override
    public void requestData() {
        // This endpoint takes LoginUtil.getUserIDString(), where the other requests in these
        // presenters take getUserID().
        HttpUtil.getInstance().getRequestApi().getTabVideoInfo(LoginUtil.getUserIDString())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<TabVideoBean>(mView) {
                    @Override
                    public void onSuccess(TabVideoBean tabVideoBean) {
                        // Same token check as in TabPDFPresenter: a mismatch logs the user out
                        // instead of delivering the data.
                        if (tabVideoBean.getToken() != LoginUtil.getToken()) {
                            // The toast tells the user the account was logged in on another device
                            // and they have been forced offline. LoginUtil is then logged out, the
                            // view is told, and getData is skipped.
                            ToastUtils.show("你的账号已经在另一台设备登录,你已被迫下线！");
                            LoginUtil.logout();
                            mView.logout();
                        } else {
                            mView.getData(tabVideoBean);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }
                });
    }

    @Override
    public void requestTop() {
        HttpUtil.getInstance().getRequestApi().getTopImage()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<TopImageBean>(mView) {
                    @Override
                    public void onSuccess(TopImageBean topImageBean) {
                        mView.getTop(topImageBean);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
