package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;

/**
 * Contract for login by phone number and SMS code.
 */
public interface LoginImp {

    interface View extends BaseContract.BaseView{
        void getMesCodeSuccess();

        void loginSuc();

        void toastError(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getCode(String tel);

        /**
         * isTest sends the login to the test endpoint instead of the normal one.
         */
        void login(String tel,String code,boolean isTest);
    }

}
