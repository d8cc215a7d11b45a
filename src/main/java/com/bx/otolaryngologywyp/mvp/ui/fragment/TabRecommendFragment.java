/*
 * Hosts three swipeable pages under a tab strip. initData builds the page fragments, giving each
 * an id argument of 1, 2 or 3. The first page is a MostNewFragment and the other two are
 * RecommendListFragments. On first visibility the fragments go to a pager adapter along with the
 * titles from recommend_title, and the tab strip is linked to the pager. This tab requests no
 * presenter data itself.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.adapter.MyPagerAdapter;
import com.bx.otolaryngologywyp.base.fragment.BaseMVPFragment;
import com.bx.otolaryngologywyp.mvp.presenter.TabRecommendPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabRecommendImp;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabRecommendFragment extends BaseMVPFragment<TabRecommendPresenter> implements TabRecommendImp.View {

    @Override
    protected TabRecommendPresenter bindPresenter() {
        return new TabRecommendPresenter();
    }

    @Override
    protected void initData() {
        // Ids run from 1 to 3 and fragments are added in that order, so the page at index i
        // carries id i + 1.
        for (int i = 1; i <= 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            if (i == 1) {
                MostNewFragment fg = new MostNewFragment();
                fg.setArguments(bundle);
                fragmentList.add(fg);
            } else {
                RecommendListFragment fg = new RecommendListFragment();
                fg.setArguments(bundle);
                fragmentList.add(fg);
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // The child fragment manager is used because the pages live inside this fragment.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, StringUtils.getStringArray(R.array.recommend_title));
        viewpager.setAdapter(myPagerAdapter);
        // A limit of 3 exceeds the two other pages, so all three stay created while swiping
        // between them.
        viewpager.setOffscreenPageLimit(3);
        // The tabs take their count and labels from the pager adapter, so the adapter must be set
        // first.
        tab.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);


    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Filled by initData and read in onFirstUserVisible. It is created at declaration, so it
     * exists before either of them runs.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private MyPagerAdapter myPagerAdapter;


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_recommend;
    }
}
