/*
 * Contract for a detail screen. requestData and refreshData take a String id and answer with a
 * VideoDetailBean through getData and refreshSuc respectively. requestRecommend takes an int id
 * and answers through getRecommend.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.RecommendListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoDetailBean;

public interface VideoDetailImp {

    interface View extends BaseContract.BaseView{
        void getData(VideoDetailBean videoDetailBean);

        void getRecommend(RecommendListBean recommendListBean);

        void refreshSuc(VideoDetailBean videoDetailBean);

        void showVideoProgress(int position);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestData(String id);

        void requestRecommend(int id);

        void refreshData(String id);
    }

}
