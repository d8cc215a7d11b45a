package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * Where a PDF lies: its path under the file host's "public/".
 */
public class PdfDetailBean extends ResponseBaseBean implements Serializable {

    private String list;

    /**
     * A single path string despite the name; prefix the host and "public/".
     */
    public String getList() {
        return list;
    }
}
