package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * Answer to a new head image: a message and the stored image as host and path, without scheme.
 */
public class UpdateHeadBean extends ResponseBaseBean implements Serializable {

    private String info;
    private String icon;

    public String getInfo() {
        return info;
    }

    public String getIcon() {
        return icon;
    }
}
