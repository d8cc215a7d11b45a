/*
 * Shared network constants: URL scheme prefix, client base URL, search history key, connect time.
 */
package com.bx.otolaryngologywyp.base.net;

public class Constant {

    public static final String HTTP_HEAD = "https://";

    public static final String CLIENT_URL = "https://service.example";
    public static final String SEARCHKEY = "search_history";
    public static final long CONNECT_TIME = 30;
}
