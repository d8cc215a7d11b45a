/*
 * Contract for changing the avatar: updateHead sends the encoded image, and the view's getHead
 * receives the server's reply.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.UpdateHeadBean;

public interface EditImp {

    interface View extends BaseContract.BaseView{
        void getHead(UpdateHeadBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void updateHead(String head);
    }
}
