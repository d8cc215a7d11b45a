/*
 * Shows a vertical, divided list of videos in one of three modes picked from launch extras: the
 * user's collected videos, recommended videos for an id, or the videos under an id. initData reads
 * the extras, and initWidget builds the adapter and sends the matching request to the presenter.
 * The presenter answers through getData or getCollectData, which fill the adapter or reveal the
 * empty view. Tapping a row first fetches the user's info, which decides between forcing a logout,
 * blocking with a notice, or opening the video detail and reporting the click.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.otolaryngologywyp.OtolaryngologyApplication;
import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseMVPActivity;
import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.adapter.VideoListAdapter;
import com.bx.otolaryngologywyp.mvp.bean.response.CollectVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.MyInfoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;
import com.bx.otolaryngologywyp.mvp.presenter.VideoListPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.VideoListImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ScreenUtils;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.bx.otolaryngologywyp.widgt.RecycleViewDivider;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Collections;
import java.util.List;

public class VideoListActivity extends BaseMVPActivity<VideoListPresenter> implements VideoListImp.View {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_view)
    TextView empty_view;

    private VideoListAdapter adapter;
    /**
     * Catalog id from the "id" extra; it stays -1 when the collect launcher is used, and in
     * collect mode it is never sent to the presenter.
     */
    private int id;
    /**
     * Collect mode; when true it takes precedence over recommend for both the adapter choice and
     * the data request.
     */
    private boolean collect;
    /**
     * Recommend mode; getData reads the video_list field instead of list when this is set.
     */
    private boolean recommend;

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * With recommend false this behaves like the two-argument launcher and leads to
     * requestData(id).
     */
    public static void startActivity(Context context, int id, boolean recommend) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("recommend", recommend);
        context.startActivity(intent);
    }

    /**
     * No id extra is put here, so id falls back to -1.
     */
    public static void startActivity(Context context, boolean collect) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("collect", collect);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Missing extras fall back to -1 and false, so an intent with none of them lands in plain
        // mode with id -1.
        id = getIntent().getIntExtra("id", -1);
        collect = getIntent().getBooleanExtra("collect", false);
        recommend = getIntent().getBooleanExtra("recommend", false);
    }

    @Override
    protected VideoListPresenter bindPresenter() {
        return new VideoListPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_58c2ae)
                .init();
        if (collect) {
            title.setText("视频收藏");
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        // Collect mode gets the adapter built with true; the other two modes share the no-argument
        // adapter.
        if (collect) {
            adapter = new VideoListAdapter(true);
        } else {
            adapter = new VideoListAdapter();
        }
        list.setAdapter(adapter);
        list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_efefef)));
        // Each tap passes the row's video id, name, catalog id and row id to getVipInfo, which
        // decides whether the video opens.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //获取是否签名，没签名则弹窗
                getVipInfo(adapter.getItem(position).getVideo_id(), adapter.getItem(position).getVideo_name(), adapter.getItem(position).getCatalog_id(),adapter.getItem(position).getId());

            }
        });
        // Exactly one request is made per screen, with collect checked before recommend, so an
        // intent carrying both flags loads collected videos.
        if (collect) {
            mPresenter.requestCollectData();
        } else if (recommend) {
            mPresenter.requestRecommend(id);
        } else {
            mPresenter.requestData(id);
        }
    }

    /**
     * videoId is the video's id string; id is the list row's own id, passed to videoClick.
     */
    private void getVipInfo(String videoId, String name,int catalog_id,int id) {
        // Looks up the current user by LoginUtil's user id, running the request on io and
        // delivering the result on the main thread.
        HttpUtil.getInstance().getRequestApi().getMyInfo(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<MyInfoBean>(null) {
                    @Override
                    public void onSuccess(MyInfoBean bean) {
                        //判断登陆token是否和接口一致
                        if (LoginUtil.getToken() != bean.getToken()) {
                            // A token mismatch means the session was taken over elsewhere: the
                            // user is told, logged out and sent to MainActivity, and the video is
                            // not opened.
                            ToastUtils.show("你的账号已经在另一台设备登录,你已被迫下线！");
                            LoginUtil.logout();
                            Intent intent = new Intent(VideoListActivity.this, MainActivity.class);
                            // CLEAR_TOP brings an existing MainActivity forward and drops this
                            // activity and any others above it from the stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            return;
                        }
                        //判断是否签名
                        if (bean.getData().getVip_status() == 1 && OtolaryngologyApplication.isDevMode == false) {
                            ToastUtils.show(StringUtils.getString(R.string.video_sign));
                            return;
                        } else {
                            VideoDetailActivity.startActivity(VideoListActivity.this, videoId, name, catalog_id);
                            // The click is reported after the detail screen is started, using the
                            // row id rather than the video id.
                            mPresenter.videoClick(id);
                        }
                    }

                    @Override
                    public void onError(String e) {

                    }
                });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Recommend results come from video_list and plain results from list; both are sorted in place
     * by ListBean's own ordering before replacing the adapter contents, and an empty list only
     * reveals empty_view, leaving the adapter as it was.
     */
    @Override
    public void getData(VideoListBean videoListBean) {
        if (recommend) {//推荐
            if (videoListBean.getVideo_list().size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
            } else {
                List<VideoListBean.ListBean> recommendeds = videoListBean.getVideo_list();
                //排序
                Collections.sort(recommendeds);
                adapter.refreshItems(recommendeds);
            }
        } else {
            if (videoListBean.getList().size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
            } else {
                List<VideoListBean.ListBean> videos = videoListBean.getList();
                //排序
                Collections.sort(videos);
                adapter.refreshItems(videos);
            }
        }

    }

    /**
     * Collected videos are shown in server order without sorting, and unlike getData the adapter
     * is refreshed even when the list is empty.
     */
    @Override
    public void getCollectData(CollectVideoBean collectVideoBean) {
        if (collectVideoBean.getList().size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        }
        adapter.refreshItems(collectVideoBean.getList());
    }
}
