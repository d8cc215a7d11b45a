/*
 * Fetches the logged-in user's profile info by the user ID from LoginUtil and gives the response
 * bean to the view's getData.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.MyInfoBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabMyImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;

public class TabMyPresenter extends BasePresenter<TabMyImp.View> implements TabMyImp.Presenter {
    @Override
    public void requestData() {
        HttpUtil.getInstance().getRequestApi().getMyInfo(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<MyInfoBean>(mView) {
                    @Override
                    public void onSuccess(MyInfoBean myInfoBean) {
                        mView.getData(myInfoBean);
                    }

                    // This handler calls nothing on the view, so after a failed request getData is
                    // never called.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
