/*
 * Shows a list of LelinkServiceInfo entries in a RecyclerView, one row per entry, each row showing
 * the entry's name. Row taps are reported by position to a single OnClickListener. The constructor
 * keeps the list by reference, so getItemCount and each bind read it directly, and a caller that
 * changes the list must notify the adapter itself.
 */
package com.bx.otolaryngologywyp.mvp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.widgt.Dialog;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class LeboAdapter extends RecyclerView.Adapter<LeboAdapter.Mywang> {
    Context context;
    List<LelinkServiceInfo> list;
    Dialog.Builder builder;
    public String url;

    /**
     * Must be set before any row is tapped, because each row's click handler calls this listener
     * directly.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    OnClickListener onClickListener;
    public interface OnClickListener{
        void onclick(int pos);
    }
    public LeboAdapter(Context context, List<LelinkServiceInfo> list, Dialog.Builder builder) {
        this.context = context;
        this.list = list;
        this.builder = builder;
    }

    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Mywang(LayoutInflater.from(context).inflate(R.layout.lebo_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Mywang holder, int position) {
        // Binding a row replaces its earlier click handler, so the listener gets the position this
        // holder was last bound at.
        holder.tv_name.setText(list.get(position).getName());
        Log.i("sdfsdfsdf", "onBindViewHolder: "+ list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickListener.onclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's name TextView, looked up once when the row layout is inflated.
     */
    class  Mywang extends RecyclerView.ViewHolder{
        TextView tv_name;

        public Mywang(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
