package com.bx.otolaryngologywyp.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes one row's view and binds an item to it.
 */
public interface IViewHolder<T> {
    View createItemView(ViewGroup parent);

    /**
     * Called once after createItemView, to find views in the new row.
     */
    void initView();

    void onBind(T data, int pos);
}
