/*
 * Models a PDF category response: Gson fills msg and a list of DataBean categories from JSON keys
 * of the same names. Each DataBean keeps its id, name, counts and flags exactly as sent. Only
 * getCover derives a value, turning a relative cover path into an absolute URL at read time while
 * the stored field keeps the raw server value.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.bx.otolaryngologywyp.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PdfTypeBean extends ResponseBaseBean implements Serializable {

    private String msg;
    /**
     * Null when the JSON has no data key, since Gson leaves unmatched fields at their defaults.
     */
    private List<DataBean> data;

    public static List<PdfTypeBean> arrayPdfTypeBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PdfTypeBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One PDF category.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String pdflog_name;
        private String cover;
        private int classify_id;
        private int is_hot;
        private int count;

        /**
         * Parses a bare JSON array of categories; the TypeToken subclass keeps the element type so
         * Gson builds DataBean objects.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPdflog_name() {
            return pdflog_name;
        }

        public void setPdflog_name(String pdflog_name) {
            this.pdflog_name = pdflog_name;
        }

        public String getCover() {
            if (StringUtils.isNotEmpty(cover)) {
                if (!cover.startsWith("https://") && !cover.startsWith("http://")) {
                    return "https://media.example" + cover;
                }
            }
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(int classify_id) {
            this.classify_id = classify_id;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
