/*
 * Adds only the server's message, read from info, to the inherited status.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * Answer to a nickname change.
 */
public class UpdateNameBean extends ResponseBaseBean implements Serializable {

    private String info;

    public String getInfo() {
        return info;
    }
}
