/*
 * Persists the signed-in user's state through SharedPreUtils.getInstance(), one preference key per
 * field, with each setter paired with a getter on the same key. The token is kept as the decimal
 * text of a long. logout resets the login, id, profile and token fields to empty or sentinel
 * values rather than removing their keys.
 */
package com.bx.otolaryngologywyp.utils;

public class LoginUtil {

    public static boolean isLogin() {
        return SharedPreUtils.getInstance().getBoolean("login", false);
    }

    public static void setLogin(boolean isLogin) {
        SharedPreUtils.getInstance().putBoolean("login", isLogin);
    }

    public static void setName(String name) {
        SharedPreUtils.getInstance().putString("nick_name", name);
    }

    public static String getName() {
        return SharedPreUtils.getInstance().getString("nick_name");
    }

    public static void setPhone(String phone) {
        SharedPreUtils.getInstance().putString("user_phone", phone);
    }

    public static String getPhone() {
        return SharedPreUtils.getInstance().getString("user_phone");
    }

    public static void setHead(String head) {
        SharedPreUtils.getInstance().putString("user_head", head);
    }

    public static void setToken(long token) {
        SharedPreUtils.getInstance().putString("token", token + "");
    }

    /**
     * Reads the token back from its decimal text; any text that fails to parse yields 0, the same
     * value logout stores.
     */
    public static long getToken() {
        try {
            return Long.parseLong(SharedPreUtils.getInstance().getString("token"));
        } catch (Exception e) {
            return 0;
        }
    }


    public static void setYonghuxieyi(boolean isRead) {
        SharedPreUtils.getInstance().putBoolean("isReadYonghuxieyi", isRead);
    }

    public static boolean getYonghuxieyi() {
        return SharedPreUtils.getInstance().getBoolean("isReadYonghuxieyi", false);
    }


    public static String getHead() {
        return SharedPreUtils.getInstance().getString("user_head");
    }

    public static void setUserID(int id) {
        SharedPreUtils.getInstance().putInt("uid", id);
    }

    /**
     * -1 stands for no user id: it is the default for an absent key and the value logout writes,
     * so both read alike.
     */
    public static int getUserID() {
        return SharedPreUtils.getInstance().getInt("uid", -1);
    }

    public static String getUserIDString() {
        return SharedPreUtils.getInstance().getInt("uid", -1)+"";
    }

    /**
     * The agreement flag is not touched here, so getYonghuxieyi keeps its value across a logout.
     */
    public static void logout() {
        setLogin(false);
        setUserID(-1);
        setHead("");
        setName("");
        setPhone("");
        setToken(0l);
    }
}
