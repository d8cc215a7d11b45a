/*
 * Uploads a replacement head image for the current user and reports the outcome to the edit view.
 * The request carries the user ID from LoginUtil, so it relies on an earlier login having stored
 * one.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.UpdateHeadBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.EditImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;

/**
 * Presenter for the edit screen: sends a new head image, as Base64 text, for the logged-in user and
 * passes the result to the view.
 */
public class EditPresenter extends BasePresenter<EditImp.View> implements EditImp.Presenter {
    @Override
    public void updateHead(String head) {
        HttpUtil.getInstance().getRequestApi().updateHead(LoginUtil.getUserID(),head)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<UpdateHeadBean>(mView) {
                    @Override
                    public void onSuccess(UpdateHeadBean updateHeadBean) {
                        // On success the view first gets the whole response bean, then the
                        // server's info text through showError, so even a successful upload shows
                        // a message.
                        mView.getHead(updateHeadBean);
                        mView.showError(updateHeadBean.getInfo());
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
