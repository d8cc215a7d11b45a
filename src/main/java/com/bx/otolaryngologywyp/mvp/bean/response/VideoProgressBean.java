package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * The saved play position of a video, in seconds, as text in info.
 */
public class VideoProgressBean extends ResponseBaseBean implements Serializable {

    private String info;

    /**
     * Parse to a number before use; it may be null.
     */
    public String getInfo() {
        return info;
    }
}
