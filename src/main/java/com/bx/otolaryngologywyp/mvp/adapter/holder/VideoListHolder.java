/*
 * Renders one video list row with cover, name, play count and date, and lets the user toggle the
 * video's collected state. The bean's is_shou field, 0 for not collected and otherwise collected,
 * drives both the icon and which request a tap sends. Only a successful request changes the bean
 * and icon. A successful uncollect also reports the row position to the adapter's
 * BaseClickListener, which may remove the row.
 */
package com.bx.otolaryngologywyp.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.GlideApp;
import com.bx.otolaryngologywyp.base.adapter.ViewHolderImpl;
import com.bx.otolaryngologywyp.base.baseinterface.BaseClickListener;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoCollectBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;

public class VideoListHolder extends ViewHolderImpl<VideoListBean.ListBean> {
    private ImageView cover;
    private ImageView collect;
    private TextView title;
    private TextView play_count;
    private TextView time;
    private LinearLayout collect_layout;
    private BaseClickListener baseClickListener;
    /**
     * Chooses the play count source: m_inc when true, inc when false.
     */
    private boolean hot_month;


    public VideoListHolder(BaseClickListener baseClickListener ,  boolean hot_month) {
        this.baseClickListener = baseClickListener;
        this.hot_month = hot_month;
    }

    @Override
    public void initView() {
        cover = findById(R.id.cover);
        title = findById(R.id.title);
        collect = findById(R.id.collect);
        time = findById(R.id.time);
        play_count = findById(R.id.play_count);
        collect_layout = findById(R.id.collect_layout);
    }

    @Override
    public void onBind(VideoListBean.ListBean data, int pos) {
        // empty_icon covers both the loading state and a failed load.
        GlideApp.with(getContext()).load(data.getVideo_img()).placeholder(R.drawable.empty_icon).error(R.drawable.empty_icon).into(cover);
        title.setText(data.getVideo_name());
        if (data.getIs_shou() == 0) {
            collect.setImageResource(R.drawable.uncollect_icon);
        } else {
            collect.setImageResource(R.drawable.collect_icon);
        }
        collect_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks is_shou at tap time, so after a successful collect the next tap sends an
                // uncollect even though the row was not rebound.
                if (data.getIs_shou() == 0) {
                    // Sends the user id as a string from LoginUtil together with the video id;
                    // errors only show a toast and leave the bean and icon as they were.
                    HttpUtil.getInstance().getRequestApi().collectVideo(LoginUtil.getUserIDString(), data.getId()).compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<VideoCollectBean>(null) {
                        @Override
                        public void onSuccess(VideoCollectBean bean) {
                            data.setIs_shou(1);
                            collect.setImageResource(R.drawable.collect_icon);
                            ToastUtils.show(bean.getInfo());
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.show(error);
                        }
                    });
                } else {
                    HttpUtil.getInstance().getRequestApi().unCollectVideo(LoginUtil.getUserIDString(), data.getId()).compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<VideoCollectBean>(null) {
                        @Override
                        public void onSuccess(VideoCollectBean bean) {
                            data.setIs_shou(0);
                            collect.setImageResource(R.drawable.uncollect_icon);
                            ToastUtils.show(bean.getInfo());
                            // Called after the bean and icon are updated; pos is the position this
                            // row was bound at, and the adapter acts on it only when built with
                            // needRefresh.
                            baseClickListener.onClick(pos);
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.show(error);
                        }
                    });
                }

            }
        });
        // For example, with m_inc 12 and inc 300 the label shows 12 with the suffix when hot_month
        // is true, and 300 otherwise.
        if (hot_month) {
            play_count.setText(data.getM_inc() + "次");
        } else {
            play_count.setText(data.getInc() + "次");
        }
        // Same yyyy-MM-dd conversion of create_time as the PDF list rows.
        time.setText(StringUtils.dateConvert(data.getCreate_time(), "yyyy-MM-dd"));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_video_list;
    }
}
