/*
 * List adapter for VideoListBean.ListBean items. It builds each VideoListHolder with one shared
 * click callback and the hot_month flag, and the no-argument constructor leaves both flags false.
 */
package com.bx.otolaryngologywyp.mvp.adapter;

import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.adapter.IViewHolder;
import com.bx.otolaryngologywyp.base.baseinterface.BaseClickListener;
import com.bx.otolaryngologywyp.mvp.adapter.holder.VideoListHolder;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;

public class VideoListAdapter extends BaseListAdapter<VideoListBean.ListBean> {
    private boolean needRefresh ;
    private boolean hot_month;
    public VideoListAdapter(){}

    public VideoListAdapter(boolean needRefresh) {
        this.needRefresh=needRefresh;
    }

    public VideoListAdapter(boolean needref , boolean hot_month) {
        this.needRefresh=needref;
        this.hot_month=hot_month;
    }

    /**
     * VideoListHolder calls this after a successful uncollect; with needRefresh true the item at
     * that position is removed and the whole list redrawn, otherwise nothing changes.
     */
    private BaseClickListener baseClickListener=new BaseClickListener() {
        @Override
        public void onClick(int position) {
            if (needRefresh){
                removeItem(position);
                notifyDataSetChanged();
            }

        }
    };
    @Override
    protected IViewHolder<VideoListBean.ListBean> createViewHolder(int viewType) {
        return new VideoListHolder(baseClickListener,hot_month);
    }
}
