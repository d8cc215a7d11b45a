/*
 * Holds the collected videos as VideoListBean.ListBean items read from the list key, beside the
 * inherited status; list is null when the key is absent.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's collected videos.
 */
public class CollectVideoBean extends ResponseBaseBean implements Serializable {

    private List<VideoListBean.ListBean> list;

    public List<VideoListBean.ListBean> getList() {
        return list;
    }
}
