/*
 * Shows search results for either PDFs or videos, chosen by the "pdf" extra, for the query in the
 * "search" extra. initWidget uses the query that initData read, so it depends on initData running
 * first. SearchPresenter answers through searchResult for videos or resultPdf for PDFs, and each
 * fills the list with a new adapter. Tapping a result first fetches the user's info. If the token
 * differs from the stored one, the user is logged out and sent to MainActivity; a vip_status of 1
 * only shows a toast; any other value opens the detail screen, and for videos a click is also
 * reported.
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

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseMVPActivity;
import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.adapter.PdfListAdapter;
import com.bx.otolaryngologywyp.mvp.adapter.VideoListAdapter;
import com.bx.otolaryngologywyp.mvp.bean.response.BasePdfListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.MyInfoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.ResponseBaseBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoListBean;
import com.bx.otolaryngologywyp.mvp.presenter.SearchPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.SearchImp;
import com.bx.otolaryngologywyp.utils.LoadingUtil;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class SearchActivity extends BaseMVPActivity<SearchPresenter> implements SearchImp.View, View.OnClickListener {
    /**
     * Filled by SearchActivity_ViewBinding from the activity_search layout.
     */
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * True searches PDFs, false searches videos.
     */
    private boolean pdf;
    private String search;


    private VideoListAdapter videoListAdapter;
    private PdfListAdapter pdfListAdapter;

    /**
     * Puts the mode and the query into the extras that initData reads back.
     */
    public static void startActivity(Context context, boolean pdf, String search) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("pdf", pdf);
        intent.putExtra("search", search);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        pdf = getIntent().getBooleanExtra("pdf",false);
        // null when no "search" extra was given; it is passed on to the presenter as is.
        search = getIntent().getStringExtra("search");
    }

    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_58c2ae)
                .init();
        list.setLayoutManager(new LinearLayoutManager(this));
        // Runs the search once the list has its layout manager, so results can be shown as soon as
        // they arrive.
        search(search);
    }

    @Override
    public void onClick(View v) {

    }

    private void search(String name) {
        if (pdf) {
            mPresenter.searchPdf(name);
        } else {
            mPresenter.search(name);
        }
    }

    @Override
    public void searchResult(VideoListBean bean) {
        // An empty result shows only the empty view; a non-empty one shows the list instead.
        if (bean.getList().size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.VISIBLE);
            videoListAdapter=new VideoListAdapter();
            list.setAdapter(videoListAdapter);
            videoListAdapter.refreshItems(bean.getList());
            videoListAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads the tapped item's fields at click time and hands them to the video
                    // overload of getVipInfo.
                    getVipInfo(videoListAdapter.getItem(position).getVideo_id(),videoListAdapter.getItem(position).getVideo_name(),
                            videoListAdapter.getItem(position).getCatalog_id(),videoListAdapter.getItem(position).getId());
                }
            });
        }
    }

    @Override
    public void resultPdf(PdfListBean bean) {
        if (bean.getList().size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.VISIBLE);
            pdfListAdapter = new PdfListAdapter();
            list.setAdapter(pdfListAdapter);
            pdfListAdapter.refreshItems(bean.getList());
            pdfListAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    getVipInfo(pdfListAdapter.getItem(position).getId());
                }
            });
        }
    }


    /**
     * PDF path: checks the login token and status before PdfDetailActivity opens for this id.
     */
    private void getVipInfo(int id){
        HttpUtil.getInstance().getRequestApi().getMyInfo(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<MyInfoBean>(null) {
                    @Override
                    public void onSuccess(MyInfoBean bean) {
                        // A token that differs from the stored one means a login elsewhere; the
                        // user is logged out and sent to the main screen, and nothing opens.
                        if (!Objects.equals(LoginUtil.getToken(), bean.getToken())){
                            ToastUtils.show("你的账号已经在另一台设备登录,你已被迫下线！");
                            LoginUtil.logout();
                            Intent intent = new Intent(SearchActivity.this, MainActivity.class);
                            // With CLEAR_TOP, if MainActivity is already in the back stack, the
                            // activities above it are closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            return;
                        }
                        // A status of 1 shows a toast and opens nothing; any other value opens the
                        // detail screen.
                        if (bean.getData().getVip_status() ==1) {
                            ToastUtils.show(StringUtils.getString(R.string.pdf_sign));

                        } else {
                            PdfDetailActivity.startActivity(SearchActivity.this,id);

                        }
                    }

                    // On failure nothing opens and no message is shown.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }


    /**
     * Video path: the same token and status checks as the PDF overload, then VideoDetailActivity
     * opens.
     */
    private void getVipInfo(String videoId,String name,int catalogId,int id){
        HttpUtil.getInstance().getRequestApi().getMyInfo(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<MyInfoBean>(null) {
                    @Override
                    public void onSuccess(MyInfoBean bean) {
                        if (!Objects.equals(LoginUtil.getToken(), bean.getToken())){
                            ToastUtils.show("你的账号已经在另一台设备登录,你已被迫下线！");
                            LoginUtil.logout();
                            Intent intent = new Intent(SearchActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            return;
                        }
                        if (bean.getData().getVip_status() ==1) {
                            ToastUtils.show(StringUtils.getString(R.string.video_sign));

                        } else {
                            VideoDetailActivity.startActivity(SearchActivity.this,videoId,name,catalogId);
                            // The click is reported after the detail screen starts, and its result
                            // is ignored either way.
                            HttpUtil.getInstance().getRequestApi().videoClick(id)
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
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });


    }

}
