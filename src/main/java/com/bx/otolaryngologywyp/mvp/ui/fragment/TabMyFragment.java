/*
 * Shows the user's head image, nick name and mobile number, and opens the profile editor, the
 * video and PDF collections and the settings. Each time the tab becomes visible, first or later,
 * the presenter is asked for the data. Its reply arrives in getData, which fills the views. Clicks
 * reach onClick through the generated binding, which maps the four ids to it; the loading and
 * error callbacks show nothing.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.GlideApp;
import com.bx.otolaryngologywyp.base.fragment.BaseMVPFragment;
import com.bx.otolaryngologywyp.mvp.bean.response.MyInfoBean;
import com.bx.otolaryngologywyp.mvp.presenter.TabMyPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabMyImp;
import com.bx.otolaryngologywyp.mvp.ui.activity.EditActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.PdfListActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.SetCenterActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoListActivity;

/**
 * The user's head, name and phone from the server, asked again each time the tab is seen, with
 * entries to the profile, both collections and the settings.
 */
public class TabMyFragment extends BaseMVPFragment<TabMyPresenter> implements TabMyImp.View, View.OnClickListener {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_number)
    TextView phone_number;

    @Override
    protected TabMyPresenter bindPresenter() {
        return new TabMyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_my;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFirstUserVisible() {
        mPresenter.requestData();
    }

    /**
     * Repeats the request on every later visibility, so the views show the server's latest values
     * each time the tab is seen.
     */
    @Override
    protected void onUserVisible() {
        mPresenter.requestData();
    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void getData(MyInfoBean bean) {
        name.setText(bean.getData().getNick_name());
        phone_number.setText(bean.getData().getMobile());
        GlideApp.with(this).load("https://" + bean.getData().getHead_portrait())
                .apply(new RequestOptions().transform(new CircleCrop())).into(head);
    }

    /**
     * Both collection entries open their list activities with the flag true; the edit and settings
     * entries start their activities with no extras.
     */
    @OnClick({R.id.edit, R.id.video_collect, R.id.pdf_collect, R.id.set_center})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                startActivity(new Intent(getContext(), EditActivity.class));
                break;
            case R.id.video_collect:
                VideoListActivity.startActivity(getContext(), true);
                break;
            case R.id.pdf_collect:
                PdfListActivity.startActivity(getContext(), true);
                break;
            case R.id.set_center:
                startActivity(new Intent(getContext(), SetCenterActivity.class));
                break;
        }
    }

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
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }
}
