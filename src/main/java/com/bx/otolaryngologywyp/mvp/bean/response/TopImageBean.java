/*
 * Models a response carrying one logo object with id, name, slogan, colour, image URL, status and
 * an addtime value, filled by Gson from JSON keys that match the fields. The outer and nested
 * classes each have a static helper for parsing a JSON array of their own type. Unlike the cover
 * getters in the other beans, getLogo_url returns the URL exactly as received, with no host added.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TopImageBean extends ResponseBaseBean implements Serializable {

    /**
     * Null when the JSON omits logo, so its fields can only be read after a null check.
     */
    private LogoBean logo;

    public static List<TopImageBean> arrayTopImageBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<TopImageBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public LogoBean getLogo() {
        return logo;
    }

    public void setLogo(LogoBean logo) {
        this.logo = logo;
    }

    public static class LogoBean {

        private int id;
        private String logo_name;
        private String slogan;
        /**
         * Kept as the raw string from JSON; nothing here checks or converts its format.
         */
        private String colour;
        private String logo_url;
        /**
         * Maps the JSON key status onto statusX; the field can be renamed without breaking
         * parsing, but without the annotation Gson would look for a key named statusX and leave
         * the value at 0.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * An int, so a JSON number past 2147483647 makes Gson throw JsonSyntaxException and the
         * whole parse fails.
         */
        private int addtime;

        public static List<LogoBean> arrayLogoBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<LogoBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo_name() {
            return logo_name;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public void setLogo_name(String logo_name) {
            this.logo_name = logo_name;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getLogo_url() {

            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }
    }
}
