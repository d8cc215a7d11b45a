package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Classify list of a tab: video classifies come under "info", PDF classifies under "data".
 */
public class TabVideoBean extends ResponseBaseBean implements Serializable {

    private long token;
    private List<BaseCatalogBean> info;
    private List<BaseCatalogBean> data;

    public long getToken() {
        return token;
    }

    public List<BaseCatalogBean> getInfo() {
        // Video tabs read info and PDF tabs read data; the unused one may be null.
        return info;
    }

    public List<BaseCatalogBean> getData() {
        return data;
    }
}
