package com.bx.otolaryngologywyp.mvp.bean.response;

import java.io.Serializable;

/**
 * Login response: a message, the session token and the logged-in user.
 */
public class LoginBean extends ResponseBaseBean implements Serializable {

    private String info;
    /**
     * Parsed as a long; a token that is not numeric or exceeds long fails the whole response.
     */
    private long token;
    private DataBean data;

    public String getInfo() {
        return info;
    }

    public long getToken() {
        return token;
    }

    /**
     * Null when the response carries no data.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String mobile;
        private String head_portrait;
        private String nick_name;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Host and path without the scheme; callers add "https://".
         */
        public String getHead_portrait() {
            return head_portrait;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
