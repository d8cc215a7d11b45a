/*
 * Contract used by VideoTypePresenter: requestData(id) answers through getData, or through logout
 * when the reply's token no longer matches the stored one.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoTypeBean;

public interface VideoTypeImp {

    interface View extends BaseContract.BaseView{
        void getData(VideoTypeBean videoTypeBean);
        //登录异常
        void logout();
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestData(int id);
    }
}
