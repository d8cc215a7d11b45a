/*
 * Contract for a tab whose single parameterless request, requestData, answers through getData with
 * a MyInfoBean.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.MyInfoBean;

public interface TabMyImp {

    interface View extends BaseContract.BaseView{
        void getData(MyInfoBean myInfoBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestData();
    }
}
