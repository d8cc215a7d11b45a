/*
 * Shows one of two web pages in a WebView, chosen by the boolean "yinsi" intent extra: true loads
 * url_yszc, and false or missing loads url_yhxy. The title text follows the same choice. A
 * progress bar tracks loading and hides when the page reports 100.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bx.otolaryngologywyp.R;
import com.gyf.immersionbar.ImmersionBar;

public class TextInfoActivity extends AppCompatActivity  {

    WebView webView;
    ProgressBar progressBar;
    String url_yhxy = "https://legal.example/yhxy.html";
    String url_yszc = "https://legal.example/yhxy1.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_info);

        ImmersionBar.with(this).statusBarColor(R.color.color_58c2ae).init();

        // This defaults to false, so an intent without the extra shows the url_yhxy page.
        boolean yinsi = getIntent().getBooleanExtra("yinsi",false);

        ((TextView)findViewById(R.id.tv_title)).setText(yinsi?"隐私政策":"服务协议");

        findViewById(R.id.back_image).setOnClickListener(view -> {onBackPressed();});


        // initView must run before loadUrl, because it is what assigns webView; reversing the
        // order would call loadUrl on a null field.
        initView();

        webView.loadUrl(yinsi?url_yszc:url_yhxy);

    }

    private void initView() {

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
//兼容http和https
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
//自适应大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Network images load together with the page.
        webView.getSettings().setBlockNetworkImage(false);
//设置支持js
        webSettings.setJavaScriptEnabled(true);
//设置打开应用内部文件
        webSettings.setAllowFileAccess(true);
//支持缓存
        webSettings.setDomStorageEnabled(true);
// 自动适配屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
//监听



        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100; any value below 100, including a new load after a
                // finished one, makes the bar visible again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });


    }
















}
