/*
 * List adapter for PdfTypeBean.DataBean catalog entries; the base adapter holds the data, and each
 * created view gets a new PdfCatalogHolder.
 */
package com.bx.otolaryngologywyp.mvp.adapter;

import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.adapter.IViewHolder;
import com.bx.otolaryngologywyp.mvp.adapter.holder.PdfCatalogHolder;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfTypeBean;

public class PdfCatalogAdapter extends BaseListAdapter<PdfTypeBean.DataBean> {
    @Override
    protected IViewHolder<PdfTypeBean.DataBean> createViewHolder(int viewType) {
        return new PdfCatalogHolder();
    }
}
