/*
 * Shows PDF page thumbnails in a RecyclerView, taking bitmaps from a SparseArray shared with the
 * caller and keyed by zero-based page index. A page missing from the array is cleared and
 * requested through IBitmapCallback, and its thumbnail appears once the array holds the bitmap and
 * the item is bound again. Taps on a loaded thumbnail go to ItemClickListener and record that page
 * as selected.
 */
package com.bx.otolaryngologywyp.mvp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.otolaryngologywyp.R;

// todo adapter 处理reuse view中的bitmap内存管理
public class PdfPerviewListAdapter extends RecyclerView.Adapter<PdfPerviewListAdapter.MyItem> {
  /**
   * Position of the last tapped page, starting at page 0; each loaded item is marked selected only
   * if its position matches.
   */
  private   int selectedPos =0;

    public interface ItemClickListener{
        void onItemClick(int pos);
    }

    public interface IBitmapCallback {
        void requestBitmap(int index);
    }

    Context context;
    /**
     * A key that is present with a null value counts as loaded, not missing.
     */
    SparseArray<Bitmap> datas;
    /**
     * Fixed page count from the constructor, independent of how many bitmaps datas holds; with 10
     * pages and 3 loaded, binding any of the other 7 requests it.
     */
    private int itemCount;
    IBitmapCallback bmpCallback;

    ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be set before the first bind of an unloaded page, since the request is sent through it
     * directly.
     */
    public void setBtmCallback(IBitmapCallback bmpCallback) {
        this.bmpCallback = bmpCallback;
    }

    public PdfPerviewListAdapter(Context context, SparseArray<Bitmap> datas, int itemCount) {
        this.context = context;
        this.datas = datas;
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public MyItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MyItem.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyItem holder, final int position) {
        // Page bitmap not loaded yet: clear the item and ask for it
        if (datas.indexOfKey(position) < 0) {
            holder.imageView.setImageBitmap(null);
            holder.textView.setText(null);
            bmpCallback.requestBitmap(position);
            return;
        }
        final Bitmap btm = datas.get(position);
        // A null or recycled bitmap leaves the image view as it was, while the page number is
        // still set below.
        if (btm != null && !btm.isRecycled()) {
            holder.imageView.setImageBitmap(btm);
        }
        // Labels are one-based: position 0 shows 1.
        holder.textView.setText(String.valueOf(position+1));
        holder.imageView.setOnClickListener(v -> {
            itemClickListener.onItemClick(position);
            selectedPos=position;
        });

        // Set on every loaded bind so a reused view does not keep the selection of the page it
        // showed before.
        holder.itemView.setSelected(selectedPos==position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    static class MyItem extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public MyItem(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.textPage);
        }

        /**
         * Inflates item_pdf_preview against the parent without attaching it, since RecyclerView
         * attaches the view itself.
         */
        public static MyItem newInstance(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_preview, parent, false);
            return new MyItem(itemView);
        }
    }
}
