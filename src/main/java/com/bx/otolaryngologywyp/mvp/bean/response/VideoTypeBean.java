/*
 * Models a video catalog response: a list of DataBean entries and a long token, read by Gson from
 * the keys data and token. Each DataBean holds counts, ids, flags and names exactly as sent. Only
 * getImg derives its value, putting a media host in front of relative image paths, while cover_img
 * is returned raw.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.bx.otolaryngologywyp.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoTypeBean extends ResponseBaseBean implements Serializable {

    private List<DataBean> data;
    /**
     * A long, so a JSON number beyond int range still parses here; a fractional value throws
     * JsonSyntaxException.
     */
    private long token;

    public static List<VideoTypeBean> arrayVideoTypeBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<VideoTypeBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public long getToken() {
        return token;
    }

    public void setToken(long token) {
        this.token = token;
    }

    /**
     * Catalog entry, also reused by RecommendListBean.
     */
    public static class DataBean implements Serializable {
        private int video_num;   //视频数量

        private int id;
        private String catalog_name;
        private String cover_img;
        private int classify_id;
        private int is_hot;
        /**
         * count and video_num come from separate keys; the code keeps each as sent and neither is
         * derived from the other.
         */
        private int count;
        /**
         * Stored raw; only getImg adds the host, so Gson output and Java serialization both carry
         * the unprefixed path.
         */
        private String img;

        /**
         * Parses a bare JSON array straight into entries, with no data wrapper around it.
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

        public int getVideo_num() {
            return video_num;
        }

        public void setVideo_num(int video_num) {
            this.video_num = video_num;
        }

        public String getCatalog_name() {
            return catalog_name;
        }

        public void setCatalog_name(String catalog_name) {
            this.catalog_name = catalog_name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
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

        public String getImg() {
            if (StringUtils.isNotEmpty(img)) {
                if (!img.startsWith("https://") && !img.startsWith("http://")) {
                    return "https://media.example" + img;
                }
            }
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
