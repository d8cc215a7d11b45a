/*
 * Shows the found devices as a vertical RecyclerView inside one dialog that the Builder creates
 * and owns. The adapter is handed the Builder's own list object, so setList clears and refills
 * that same list and then notifies the adapter. A listener registered through onclick receives the
 * index the adapter reports, and show and diss open and close the dialog.
 */
package com.bx.otolaryngologywyp.widgt;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.otolaryngologywyp.mvp.adapter.LeboAdapter;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The casting devices found so far; choosing one reports its index.
 */
public class Dialog extends android.app.Dialog {

    public Dialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Dialog dialog;
        /**
         * This is final and shared with the adapter, so it is only ever mutated and never
         * replaced; assigning a new list would leave the adapter reading the old one.
         */
        private final List<LelinkServiceInfo> list = new ArrayList<>();
        private final LeboAdapter adapter;

        public Builder(Context context) {
            dialog = new Dialog(context);
            dialog.setTitle("选择投屏设备");
            adapter = new LeboAdapter(context, list, this);
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            dialog.setContentView(recyclerView);
        }

        public Builder onclick(OnClickListener listener) {
            adapter.setOnClickListener(listener::onclick);
            return this;
        }

        public void setList(List<LelinkServiceInfo> devices, String url) {
            list.clear();
            list.addAll(devices);
            // The url is written straight into the adapter's field before the redraw, so rows
            // bound after this call see the new value.
            adapter.url = url;
            adapter.notifyDataSetChanged();
        }

        public void show() {
            dialog.show();
        }

        public void diss() {
            dialog.dismiss();
        }

        public interface OnClickListener {
            void onclick(int i);
        }
    }
}
