/*
 * Loads one page of PDF categories by page number and hands the response bean to the view, or the
 * error message to showError.
 */
package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfTypeBean;
import com.bx.otolaryngologywyp.mvp.presenter.imp.PdfCatalogImp;

public class PdfCatalogPresenter extends BasePresenter<PdfCatalogImp.View> implements PdfCatalogImp.Presenter {
    /**
     * No user ID is sent, unlike the PDF list requests, so only pageNum shapes the request.
     */
    @Override
    public void requestData(int pageNum) {
        HttpUtil.getInstance().getRequestApi().getPdfType(pageNum)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<PdfTypeBean>(mView) {
                    @Override
                    public void onSuccess(PdfTypeBean pdfTypeBean) {
                        mView.getData(pdfTypeBean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }
}
