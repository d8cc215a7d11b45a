/*
 * Renders one catalog row whose icon and title source depend on the pdf flag set at construction.
 */
package com.bx.otolaryngologywyp.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.adapter.ViewHolderImpl;
import com.bx.otolaryngologywyp.mvp.bean.response.BaseCatalogBean;

public class VideoCatalogHolder extends ViewHolderImpl<BaseCatalogBean> {
    private ImageView head;
    private TextView title;
    private   boolean pdf;
   public VideoCatalogHolder(boolean pdf){
       this.pdf=pdf;
   }
    @Override
    public void initView() {
        head = findById(R.id.head);
        title = findById(R.id.title);
    }

    @Override
    public void onBind(BaseCatalogBean data, int pos) {
        // With pdf true the row shows the PDF icon and pdf_name; otherwise it shows the video
        // catalog icon and classify_name. Both branches set both views, so a reused holder never
        // keeps the old icon or title.
        if (pdf){
            head.setImageResource(R.drawable.pdf_icon_new);
            title.setText(data.getPdf_name());
        }else {
            title.setText(data.getClassify_name());
            head.setImageResource(R.drawable.video_catalog);
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_video_catalog;
    }
}
