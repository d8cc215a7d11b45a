/*
 * List adapter for BaseCatalogBean entries that passes its pdf flag to every VideoCatalogHolder it
 * creates, so one flag decides how all rows render; the no-argument constructor leaves pdf false,
 * which gives video rows.
 */
package com.bx.otolaryngologywyp.mvp.adapter;

import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.adapter.IViewHolder;
import com.bx.otolaryngologywyp.mvp.adapter.holder.VideoCatalogHolder;
import com.bx.otolaryngologywyp.mvp.bean.response.BaseCatalogBean;

public class VideoCatalogAdapter extends BaseListAdapter<BaseCatalogBean> {
    private  boolean pdf;
    public VideoCatalogAdapter(){}

    public VideoCatalogAdapter(boolean pdf) {
        this.pdf = pdf;
    }

    @Override
    protected IViewHolder<BaseCatalogBean> createViewHolder(int viewType) {
        return new VideoCatalogHolder(pdf);
    }
}
