package com.bx.otolaryngologywyp.mvp.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseActivity;
import com.bx.otolaryngologywyp.base.adapter.MyPagerAdapter;
import com.bx.otolaryngologywyp.mvp.ui.fragment.TabMyFragment;
import com.bx.otolaryngologywyp.mvp.ui.fragment.TabPDFFragment;
import com.bx.otolaryngologywyp.mvp.ui.fragment.TabRecommendFragment;
import com.bx.otolaryngologywyp.mvp.ui.fragment.TabVideoFragment;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: logged out it hands over to the login screen; logged in it shows the video,
 * PDF, recommend and my tabs. Logging out anywhere starts it again with CLEAR_TOP.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_tab)
    TabLayout tab;
    @BindView(R.id.main_pager)
    ViewPager viewpager;

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Checked before any tab exists, so logged-out users never build the tabs.
        if (!LoginUtil.isLogin()) {
            startActivity(LoginActivity.class);
            // Finished so the login screen replaces this one on the back stack.
            finish();
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TabVideoFragment());
        fragments.add(new TabPDFFragment());
        fragments.add(new TabRecommendFragment());
        fragments.add(new TabMyFragment());
        // The titles follow the fragment order; both lists must stay in step.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"视频", "PDF", "推荐", "我的"}));
        // every tab keeps its page, so each is set up once
        viewpager.setOffscreenPageLimit(fragments.size());
        // Tab labels come from the adapter's getPageTitle.
        tab.setupWithViewPager(viewpager);
    }
}
