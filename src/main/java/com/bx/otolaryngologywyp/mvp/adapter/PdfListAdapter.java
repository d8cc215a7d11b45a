/*
 * List adapter for BasePdfListBean items that creates a PdfListHolder per view and hands every
 * holder the same click callback. When built with needRefresh true, that callback removes the item
 * at the reported position and redraws the list.
 */
package com.bx.otolaryngologywyp.mvp.adapter;

import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.adapter.IViewHolder;
import com.bx.otolaryngologywyp.base.baseinterface.BaseClickListener;
import com.bx.otolaryngologywyp.mvp.adapter.holder.PdfListHolder;
import com.bx.otolaryngologywyp.mvp.bean.response.BasePdfListBean;

public class PdfListAdapter extends BaseListAdapter<BasePdfListBean> {
    private boolean needRefresh;
    public PdfListAdapter(){}
    public PdfListAdapter(boolean needRefresh){
        this.needRefresh=needRefresh;
    }

    /**
     * PdfListHolder calls this after a successful uncollect; with needRefresh false it does
     * nothing.
     */
    private BaseClickListener baseClickListener = new BaseClickListener() {
        @Override
        public void onClick(int position) {
                if (needRefresh) {
                removeItem(position);
                notifyDataSetChanged();
            }
        }
    };

    @Override
    protected IViewHolder<BasePdfListBean> createViewHolder(int viewType) {
        return new PdfListHolder(baseClickListener);
    }
}
