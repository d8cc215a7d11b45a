package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * Answer to an SMS code request; msg 4 is a refusal whose reason is in info.
 */
public class GetCodeBean extends ResponseBaseBean implements Serializable {

    private int msg;
    private String info;

    public int getMsg() {
        return msg;
    }

    /**
     * Holds the refusal reason when msg is 4.
     */
    public String getInfo() {
        return info;
    }
}
