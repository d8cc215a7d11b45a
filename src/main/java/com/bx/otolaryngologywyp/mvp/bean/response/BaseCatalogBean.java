/*
 * Holds one catalog row read by Gson from JSON keys spelled exactly like its fields, such as
 * pdf_name and classify_name, with a static helper that turns a JSON array into a list of rows.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BaseCatalogBean implements Serializable {

    private int id;
    private String pdf_name;
    private int sort;
    private String classify_name;

    public static List<BaseCatalogBean> arrayBaseCatalogBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<BaseCatalogBean> element type past
        // erasure, so Gson builds BaseCatalogBean objects rather than maps; null input gives null
        // and malformed JSON throws JsonSyntaxException.
        Type listType = new TypeToken<ArrayList<BaseCatalogBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPdf_name() {
        return pdf_name;
    }

    public void setPdf_name(String pdf_name) {
        this.pdf_name = pdf_name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }
}
