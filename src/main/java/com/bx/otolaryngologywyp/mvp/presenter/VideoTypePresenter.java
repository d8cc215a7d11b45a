/*
 * Fetches the video-type data for one id together with the current user id and routes the reply to
 * the bound VideoTypeImp.View. A token that differs from the stored one ends the session;
 * otherwise the bean goes to the view.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoTypeBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.VideoTypeImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ToastUtils;

public class VideoTypePresenter extends BasePresenter<VideoTypeImp.View> implements VideoTypeImp.Presenter{

    @Override
    public void requestData(int id) {
        HttpUtil.getInstance().getRequestApi()
                .getVideoTypeInfo(id,LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<VideoTypeBean>(mView) {
                    @Override
                    public void onSuccess(VideoTypeBean bean) {
                        // Tokens are longs, so a differing value means a login elsewhere.
                        if(bean.getToken()!=LoginUtil.getToken()){
                            ToastUtils.show("你的账号已经在另一台设备登录,你已被逼下线！");
                            LoginUtil.logout();
                            mView.logout();
                        }else {
                            mView.getData(bean);
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // Errors are passed on only while a view is attached.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
