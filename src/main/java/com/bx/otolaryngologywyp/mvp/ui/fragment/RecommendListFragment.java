/*
 * Shows the catalogs of one recommend page in a two-column grid and opens a catalog's videos when
 * one is tapped. The first time the page becomes visible, setUpList builds the grid and adapter,
 * and the recommendList request is sent with the user ID and the "id" argument. onSuccess hands
 * the response to showList, and onError hands the message to showError, which toasts it. Later
 * visibility changes reload nothing, and initData and the loading callbacks do nothing.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.fragment.BaseMVPFragment;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.adapter.VideoTypeAdapter;
import com.bx.otolaryngologywyp.mvp.bean.response.RecommendListBean;
import com.bx.otolaryngologywyp.mvp.presenter.TabRecommendPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabRecommendImp;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoListActivity;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ToastUtils;

/**
 * A page of the recommend tab: the recommended catalogs of page "id"; a catalog opens its videos
 * in the list's recommend mode.
 */
public class RecommendListFragment extends BaseMVPFragment<TabRecommendPresenter> implements TabRecommendImp.View {
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created in setUpList; showList and the click listener rely on it, so they work only after
     * the first visibility.
     */
    private VideoTypeAdapter adapter;

    @Override
    protected TabRecommendPresenter bindPresenter() {
        return new TabRecommendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFirstUserVisible() {
        setUpList();
        // The "id" argument must be set before the fragment is shown; Bundle.getInt gives 0 when
        // the key is absent.
        HttpUtil.getInstance().getRequestApi().recommendList(LoginUtil.getUserID(), getArguments().getInt("id"))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<RecommendListBean>(this) {
                    @Override
                    public void onSuccess(RecommendListBean bean) {
                        showList(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }
                });
    }

    protected void setUpList() {
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new VideoTypeAdapter(true);
        list.setAdapter(adapter);
        // The tapped position is looked up in the adapter at click time, so it follows the items
        // of the last refreshItems.
        adapter.setOnItemClickListener((view, position) ->
                VideoListActivity.startActivity(getContext(), adapter.getItem(position).getId(), true));
    }

    protected void showList(RecommendListBean bean) {
        // Replaces the adapter's items with the response's catalog list.
        adapter.refreshItems(bean.getCatalog());
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }
}
