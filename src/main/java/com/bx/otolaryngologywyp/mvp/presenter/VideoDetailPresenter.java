/*
 * Serves the video detail screen with four requests: the video's details, the user's saved
 * playback progress, recommendations, and a refresh of the details. requestData and refreshData
 * hit the same endpoint and differ only in the view callback: getData for the first load,
 * refreshSuc for a reload. None of the error handlers calls the view, so a failed request here
 * gives no feedback through them.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.RecommendListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoDetailBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoProgressBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.VideoDetailImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;

public class VideoDetailPresenter extends BasePresenter<VideoDetailImp.View> implements VideoDetailImp.Presenter {
    @Override
    public void requestData(String videoId) {
        HttpUtil.getInstance().getRequestApi().getVideoDetail(videoId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<VideoDetailBean>(mView) {
                    @Override
                    public void onSuccess(VideoDetailBean videoDetailBean) {
                        mView.getData(videoDetailBean);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    public void requestVideoProgress(String videoId) {
        HttpUtil.getInstance().getRequestApi().getVideoProgress(LoginUtil.getUserID(),videoId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<VideoProgressBean>(mView) {
                    @Override
                    public void onSuccess(VideoProgressBean videoProgressBean) {
                      // The progress arrives as the info string and must parse as a whole int.
                      // "125" gives showVideoProgress(125), while null, "" or "12.5" throws, and
                      // the catch drops it, so the view is not called.
                      String info=videoProgressBean.getInfo();
                      // The catch also swallows any exception thrown inside showVideoProgress
                      // itself.
                      try{
                          mView.showVideoProgress(Integer.parseInt(info));
                      }catch (Exception e){}

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public void requestRecommend(int num) {
        // Sends the user ID with num unchanged and hands the returned list to getRecommend.
        HttpUtil.getInstance().getRequestApi().videoRecommend(LoginUtil.getUserID(),num)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<RecommendListBean>(mView) {
                    @Override
                    public void onSuccess(RecommendListBean recommendListBean) {
                        mView.getRecommend(recommendListBean);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public void refreshData(String videoId) {
        HttpUtil.getInstance().getRequestApi().getVideoDetail(videoId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<VideoDetailBean>(mView) {
                    @Override
                    public void onSuccess(VideoDetailBean videoDetailBean) {
                        mView.refreshSuc(videoDetailBean);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
