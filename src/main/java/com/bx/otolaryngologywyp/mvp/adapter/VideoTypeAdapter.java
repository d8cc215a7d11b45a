/*
 * List adapter for VideoTypeBean.DataBean categories that hands its recommend flag to every
 * VideoTypeHolder, where the flag picks which count field is shown; the no-argument constructor
 * leaves recommend false.
 */
package com.bx.otolaryngologywyp.mvp.adapter;

import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.adapter.IViewHolder;
import com.bx.otolaryngologywyp.mvp.adapter.holder.VideoTypeHolder;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoTypeBean;

public class VideoTypeAdapter extends BaseListAdapter<VideoTypeBean.DataBean> {
    private  boolean recommend;

    public VideoTypeAdapter() {

    }

    public VideoTypeAdapter(boolean recommend) {
        this.recommend = recommend;
    }

    @Override
    protected IViewHolder<VideoTypeBean.DataBean> createViewHolder(int viewType) {
        return new VideoTypeHolder(recommend);
    }
}
