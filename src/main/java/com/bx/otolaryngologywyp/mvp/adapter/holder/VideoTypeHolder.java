/*
 * Renders one video category with its image, catalog name and a video count whose source field
 * depends on the recommend flag.
 */
package com.bx.otolaryngologywyp.mvp.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.GlideApp;
import com.bx.otolaryngologywyp.base.adapter.ViewHolderImpl;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoTypeBean;

public class VideoTypeHolder extends ViewHolderImpl<VideoTypeBean.DataBean> {
    private ImageView cover;
    private TextView title;
    private TextView count;
    private boolean recommend;

    public VideoTypeHolder(boolean recommend) {
        this.recommend = recommend;
    }

    @Override
    public void initView() {
        cover = findById(R.id.cover);
        title = findById(R.id.title);
        count = findById(R.id.count);
    }

    @Override
    public void onBind(VideoTypeBean.DataBean data, int pos) {
        // Specs of 0 mean MeasureSpec UNSPECIFIED with size 0, so the image view is measured at
        // its own preferred size before Glide starts the load.
        cover.measure(0,0);
        GlideApp.with(getContext()).load(data.getImg())
                .into(cover);
        title.setText(data.getCatalog_name());
        // recommend true reads video_num and false reads count; for example, video_num 8 and count
        // 20 put 8 or 20 into the same label.
        if (recommend) {
            count.setText("共" + data.getVideo_num() + "个视频");
        } else {
            count.setText("共" + data.getCount() + "个视频");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_video_type;
    }
}
