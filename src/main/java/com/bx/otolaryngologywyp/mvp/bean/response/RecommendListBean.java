/*
 * Carries a recommendation response built from two other beans: recommend items are
 * VideoListBean.ListBean, so their images get that class's /public/ path prefixing, and catalog
 * entries are VideoTypeBean.DataBean, whose getImg adds the host. Gson fills both lists and the
 * long token from same-named JSON keys, and a missing key leaves its list null.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;
import java.util.List;

public class RecommendListBean extends ResponseBaseBean implements Serializable {
    private List<VideoListBean.ListBean> recommend;

    private List<VideoTypeBean.DataBean> catalog;

    private long token;

    public List<VideoListBean.ListBean> getRecommend() {
        return recommend;
    }

    public long getToken() {
        return token;
    }

    public void setToken(long token) {
        this.token = token;
    }


    public void setRecommend(List<VideoListBean.ListBean> recommend) {
        this.recommend = recommend;
    }


    public List<VideoTypeBean.DataBean> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<VideoTypeBean.DataBean> catalog) {
        this.catalog = catalog;
    }
}
