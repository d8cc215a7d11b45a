/*
 * Shows one PDF chosen by id. initData reads the "id" extra, and initWidget shows the loading
 * indicator and calls getData, which asks the server for the PDF detail. On success it builds a
 * URL and creates a RemotePDFViewPager that downloads the file and reports back through this
 * activity's DownloadFile.Listener methods. When the download succeeds, init wraps the local file
 * in a PDFPagerAdapter, adds the pager to the layout and keeps a "current/total" page label in
 * sync. init depends on remotePDFViewPager already being set, which holds because only that
 * pager's download triggers it.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseActivity;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.PdfDetailBean;
import com.bx.otolaryngologywyp.utils.LoadingUtil;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * Implements DownloadFile.Listener so the pager created in getData can hand the download result
 * back to this activity.
 */
public class PdfDetailActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.page)
    TextView page;

    @BindView(R.id.page_card)
    CardView page_card;

    //远程加载数据
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * Stays null until a download succeeds, which is why onDestroy checks it before closing.
     */
    private PDFPagerAdapter adapter;

    /**
     * Taken from the launching intent and sent unchanged to getPdfDetail.
     */
    private int id;

    /**
     * Stores the id under the "id" key that initData reads back.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, PdfDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Falls back to -1 when the intent carries no "id" extra.
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_58c2ae)
                .init();
        // The loading indicator is hidden when the download succeeds or either step fails.
        LoadingUtil.show(this);
        getData();
    }

    private void getData() {
        HttpUtil.getInstance().getRequestApi().getPdfDetail(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<PdfDetailBean>(null) {
                    @Override
                    public void onSuccess(PdfDetailBean result) {
                        // The path returned by getList is appended to a fixed base address to form
                        // the download URL.
                        String pdfUrl = "https://pdf-server.example/public/" + result.getList();
                        Log.i("jlf", "url ->" + pdfUrl);
                        // Creating the pager starts the download. The activity is passed both as
                        // the context and as the listener that receives onSuccess or onFailure.
                        remotePDFViewPager = new RemotePDFViewPager(PdfDetailActivity.this, pdfUrl, PdfDetailActivity.this);
                    }

                    @Override
                    public void onError(String msg) {
                        // The download never starts on this path, so the indicator shown in
                        // initWidget has to be hidden here.
                        LoadingUtil.hide();
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_pdf_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only if a download finished, so it is closed only in that case.
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        LoadingUtil.hide();
        Log.i("jlf", "pdf 下载路径 -->" + destinationPath);
        // destinationPath is the local copy of the file, and the adapter reads it from there.
        init(destinationPath);
    }

    @Override
    public void onFailure(Exception e) {
        LoadingUtil.hide();
        // A failed download leaves the layout without a pager, so only the toast tells the user.
        ToastUtils.show("下载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    private void init(String path) {
        adapter = new PDFPagerAdapter(this, path);
        remotePDFViewPager.setAdapter(adapter);
        // The pager joins the layout only now, so nothing is displayed before the file is on disk.
        parent.addView(remotePDFViewPager);

        // The label starts on the first page, for example "1/5" for a five-page file.
        page.setText("1/" + adapter.getCount());
        page_card.setVisibility(View.VISIBLE);
        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position counts from zero, so selecting position 2 of 5 pages shows "3/5".
                page.setText((position + 1) + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
