/*
 * Shows a tab with a header image and slogan, a list of video catalog entries and a search box;
 * tapping an entry opens VideoTypeActivity with that entry's id. On first visibility it sets up
 * the list and the search handlers, then asks TabVideoPresenter for the list and the header. These
 * come back through getData and getTop. Each later visibility reloads only the list. Searches go
 * into history and to SearchActivity with the flag false, the counterpart of the PDF tab's true.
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
import com.bx.otolaryngologywyp.mvp.presenter.TabVideoPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabVideoImp;
import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.SearchActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.VideoTypeActivity;
import com.bx.otolaryngologywyp.utils.ScreenUtils;
import com.bx.otolaryngologywyp.utils.SearchWindowUtil;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.bx.otolaryngologywyp.widgt.RecycleViewDivider;

public class TabVideoFragment extends BaseMVPFragment<TabVideoPresenter> implements TabVideoImp.View, View.OnClickListener {

    /**
     * Created in onFirstUserVisible, and getData writes into it, so list results must not arrive
     * before that setup.
     */
    private VideoCatalogAdapter adapter;

    @Override
    protected TabVideoPresenter bindPresenter() {
        return new TabVideoPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFirstUserVisible() {

        // Vertical list. The divider gets a 1dp size, the E5E5E5 color resource and two 15dp
        // values, each converted to pixels by dpToPx.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoCatalogAdapter();
        list.setAdapter(adapter);
        list.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_E5E5E5),
                ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(15)));
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the id of the clicked row's item to VideoTypeActivity.
                VideoTypeActivity.startActivity(getContext(), adapter.getItem(position).getId());
            }
        });
        // Requests start only after the adapter exists, because getData writes straight into it.
        mPresenter.requestData();
        mPresenter.requestTop();
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the search popup with false, where the PDF tab passes true.
                // Losing focus hides the popup and the soft keyboard.
                if (hasFocus) {
                    SearchWindowUtil.show(search, getContext(), search, false);

                } else {
                    SearchWindowUtil.hide();
                    ScreenUtils.hideSoftKeyBoard(getContext(), search);
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it even
                // for empty text; other actions return false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank text only shows a toast. Non-empty text is saved to history, sent to
                    // SearchActivity with false, and the popup is closed.
                    if (StringUtils.isNotEmpty(search.getText().toString())) {
                        SearchWindowUtil.addSearchHistory(search.getText().toString());
                        SearchActivity.startActivity(getContext(), false, search.getText().toString());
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
        // Refreshes the list on every later visibility; the header is fetched only once.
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
        return R.layout.fragment_tab_video;
    }

    @Override
    public void getData(TabVideoBean bean) {
        // Replaces all rows with the bean's getInfo list, not getData as in the PDF tab.
        adapter.refreshItems(bean.getInfo());
    }

    @BindView(R.id.top_image)
    ImageView top_image;
    @BindView(R.id.top_text)
    TextView top_text;

    @Override
    public void getTop(TopImageBean bean) {
        // Appends the logo path to a fixed base URL. If loading fails, Glide shows app_icon
        // instead.
        GlideApp.with(getContext())
                .load("https://media-host.example/public/" + bean.getLogo().getLogo_url())
                .error(R.drawable.app_icon)
                .into(top_image);
        top_text.setText(bean.getLogo().getSlogan());
        // Color.parseColor throws IllegalArgumentException if the colour string is not in a form
        // it accepts, such as #RRGGBB.
        top_text.setTextColor(Color.parseColor(bean.getLogo().getColour()));
    }

    @Override
    public void logout() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task and brings it
        // to the front rather than starting a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
