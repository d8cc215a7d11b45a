/*
 * Loads the PDF tab's content for the logged-in user, plus the top image. Each content response
 * carries a token, which is checked against the token LoginUtil stored at login. On a mismatch the
 * data is not shown: the user is told the account was signed in on another device, LoginUtil is
 * logged out and the view's logout is called. requestTop sends no user data and reports only
 * successes.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.TabVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.TopImageBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabPDFImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ToastUtils;

public class TabPDFPresenter extends BasePresenter<TabPDFImp.View> implements TabPDFImp.Presenter {
    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi().getPdfCatalog(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<TabVideoBean>(mView) {
                    @Override
                    public void onSuccess(TabVideoBean tabVideoBean) {
                        // Tokens are longs, so != compares their values.
                        if (tabVideoBean.getToken() != LoginUtil.getToken()) {
                            ToastUtils.show("你的账号已经在另一台设备登录,你已被迫下线！");
                            // LoginUtil.logout runs before mView.logout, so whatever it resets is
                            // already reset when the view reacts.
                            LoginUtil.logout();
                            mView.logout();
                        }else {
                            mView.getData(tabVideoBean);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (mView!=null){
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
