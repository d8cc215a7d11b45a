/*
 * Contract for a PDF catalog screen: requestData takes an id, and the presenter answers through
 * getData with a PdfTypeBean.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfTypeBean;

public interface PdfCatalogImp {

    interface View extends BaseContract.BaseView{
        void getData(PdfTypeBean pdfTypeBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestData(int id);
    }
}
