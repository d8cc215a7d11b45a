/*
 * Fetches PDF lists for the logged-in user: either one page of the full list or the user's
 * collected PDFs. Each response goes to its own view callback, getData or getCollectData. Both
 * requests take the user ID from LoginUtil.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.CollectPdfBean;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfListBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.PdfListImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;

public class PdfListPresenter extends BasePresenter<PdfListImp.View> implements PdfListImp.Presenter {
    @Override
    public void requestData(int pageNum) {
        HttpUtil.getInstance().getRequestApi().getPdfList(pageNum, LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<PdfListBean>(mView) {
                    @Override
                    public void onSuccess(PdfListBean pdfListBean) {
                        mView.getData(pdfListBean);
                    }

                    @Override
                    public void onError(String msg) {
                        // mView is checked for null first, so an error that arrives when no view
                        // is set is dropped instead of raising a NullPointerException.
                        if (mView!=null){
                            mView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Sends only the user ID, with no page number. The result goes to getCollectData rather than
     * getData, so the view can keep it apart from the paged list.
     */
    @Override
    public void requestCollectData() {
        HttpUtil.getInstance().getRequestApi().collectPdfList(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<CollectPdfBean>(mView) {
                    @Override
                    public void onSuccess(CollectPdfBean pdfListBean) {
                        mView.getCollectData(pdfListBean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
