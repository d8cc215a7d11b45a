/*
 * Describes a version-check response: an info string plus separate Android and ios blocks, each
 * with a version number string, a link and an int status. Unlike the other beans here, the
 * top-level helper parses one JSON object rather than an array. The two nested classes share the
 * same fields but are distinct types, so one platform's block cannot be passed where the other's
 * is expected.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UpdateVersionBean extends ResponseBaseBean implements Serializable {

    private String info;
    /**
     * Gson matches field names exactly, so this block is read from the key Android with a capital
     * A, while the other block uses lowercase ios.
     */
    private AndroidBean Android;
    private IosBean ios;

    public static UpdateVersionBean UpdateVersionBeanFromData(String str) {

        // A TypeToken of a plain class gives the same Type as UpdateVersionBean.class; null input
        // yields null, and a JSON array instead of an object throws JsonSyntaxException.
        Type listType = new TypeToken<UpdateVersionBean>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public AndroidBean getAndroid() {
        return Android;
    }

    public void setAndroid(AndroidBean android) {
        Android = android;
    }

    public IosBean getIos() {
        return ios;
    }

    public void setIos(IosBean ios) {
        this.ios = ios;
    }

    public static class IosBean {

        /**
         * Held as text; compared as strings, 1.10 sorts before 1.9, so a numeric comparison needs
         * the parts split out and parsed.
         */
        private String version_num;
        private String version_link;
        private int version_status;

        public static List<IosBean> arrayIosBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<IosBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getVersion_num() {
            return version_num;
        }

        public void setVersion_num(String version_num) {
            this.version_num = version_num;
        }

        public String getVersion_link() {
            return version_link;
        }

        public void setVersion_link(String version_link) {
            this.version_link = version_link;
        }

        public int getVersion_status() {
            return version_status;
        }

        public void setVersion_status(int version_status) {
            this.version_status = version_status;
        }
    }

    public static class AndroidBean {

        private String version_num;
        private String version_link;
        private int version_status;

        public static List<AndroidBean> arrayAndroidBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<AndroidBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getVersion_num() {
            return version_num;
        }

        public void setVersion_num(String version_num) {
            this.version_num = version_num;
        }

        public String getVersion_link() {
            return version_link;
        }

        public void setVersion_link(String version_link) {
            this.version_link = version_link;
        }

        public int getVersion_status() {
            return version_status;
        }

        public void setVersion_status(int version_status) {
            this.version_status = version_status;
        }
    }
}
