/*
 * Contract for a PDF list screen with two separate loads: requestData(id) answers through getData,
 * and requestCollectData, which takes no id, answers through getCollectData.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.CollectPdfBean;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfListBean;

public interface PdfListImp {

    interface View extends BaseContract.BaseView{
        void getData(PdfListBean pdfListBean);

        void getCollectData(CollectPdfBean collectPdfBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestData(int id);

        void requestCollectData();
    }
}
