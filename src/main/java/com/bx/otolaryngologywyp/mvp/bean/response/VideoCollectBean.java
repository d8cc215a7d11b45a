/*
 * Holds a response with an info message and an int shoucang, both read by Gson from same-named
 * JSON keys alongside whatever ResponseBaseBean declares.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoCollectBean extends ResponseBaseBean implements Serializable {

    private String info;
    /**
     * Defaults to 0 when the key is missing, so absence reads the same as a sent 0.
     */
    private int shoucang;

    public static List<VideoCollectBean> arrayVideoCollectBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<VideoCollectBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getShoucang() {
        return shoucang;
    }

    public void setShoucang(int shoucang) {
        this.shoucang = shoucang;
    }
}
