/*
 * Reads a response holding a nested ios object whose one int field comes from the JSON key on_off,
 * with each class offering a static helper that parses a JSON array of its own type.
 */
package com.bx.otolaryngologywyp.mvp.bean.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TestBean extends ResponseBaseBean implements Serializable {

    private IosBean ios;

    public static List<TestBean> arrayTestBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<TestBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public IosBean getIos() {
        return ios;
    }

    public void setIos(IosBean ios) {
        this.ios = ios;
    }

    public static class IosBean {

        /**
         * Stays 0 when the key is absent, Gson's default for an unset int, so a missing key and an
         * explicit 0 read the same.
         */
        private int on_off;

        public static List<IosBean> arrayIosBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<IosBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getOn_off() {
            return on_off;
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }
    }
}
