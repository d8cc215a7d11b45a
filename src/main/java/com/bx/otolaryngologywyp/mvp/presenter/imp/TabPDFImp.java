/*
 * Contract for a tab with two loads, requestData answering through getData and requestTop through
 * getTop. It also has a logout callback that the presenter can use to end the session on the view.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.TabVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.TopImageBean;

public interface TabPDFImp {

    interface View extends BaseContract.BaseView{
        void getData(TabVideoBean tabVideoBean);

        void getTop(TopImageBean topImageBean);
        //登录异常
        void logout();
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestData();

        void requestTop();
    }
}
