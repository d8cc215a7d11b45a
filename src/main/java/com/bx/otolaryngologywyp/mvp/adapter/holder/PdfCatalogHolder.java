/*
 * Renders one PDF catalog entry: a cover image loaded with Glide, the catalog name and a label
 * with the entry's file count.
 */
package com.bx.otolaryngologywyp.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.GlideApp;
import com.bx.otolaryngologywyp.base.adapter.ViewHolderImpl;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfTypeBean;

public class PdfCatalogHolder extends ViewHolderImpl<PdfTypeBean.DataBean> {
    private ImageView cover;
    private TextView title;
    private TextView count;

    /**
     * Looks up the three views once per holder, and onBind relies on them being set.
     */
    @Override
    public void initView() {
        cover = findById(R.id.cover);
        title = findById(R.id.title);
        count = findById(R.id.count);
    }

    @Override
    public void onBind(PdfTypeBean.DataBean data, int pos) {
        // empty_icon is shown both while the cover loads and when loading fails.
        GlideApp.with(getContext()).load(data.getCover()).placeholder(R.drawable.empty_icon).error(R.drawable.empty_icon).into(cover);
        title.setText(data.getPdflog_name());
        count.setText("共" + data.getCount() + "个文件");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_pdf_catalog;
    }
}
