/*
 * Shows the newest videos in a VideoListAdapter: setUpList builds the list and showList fills it
 * from a RecommendListBean's recommend items. A tap first asks the server for the user's info;
 * members get the video screen and the click is counted, while vip_status 1 only shows the sign-up
 * message.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.adapter.VideoListAdapter;
import com.bx.otolaryngologywyp.mvp.bean.response.MyInfoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.RecommendListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.ResponseBaseBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoDetailActivity;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ScreenUtils;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.bx.otolaryngologywyp.widgt.RecycleViewDivider;

/**
 * The first page of the recommend tab: the newest videos; a tap opens one for members, as the
 * video list does, and counts the click.
 */
public class MostNewFragment extends RecommendListFragment {
    /**
     * Made in setUpList; showList and the tap handler use it, so setUpList has to run first.
     */
    private VideoListAdapter adapter;

    @Override
    protected void setUpList() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoListAdapter();
        list.setAdapter(adapter);
        list.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_efefef)));
        // The item is read from the adapter when tapped, from its current list at that position.
        adapter.setOnItemClickListener((view, position) -> openVideo(adapter.getItem(position)));
    }

    @Override
    protected void showList(RecommendListBean bean) {
        // Replaces the whole list; refreshItems copies with addAll, so getRecommend must not be
        // null.
        adapter.refreshItems(bean.getRecommend());
    }

    private void openVideo(VideoListBean.ListBean video) {
        HttpUtil.getInstance().getRequestApi().getMyInfo(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<MyInfoBean>(null) {
                    @Override
                    public void onSuccess(MyInfoBean bean) {
                        // Same sign-up rule as MyInfoBean's vip_status: 1 stops here with the
                        // message, and no click is counted.
                        if (bean.getData().getVip_status() == 1) {
                            ToastUtils.show(StringUtils.getString(R.string.video_sign));
                            return;
                        }
                        // Opens with the video id, name and catalog id; the click count below goes
                        // by the list item's own id, a different field.
                        VideoDetailActivity.startActivity(getContext(), video.getVideo_id(), video.getVideo_name(), video.getCatalog_id());
                        // Sent after the screen is opened, and its outcome is ignored both ways.
                        HttpUtil.getInstance().getRequestApi().videoClick(video.getId())
                                .compose(RxScheduler.Obs_io_main())
                                .subscribe(new BaseObserver<ResponseBaseBean>(null) {
                                    @Override
                                    public void onSuccess(ResponseBaseBean bean) {

                                    }

                                    @Override
                                    public void onError(String msg) {

                                    }
                                });
                    }

                    // A failed info request shows nothing and opens nothing.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
