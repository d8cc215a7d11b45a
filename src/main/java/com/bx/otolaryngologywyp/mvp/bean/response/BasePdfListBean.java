package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * One PDF of a list; sorts newest first by create_time, as VideoListBean.ListBean does.
 */
public class BasePdfListBean implements Serializable, Comparable<BasePdfListBean> {

    private int id;
    private String title;
    private String cover;
    private int inc;
    private String create_time;
    private int is_shou;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getInc() {
        return inc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_shou() {
        return is_shou;
    }

    public void setIs_shou(int is_shou) {
        this.is_shou = is_shou;
    }

    @Override
    public int compareTo(BasePdfListBean o) {
        // With both null, 1 - 1 gives 0: two items without a time are equal.
        if (create_time == null || o.getCreate_time() == null) {
            // An item with no time sorts after every item that has one.
            return (create_time == null ? 1 : 0) - (o.getCreate_time() == null ? 1 : 0);
        }
        // Compared as text, so newest first only holds when every create_time has the same format
        // with fixed-width fields.
        return o.getCreate_time().compareTo(create_time);
    }
}
