/*
 * Contract for searching by title in two ways: search answers through searchResult with a
 * VideoListBean, and searchPdf answers through resultPdf with a PdfListBean.
 */
package com.bx.otolaryngologywyp.mvp.presenter.imp;

import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;

public interface SearchImp {

    interface View extends BaseContract.BaseView{
        void searchResult(VideoListBean videoListBean);

        void resultPdf(PdfListBean pdfListBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void search(String title);

        void searchPdf(String title);
    }
}
