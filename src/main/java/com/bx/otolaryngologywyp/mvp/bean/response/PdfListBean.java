/*
 * Wraps a PDF list response whose msg string and list of BasePdfListBean entries Gson reads from
 * the keys msg and list, alongside whatever ResponseBaseBean declares.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PdfListBean extends ResponseBaseBean implements Serializable {

    private String msg;
    private List<BasePdfListBean> list;

    /**
     * Expects a JSON array of whole responses, not the inner list; the entries arrive through each
     * parsed element's list field.
     */
    public static List<PdfListBean> arrayPdfListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PdfListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BasePdfListBean> getList() {
        return list;
    }

    public void setList(List<BasePdfListBean> list) {
        this.list = list;
    }
}
