package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * The current user's data with the session token the server holds for them.
 */
public class MyInfoBean extends ResponseBaseBean implements Serializable {

    /**
     * Parsed as a long; a non-numeric token fails the whole response.
     */
    private long token;
    private DataBean data;

    public long getToken() {
        return token;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String mobile;
        private String nick_name;
        private String head_portrait;
        /**
         * 1 means not signed up: videos and PDFs stay closed.
         */
        private int vip_status;

        public String getMobile() {
            return mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        /**
         * Callers treat 1 as not signed up; any other value opens videos and PDFs.
         */
        public int getVip_status() {
            return vip_status;
        }
    }
}
