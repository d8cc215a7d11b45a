/*
 * Lists PDFs either for one category id or from the user's collection, and opens a tapped item.
 * The launch overload sets either id or collect, and initWidget uses them to pick the title, the
 * adapter mode and the presenter request. The presenter's answer comes back through getData or
 * getCollectData, which fill the adapter. A tap first fetches the user's info: a token that
 * differs from the stored one logs the user out, a vip_status of 1 only shows a message, and any
 * other value opens the PDF viewer.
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
import com.bx.otolaryngologywyp.mvp.bean.response.BasePdfListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.CollectPdfBean;
import com.bx.otolaryngologywyp.mvp.bean.response.MyInfoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfListBean;
import com.bx.otolaryngologywyp.mvp.presenter.PdfListPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.PdfListImp;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ScreenUtils;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.bx.otolaryngologywyp.widgt.RecycleViewDivider;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Collections;
import java.util.List;

/**
 * The presenter created in bindPresenter delivers list results through the PdfListImp.View
 * callbacks.
 */
public class PdfListActivity extends BaseMVPActivity<PdfListPresenter> implements PdfListImp.View {
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.empty_view)
    TextView empty_view;

    //收藏标识符
    private boolean collect;

    /**
     * Stays -1 when the activity is opened through the collection overload, and is then unused.
     */
    private int id;
    //是否使用新的pdf库
    private boolean use_new_pdf_lib =true;

    /**
     * Category launch: collect is absent, so initData reads it as false.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, PdfListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Collection launch: no id is stored, so id becomes -1.
     */
    public static void startActivity(Context context, boolean collect) {
        Intent intent = new Intent(context, PdfListActivity.class);
        intent.putExtra("collect", collect);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        collect = getIntent().getBooleanExtra("collect", false);
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_pdf_list;
    }

    @Override
    protected PdfListPresenter bindPresenter() {
        return new PdfListPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_58c2ae)
                .init();

        // Collection mode changes the title and builds the adapter with its true flag; otherwise
        // the default adapter is used.
        if (collect) {
            title.setText("PDF收藏");
            adapter = new PdfListAdapter(true);
        } else {
            adapter = new PdfListAdapter();
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Draws a 1 dp divider in the color_efefef color between rows.
        list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_efefef)));
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.getItem(position).getId();
                // The tapped item's own id is passed on, and inside getVipInfo it shadows the
                // activity's id field.
                getVipInfo(adapter.getItem(position).getId());
            }
        });

        // Only one request is made per launch, and the mode decides whether getCollectData or
        // getData receives the answer.
        if (collect) {
            mPresenter.requestCollectData();
        } else {
            mPresenter.requestData(id);
        }
    }

    /**
     * Assigned in initWidget before any request is sent, so the result callbacks find it set.
     */
    private PdfListAdapter adapter;

    @Override
    public void getData(PdfListBean result) {
        if (result.getList().size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        }
        List<BasePdfListBean> list = result.getList();
        // The list is sorted in place by BasePdfListBean's natural order before display;
        // collection results are shown in server order.
        Collections.sort(list);
        adapter.refreshItems(list);
    }

    @Override
    public void getCollectData(CollectPdfBean result) {
        if (result.getList().size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        }
        adapter.refreshItems(result.getList());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 获取个人信息
     */
    private void getVipInfo(int id) {
        // Fetches the current user's info on every tap, so the login and membership checks use
        // fresh server data.
        HttpUtil.getInstance().getRequestApi()
                .getMyInfo(LoginUtil.getUserID())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<MyInfoBean>(null) {
                    @Override
                    public void onSuccess(MyInfoBean response) {
                        // Tokens are longs, so != compares their values.
                        if (LoginUtil.getToken() != response.getToken()) {
                            //token 不同表明被挤下线
                            ToastUtils.show("你的账号已经在另一台设备登录,你已被迫下线！");
                            // The user is logged out, and CLEAR_TOP brings an existing
                            // MainActivity forward by removing the activities above it.
                            LoginUtil.logout();
                            Intent intent = new Intent(PdfListActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // Returning here keeps a logged-out user from reaching the PDF screen.
                            return;
                        }
                        // A vip_status of 1 shows the sign message and blocks opening; any other
                        // value opens the PDF.
                        if (response.getData().getVip_status() == 1) {
                            ToastUtils.show(StringUtils.getString(R.string.pdf_sign));
                        } else {
                            // The flag is true by its initializer and is not changed anywhere in
                            // this class, so PdfViewActivity is the screen that opens.
                            if (use_new_pdf_lib){
                                PdfViewActivity.openPDF(PdfListActivity.this, id);
                            } else {
                                PdfDetailActivity.startActivity(PdfListActivity.this, id);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
