/*
 * Inflates a row from the subclass's layout id and keeps the view and its context, which findById
 * and getContext read; both are null until createItemView has run.
 */
package com.bx.otolaryngologywyp.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row inflated from getItemLayoutId; subclasses find their views in initView.
 */
public abstract class ViewHolderImpl<T> implements IViewHolder<T> {
    private View view;
    private Context context;

    protected abstract int getItemLayoutId();

    @Override
    public View createItemView(ViewGroup parent) {
        context = parent.getContext();
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the adding to the RecyclerView.
        view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findById(int id) {
        return (V) view.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }
}
