/*
 * Runs keyword searches for the logged-in user, with videos and PDFs as two independent requests.
 * search delivers to searchResult and searchPdf delivers to resultPdf. A view that wants both
 * kinds of result must call both methods and handle each answer on its own.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.SearchImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;

public class SearchPresenter extends BasePresenter<SearchImp.View> implements SearchImp.Presenter {
    @Override
    public void search(String word) {
        // The word is passed on as given, with no trimming or empty check here, together with the
        // user ID from LoginUtil.
        HttpUtil.getInstance().getRequestApi().searchVideo(word,LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<VideoListBean>(mView) {
                    @Override
                    public void onSuccess(VideoListBean videoListBean) {
                        mView.searchResult(videoListBean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    @Override
    public void searchPdf(String word) {
        HttpUtil.getInstance().getRequestApi().searchPdf(word,LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<PdfListBean>(mView) {
                    @Override
                    public void onSuccess(PdfListBean pdfListBean) {
                        mView.resultPdf(pdfListBean);
                    }

                    // Errors from either search reach the same showError callback, with nothing
                    // added to mark which search they came from.
                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
