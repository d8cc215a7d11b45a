/*
 * Reads resources through the application context, tests strings for emptiness and reformats the
 * server's time text.
 */
package com.bx.otolaryngologywyp.utils;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bx.otolaryngologywyp.OtolaryngologyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class StringUtils {

    public static String getString(int id) {
        return OtolaryngologyApplication.getContext().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(OtolaryngologyApplication.getContext(), id);
    }

    public static String[] getStringArray(int id) {
        return OtolaryngologyApplication.getContext().getResources().getStringArray(id);
    }

    public static boolean isEmpty(String text) {
        // Null and "" both count as empty.
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * The server's time "yyyy-MM-dd HH:mm:ss" in the given pattern; text that does not parse is
     * shown as it is.
     */
    public static String dateConvert(String time, String pattern) {
        try {
            // Parses with the server's fixed pattern and formats with the caller's; a pattern of
            // "HH:mm" keeps only the clock time. New SimpleDateFormat objects are made on each
            // call, so calls from several threads share none.
            return new SimpleDateFormat(pattern, Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
