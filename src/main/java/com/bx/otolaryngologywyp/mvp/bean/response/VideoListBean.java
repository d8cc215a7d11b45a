/*
 * Models a video list response: an info object, a list of image strings and two lists of video
 * items, list and video_list, both made of ListBean. Gson fills each from same-named JSON keys.
 * ListBean items expand relative image paths when read, and they implement Comparable so a list of
 * them can be sorted by its time strings with Collections.sort or List.sort. InfoBean's cover_img,
 * by contrast, is returned raw.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import android.text.TextUtils;

import com.bx.otolaryngologywyp.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoListBean extends ResponseBaseBean implements Serializable {

    private InfoBean info;
    /**
     * Raw strings from JSON; unlike ListBean.getVideo_img, nothing here adds a host to relative
     * entries.
     */
    private List<String> imgs;
    private List<ListBean> list;
    /**
     * Holds the same item type as list but is read from the separate key video_list; either list
     * is null when its key is absent.
     */
    private List<ListBean> video_list;

    public static List<VideoListBean> arrayVideoListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<VideoListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<ListBean> video_list) {
        this.video_list = video_list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Plain fields read from the info object; cover_img comes back exactly as sent, with no host
     * added.
     */
    public static class InfoBean {

        private int id;
        private String catalog_name;
        private String cover_img;
        private int classify_id;
        private int is_hot;

        public static List<InfoBean> arrayInfoBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<InfoBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }

    /**
     * video_path and classify_id are typed Object, so Gson picks their runtime type from the JSON:
     * a string stays a String, a number becomes a Double such as 3.0 for 3, and an object becomes
     * a map, so check with instanceof before casting.
     */
    public static class ListBean implements Comparable<ListBean> {

        private int id;
        private String video_name;
        private Object video_path;
        private String video_img;
        private Object classify_id;
        private int m_inc;
        private int catalog_id;
        private int state;
        /**
         * Read from the JSON key status; the accessors are named getStatusX and setStatusX, but
         * Gson uses the field, not the accessors.
         */
        private int status;
        private String create_time;
        private String update_time;
        private int inc;
        private String video_id;
        private int is_shou;

        public static List<ListBean> arrayListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ListBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getId() {
            return id;
        }

        public int getM_inc() {
            return m_inc;
        }

        public void setM_inc(int m_inc) {
            this.m_inc = m_inc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public Object getVideo_path() {
            return video_path;
        }

        public void setVideo_path(Object video_path) {
            this.video_path = video_path;
        }

        public String getVideo_img() {
            if (StringUtils.isNotEmpty(video_img)) {
                if (!video_img.startsWith("https://") && !video_img.startsWith("http://")) {
                    return "https://media.example/public/" + video_img;
                }
            }
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public Object getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(Object classify_id) {
            this.classify_id = classify_id;
        }

        public int getCatalog_id() {
            return catalog_id;
        }

        public void setCatalog_id(int catalog_id) {
            this.catalog_id = catalog_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStatusX() {
            return status;
        }

        public void setStatusX(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getInc() {
            return inc;
        }

        public void setInc(int inc) {
            this.inc = inc;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public int getIs_shou() {
            return is_shou;
        }

        public void setIs_shou(int is_shou) {
            this.is_shou = is_shou;
        }

        // Newest first, using update_time when set and create_time otherwise
        @Override
        public int compareTo(ListBean o) {
            // TextUtils.isEmpty treats null and empty text alike, so an empty update_time also
            // falls back to create_time; time is null only when that fallback is null too.
            String time = TextUtils.isEmpty(this.update_time) ? this.create_time : this.update_time;
            String otherTime = TextUtils.isEmpty(o.getUpdate_time()) ? o.getCreate_time() : o.getUpdate_time();
            // An item with no time at all sorts after every item that has one.
            if (time == null || otherTime == null) {
                // Both null gives 1 - 1 = 0, equal; only this one null gives 1, so it goes after;
                // only the other null gives -1, so this one goes first.
                return (time == null ? 1 : 0) - (otherTime == null ? 1 : 0);
            }
            // Reversed string order: with this time 12:00 and the other 11:00,
            // "11:00".compareTo("12:00") is negative, so this item sorts first; this holds only
            // while all time strings share one fixed-width layout.
            return otherTime.compareTo(time);

        }
    }
}
