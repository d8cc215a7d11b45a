/*
 * Keeps the search history as a JSON list in the saved settings and shows it as a dropdown. show
 * reads the list. A tap on an entry moves that word to the front through addSearchHistory before
 * starting the search. One popup at a time is kept in popupWindow.
 */
package com.bx.otolaryngologywyp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bx.otolaryngologywyp.base.net.Constant;
import com.bx.otolaryngologywyp.mvp.ui.activity.SearchActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, newest first without repeats, in a popup under a search box; tapping an
 * entry searches it as the box does.
 */
public class SearchWindowUtil {
    private static PopupWindow popupWindow;

    public static void show(View anchor, Context context, EditText search, boolean pdf) {
        // Dismisses a popup still open, so a second show replaces it.
        hide();
        List<String> history = getSearchHistory();
        if (history.isEmpty()) {
            return;
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(0xffffffff);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, history));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String word = history.get(position);
            search.setText(word);
            addSearchHistory(word);
            SearchActivity.startActivity(context, pdf, word);
            hide();
        });
        // The width follows the anchor's measured width, so the anchor must already be laid out.
        popupWindow = new PopupWindow(listView, anchor.getWidth(), ScreenUtils.dpToPx(200));
        popupWindow.showAsDropDown(anchor);
    }

    public static void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static void addSearchHistory(String word) {
        List<String> history = getSearchHistory();
        // Removes an earlier copy before putting the word first: ["a","b"] with "b" becomes
        // ["b","a"]. The list has no length limit.
        history.remove(word);
        history.add(0, word);
        SharedPreUtils.getInstance().putString(Constant.SEARCHKEY, new Gson().toJson(history));
    }

    private static List<String> getSearchHistory() {
        List<String> history = new Gson().fromJson(SharedPreUtils.getInstance().getString(Constant.SEARCHKEY),
                new TypeToken<ArrayList<String>>() {
                }.getType());
        // A missing key reads as "", which Gson parses to null, so an empty list is returned.
        return history == null ? new ArrayList<>() : history;
    }
}
