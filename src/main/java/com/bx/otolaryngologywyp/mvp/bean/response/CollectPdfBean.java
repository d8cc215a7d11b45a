/*
 * Gson fills list from the response's list key beside the inherited status; it stays null if the
 * key is missing.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's collected PDFs.
 */
public class CollectPdfBean extends ResponseBaseBean implements Serializable {

    private List<BasePdfListBean> list;

    public List<BasePdfListBean> getList() {
        return list;
    }
}
