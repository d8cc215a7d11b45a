package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * Common part of every response: status 1 (or -1) is success, anything else a refusal. Only
 * status lives here, because Gson refuses a key declared both in a bean and in its parent.
 */
public class ResponseBaseBean implements Serializable {

    private int status;

    /**
     * Zero when the key is absent, which counts as a refusal.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
