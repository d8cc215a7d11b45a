/*
 * Contract for a video list screen: requestData(id) feeds getData and requestCollectData feeds
 * getCollectData. videoClick and requestRecommend take an id but report nothing back through this
 * View.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.CollectVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;

public interface VideoListImp {

    interface View extends BaseContract.BaseView{
        void getData(VideoListBean videoListBean);

        void getCollectData(CollectVideoBean collectVideoBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestData(int id);

        void requestCollectData();

        void videoClick(int id);

        void requestRecommend(int id);
    }
}
