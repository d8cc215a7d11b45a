/*
 * Keeps its own copy of the items and shows each through one IViewHolder per row.
 * onCreateViewHolder asks the subclass for a holder, wraps its inflated view in a BaseViewHolder
 * and lets it find its views. onBindViewHolder then hands each item and position to that holder
 * and wires the row's tap to the listener.
 */
package com.bx.otolaryngologywyp.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each bound by the IViewHolder of createViewHolder; a tap on a row is reported
 * with its position.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder<T>> {
    /**
     * Filled only by refreshItems, which copies the given list, so later changes to the caller's
     * list do not show here.
     */
    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder<T> holder = createViewHolder(viewType);
        BaseViewHolder<T> viewHolder = new BaseViewHolder<>(holder.createItemView(parent), holder);
        // initView runs after createItemView, so a ViewHolderImpl already has its inflated view
        // for findById.
        holder.initView();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.holder.onBind(getItem(position), position);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time, so a listener set after binding still gets taps, and with none set
            // a tap does nothing.
            if (mClickListener != null) {
                mClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mList.remove(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        final IViewHolder<T> holder;

        BaseViewHolder(View itemView, IViewHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
