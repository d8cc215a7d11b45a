/*
 * Plays one video with a list of recommended videos, offers to resume from a saved position and
 * saves the position on pause. It can also cast the current stream to a device found through
 * LelinkSourceSDK. initWidget starts three presenter requests whose results return through the
 * View callbacks: getData starts playback, getRecommend fills the list and showVideoProgress
 * delivers the saved position. The resume prompt relies on progressVideo, shared by
 * showVideoProgress, the start-of-play listener and the dialog, so it works whichever of position
 * and playback arrives first.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseMVPActivity;
import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.adapter.VideoListAdapter;
import com.bx.otolaryngologywyp.mvp.bean.response.RecommendListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoDetailBean;
import com.bx.otolaryngologywyp.mvp.presenter.VideoDetailPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.VideoDetailImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ScreenUtils;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.videoplayer.PlayListener;
import com.bx.otolaryngologywyp.videoplayer.media.ExoMedia;
import com.bx.otolaryngologywyp.widgt.CustomVideoView;
import com.bx.otolaryngologywyp.widgt.Dialog;
import com.bx.otolaryngologywyp.widgt.RecycleViewDivider;
import com.gyf.immersionbar.ImmersionBar;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class VideoDetailActivity extends BaseMVPActivity<VideoDetailPresenter> implements VideoDetailImp.View {

    @Override
    protected int getContentId() {
        return R.layout.activity_video_detail;
    }

    @BindView(R.id.video_view)
    CustomVideoView video_view;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom)
    View bottom;

    /**
     * In progressVideo, 0 means no saved position has arrived yet and -2 means playback started
     * before it did. -1 means nothing to offer or already offered, and a positive value is a saved
     * position in seconds waiting for playback to start.
     */
    private int progressVideo;
    private String video_id;
    private int id;
    private String video_title;

    private VideoListAdapter adapter;


    public static void startActivity(Context context, String video_id, String video_title, int id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("video_id", video_id);
        intent.putExtra("id", id);
        intent.putExtra("video_title", video_title);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle state) {
        super.initData(state);

        video_id = getIntent().getStringExtra("video_id");
        id = getIntent().getIntExtra("id", -1);
        video_title = getIntent().getStringExtra("video_title");
    }

    @Override
    protected VideoDetailPresenter bindPresenter() {
        return new VideoDetailPresenter();
    }

    @Override
    public void showVideoProgress(int progress) {

        // Positions under MAX_VALID_PROGRESS seconds are not offered; setting -1 also keeps the
        // start listener from prompting later.
        if (progress < MAX_VALID_PROGRESS) {
            progressVideo = -1;
            return;
        }
        // If playback has already started (-2), the prompt appears now; otherwise the position
        // waits in progressVideo for the start listener.
        if (progressVideo == -2) {
            showVideoProgressDialog(progress);
        } else {
            progressVideo = progress;
        }
    }

    private void showVideoProgressDialog(int progress) {


        // Resetting first means this video's prompt appears at most once, whichever path reaches
        // it.
        progressVideo = -1;

        int hour;
        int minute;
        int second;
        // Example: 3725 s gives hour 1, minute (3725 % 3600) / 60 = 2 and second 5, shown as
        // 01:02:05.
        if (progress >= 3600) {
            hour = progress / 3600;
        } else {
            hour = 0;
        }
        if (progress >= 60) {
            minute = (progress % 3600) / 60;
        } else {
            minute = 0;
        }
        second = progress % 60;

        final String formatTime = String.format("%02d:%02d:%02d", hour, minute, second);
        // The position result can arrive after the activity is destroyed, and a dialog cannot be
        // shown for a destroyed activity.
        if (isDestroyed()) return;

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否从上次的观看位置" + formatTime + "继续播放？") //设置弹窗描述信息
                .setCancelable(false)//设置按屏幕和返回键不会取消弹窗
                .setNegativeButton("否", null)
                .setPositiveButton("是", (dialog, which) -> {

                    // Saved positions are in seconds while seekTo takes milliseconds, matching the
                    // /1000 in onPause.
                    video_view.seekTo(progress * 1000);
                })
                .create()
                .show();


    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_58c2ae).init();

        int bot = ScreenUtils.getNavigationBarHeight();
        if (bot != 0) {
            bottom.getLayoutParams().height = bot;
        }

        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoListAdapter();
        list.setAdapter(adapter);
        list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_efefef)));

        title.setText(video_title);
        // requestRecommend takes the int id from the intent; the data and progress requests take
        // the video_id string.
        mPresenter.requestData(video_id);
        mPresenter.requestRecommend(id);
        mPresenter.requestVideoProgress(video_id);

        // This runs when playback starts. If no position has arrived yet, -2 records the start so
        // showVideoProgress prompts later; a waiting positive position is offered now.
        video_view.setOnStartPlayListener(() -> {

            if (progressVideo == 0) {
                progressVideo = -2;
            } else if (progressVideo > 0) {
                showVideoProgressDialog(progressVideo);
            }
        });

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // This local String id shadows the int id field, which keeps the id used for
                // recommendations.
                String id = adapter.getItem(position).getVideo_id();
                // The position saved on leaving belongs to the video now chosen.
                video_id = id;
                mPresenter.refreshData(id);

            }
        });


        // The listener is set on the SDK singleton and cleared again in onDestroy.
        LelinkSourceSDK.getInstance().setBrowseResultListener(new IBrowseListener() {
            @Override
            public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {

                // -1 and -2 carry no device list
                if (resultCode == -1 || resultCode == -2) {
                } else {

                    // devices keeps the same device list the dialog shows, so an index from the
                    // dialog selects the matching device.
                    Log.i("sdfsdfsdhdftggawef", "onBrowse22222222222222222222222222: " + list);
                    devices = list;
                    // runOnUiThread moves the dialog update onto the main thread, where view
                    // changes must happen.
                    VideoDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            builder.setList(list, playURL);

                        }
                    });
                }

            }
        });


        // builder is created before any browse starts, since this class calls startBrowse only
        // from the help_tv click set up below.
        builder = new Dialog.Builder(this)
                .onclick(new Dialog.Builder.OnClickListener() {
                    @Override
                    public void onclick(int i) {

                        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                        // playURL is the stream last loaded by initVideo or refreshSuc, since both
                        // update it.
                        lelinkPlayerInfo.setUrl(playURL);
                        lelinkPlayerInfo.setType(102);
                        lelinkPlayerInfo.setLoopMode(0);
                        lelinkPlayerInfo.setLelinkServiceInfo(devices.get(i));
                        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);

                        builder.diss();

                    }
                });


        video_view.addPlayListener(new PlayListener() {
            @Override
            public void onStatus(int status) {

            }

            @Override
            public void onMode(int mode) {

                // Entering full mode hides help_tv, the button that opens the cast dialog.
                if (mode == CustomVideoView.MODE_FULL){

                    video_view.help_tv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onEvent(int what, Integer... extra) {

            }
        });

        video_view.help_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap starts a new browse; found devices reach the dialog through onBrowse.
                LelinkSourceSDK.getInstance().startBrowse();
                builder.show();
            }
        });

    }

    private Dialog.Builder builder;
    private List<LelinkServiceInfo> devices;


    private String playURL;

    //视频有效进度，0-10s不记录
    public static final int MAX_VALID_PROGRESS = 10;

    private void initVideo(VideoDetailBean bean) {

        playURL = bean.getPlayURL();

        video_view.enterFullMode = CustomVideoView.FULL_MODE_LANDSCAPE;
        video_view.isWindowGesture = true;
        // Any previous source is released before the decoder and new URL are set.
        video_view.release();
        video_view.setDecodeMedia(ExoMedia.class);

        video_view.setUp(bean.getPlayURL());

        video_view.play();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Position and duration come in milliseconds and become whole seconds here; they must be
        // read before release() below.
        int prog = video_view.getPosition() / 1000;
        int duration = video_view.getDuration() / 1000;
        video_view.release();
        // Stopping within the last 10 s counts as finished, and 0 is saved so the next visit
        // starts from the beginning. Before the video has loaded the duration is still 0.
        boolean finished = duration > 0 && duration - prog < MAX_VALID_PROGRESS;
        // Example: duration 300 and position 295 leave 5 < 10, so 0 is saved. Position 120 saves
        // 120, and position 8 saves nothing.
        if (finished) {
            prog = 0;
        }

        // Positions of 0 to 10 s are not saved, matching the 10 s rule in showVideoProgress; the
        // request result is not observed.
        if (prog > MAX_VALID_PROGRESS || finished) {

            HttpUtil.getInstance().getRequestApi().saveVideoProgress(LoginUtil.getUserID(), video_id, prog)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the SDK singleton from holding this activity through the
        // anonymous listener.
        LelinkSourceSDK.getInstance().setBrowseResultListener(null);
    }

    /**
     * The loading and error callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getData(VideoDetailBean videoDetailBean) {

        initVideo(videoDetailBean);
    }

    @Override
    public void getRecommend(RecommendListBean recommendListBean) {

        adapter.refreshItems(recommendListBean.getRecommend());
    }

    @Override
    public void refreshSuc(VideoDetailBean videoDetailBean) {


        // Only the source changes here; the full-mode and gesture settings from initVideo stay in
        // effect.
        playURL = videoDetailBean.getPlayURL();

        video_view.release();

        video_view.setUp(videoDetailBean.getPlayURL());
        video_view.play();
    }
}
