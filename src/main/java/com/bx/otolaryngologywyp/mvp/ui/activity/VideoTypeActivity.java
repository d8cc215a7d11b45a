/*
 * Shows video categories in a two-column grid for a parent id taken from the launch intent. The
 * presenter loads them with requestData and hands them back through getData. Tapping a category
 * opens VideoListActivity in plain mode for that category's id, and the presenter's logout
 * callback returns to MainActivity.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseMVPActivity;
import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.mvp.adapter.VideoTypeAdapter;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoTypeBean;
import com.bx.otolaryngologywyp.mvp.presenter.VideoTypePresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.VideoTypeImp;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class VideoTypeActivity extends BaseMVPActivity<VideoTypePresenter> implements VideoTypeImp.View {


    @BindView(R.id.list)
    RecyclerView list;

    private VideoTypeAdapter adapter;
    /**
     * -1 both initially and when the "id" extra is missing; it is passed to the presenter
     * unchanged.
     */
    private int id = -1;

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, VideoTypeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_video_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected VideoTypePresenter bindPresenter() {
        return new VideoTypePresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        // Presenter errors are shown to the user as a toast.
        ToastUtils.show(error);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_58c2ae)
                .init();
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new VideoTypeAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the category id is passed, so the list opens in plain mode with
                // requestData, not recommend or collect mode.
                VideoListActivity.startActivity(VideoTypeActivity.this, adapter.getItem(position).getId());
            }
        });
        mPresenter.requestData(id);
    }

    @Override
    public void getData(VideoTypeBean videoTypeBean) {
        // The returned categories replace the adapter's contents as they are, without sorting.
        adapter.refreshItems(videoTypeBean.getData());
    }

    /**
     * CLEAR_TOP brings MainActivity forward, and finish closes this screen as well.
     */
    @Override
    public void logout() {
        Intent intent = new Intent(VideoTypeActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
