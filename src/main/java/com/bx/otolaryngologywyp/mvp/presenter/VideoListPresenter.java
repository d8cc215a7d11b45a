/*
 * Feeds a video list view from several sources: a paged list of all videos, a paged recommendation
 * list and the user's collected videos. It also sends a click report that carries a video ID and
 * ignores the answer. Every request except videoClick takes the user ID from LoginUtil.
 * requestData and requestRecommend both deliver to getData, so the view receives both kinds of
 * list through the same callback.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.CollectVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.ResponseBaseBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.VideoListImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;

public class VideoListPresenter extends BasePresenter<VideoListImp.View> implements VideoListImp.Presenter {
    @Override
    public void requestData(int pageNum) {
        HttpUtil.getInstance().getRequestApi().getVideoListInfo(pageNum, LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<VideoListBean>(mView) {
                    @Override
                    public void onSuccess(VideoListBean videoListBean) {
                        mView.getData(videoListBean);
                    }

                    @Override
                    public void onError(String msg) {
                        // mView is checked for null here, so an error that arrives with no view
                        // set is dropped rather than thrown.
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }
                });
    }

    @Override
    public void requestRecommend(int pageNum) {
        // The arguments go in as user ID then page, the reverse of the getVideoListInfo call in
        // requestData.
        HttpUtil.getInstance().getRequestApi().getRecommendList(LoginUtil.getUserID(), pageNum)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<VideoListBean>(mView) {
                    @Override
                    public void onSuccess(VideoListBean videoListBean) {
                        mView.getData(videoListBean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    /**
     * Both handlers are empty, so neither the success nor the failure of the click report reaches
     * the view.
     */
    @Override
    public void videoClick(int videoId) {
        HttpUtil.getInstance().getRequestApi().videoClick(videoId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<ResponseBaseBean>(mView) {
                    @Override
                    public void onSuccess(ResponseBaseBean responseBaseBean) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public void requestCollectData() {
        HttpUtil.getInstance().getRequestApi().collectVideoList(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<CollectVideoBean>(mView) {
                    // Collected videos go to getCollectData, kept apart from the paged lists that
                    // use getData.
                    @Override
                    public void onSuccess(CollectVideoBean collectVideoBean) {
                        mView.getCollectData(collectVideoBean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
