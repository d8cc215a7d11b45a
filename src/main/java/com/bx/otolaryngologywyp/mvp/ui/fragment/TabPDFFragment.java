/*
 * Shows a tab with a header image and slogan, a list of catalog entries and a search box; tapping
 * an entry opens PdfListActivity with that entry's id. On first visibility it sets up the list and
 * the search handlers, then asks TabPDFPresenter for both the list and the header. The presenter
 * answers through getData and getTop. Each later visibility reloads only the list. Searches are
 * saved to history and handed to SearchActivity with the flag true.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.GlideApp;
import com.bx.otolaryngologywyp.base.adapter.BaseListAdapter;
import com.bx.otolaryngologywyp.base.fragment.BaseMVPFragment;
import com.bx.otolaryngologywyp.mvp.adapter.VideoCatalogAdapter;
import com.bx.otolaryngologywyp.mvp.bean.response.TabVideoBean;
import com.bx.otolaryngologywyp.mvp.bean.response.TopImageBean;
import com.bx.otolaryngologywyp.mvp.presenter.TabPDFPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabPDFImp;
import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.PdfListActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.SearchActivity;
import com.bx.otolaryngologywyp.utils.ScreenUtils;
import com.bx.otolaryngologywyp.utils.SearchWindowUtil;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.bx.otolaryngologywyp.widgt.RecycleViewDivider;

public class TabPDFFragment extends BaseMVPFragment<TabPDFPresenter> implements TabPDFImp.View, View.OnClickListener {

    /**
     * Created in onFirstUserVisible, and getData writes into it, so list results must not arrive
     * before that setup has run.
     */
    private VideoCatalogAdapter adapter;

    @Override
    protected TabPDFPresenter bindPresenter() {
        return new TabPDFPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFirstUserVisible() {

        // Vertical list. The divider gets a 1dp size, the E5E5E5 color resource and two 15dp
        // values, each converted to pixels by dpToPx.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The true argument sets this adapter apart from the video tab's, which uses the
        // no-argument constructor.
        adapter = new VideoCatalogAdapter(true);
        list.setAdapter(adapter);
        list.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_E5E5E5),
                ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(15)));
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the id of the clicked row's item to PdfListActivity.
                PdfListActivity.startActivity(getContext(), adapter.getItem(position).getId());
            }
        });
        // Requests start only after the adapter exists, because getData feeds the adapter
        // directly.
        mPresenter.requestData();
        mPresenter.requestTop();
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the search popup anchored at the box. Losing focus hides
                // both the popup and the soft keyboard.
                if (hasFocus) {
                    SearchWindowUtil.show(search, getContext(), search, true);

                } else {
                    SearchWindowUtil.hide();
                    ScreenUtils.hideSoftKeyBoard(getContext(), search);
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. Returning true consumes it
                // even when the text is empty; other actions return false so their default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank text only shows a toast. Non-empty text is added to history, sent to
                    // SearchActivity with true, and the popup is closed.
                    if (StringUtils.isNotEmpty(search.getText().toString())) {
                        SearchWindowUtil.addSearchHistory(search.getText().toString());
                        SearchActivity.startActivity(getContext(), true, search.getText().toString());
                        SearchWindowUtil.hide();
                    } else {
                        ToastUtils.show("搜索内容不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserVisible() {
        // Refreshes the list each time the tab becomes visible again; the header is loaded only
        // once, in onFirstUserVisible.
        mPresenter.requestData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    @OnClick({R.id.search})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.search)
    EditText search;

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_pdf;
    }

    @Override
    public void getData(TabVideoBean bean) {
        // Replaces all rows with the bean's getData list; the video tab reads getInfo instead.
        adapter.refreshItems(bean.getData());
    }

    @BindView(R.id.top_image)
    ImageView top_image;
    @BindView(R.id.top_text)
    TextView top_text;

    @Override
    public void getTop(TopImageBean bean) {
        // Appends the logo path to a fixed base URL. If loading fails, Glide shows app_icon in
        // place of the logo.
        GlideApp.with(getContext())
                .load("https://media-host.example/public/" + bean.getLogo().getLogo_url())
                .error(R.drawable.app_icon)
                .into(top_image);
        top_text.setText(bean.getLogo().getSlogan());
        // The colour string must be in a form Color.parseColor accepts, such as #RRGGBB; otherwise
        // it throws IllegalArgumentException.
        top_text.setTextColor(Color.parseColor(bean.getLogo().getColour()));
    }

    @Override
    public void logout() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed and it comes to the front instead of a second copy starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
