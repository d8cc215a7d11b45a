/*
 * Settings screen: shows the cache size and app version, opens the two agreement pages in
 * TextInfoActivity, and handles cache clearing, sign-out and account cancellation. The clear_cache
 * and logout clicks reach onClick through the @OnClick wiring, while the three text buttons get
 * lambda listeners in initWidget. Sign-out and cancellation both end in LoginUtil.logout and a
 * return to MainActivity.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseActivity;
import com.bx.otolaryngologywyp.utils.FileUtils;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ScreenUtils;
import com.bx.otolaryngologywyp.widgt.MyAlertDialog;
import com.gyf.immersionbar.ImmersionBar;

public class SetCenterActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected int getContentId() {
        return R.layout.activity_set_center;
    }

    @BindView(R.id.cache_size)TextView cache_size;
    @BindView(R.id.version_name)TextView version_name;
    @BindView(R.id.logout)ImageView logout;
    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_58c2ae).init();

        // If measuring the cache throws, the stack trace is only logged and cache_size keeps its
        // layout text.
        try {
            cache_size.setText("("+ FileUtils.getTotalCacheSize()+")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        version_name.setText("v"+ScreenUtils.getVersionName(this));

        // Both agreement buttons open the same screen; only the boolean "yinsi" extra differs
        // (false here, true for btn_yszc), and it picks the page and title there.
        findViewById(R.id.btn_fwxy).setOnClickListener(view -> {

            Intent intent = new Intent(SetCenterActivity.this,TextInfoActivity.class);
            intent.putExtra("yinsi", false);
            startActivity(intent);
        });
        findViewById(R.id.btn_yszc).setOnClickListener(view -> {

            Intent intent = new Intent(SetCenterActivity.this,TextInfoActivity.class);
            intent.putExtra("yinsi", true);
            startActivity(intent);
        });
        findViewById(R.id.btn_zhuxiao).setOnClickListener(view -> {


            // The dialog cannot be dismissed by touch or back, so a button must be chosen; only
            // the negative-button handler does anything.
            new AlertDialog.Builder(this)
                    .setTitle("注销提示")
                    .setCancelable(false)//设置按屏幕和返回键不会取消弹窗
                    .setMessage("注销账号后，您的所有信息将被删除且无法恢复，您确定要注销吗？(申请注销后，我们将在7个工作日内做出处理)") //设置弹窗描述信息
                    .setPositiveButton("取消", null)
                    .setNegativeButton("确定", (dialog, which) -> {

                        LoginUtil.logout();
                        Intent intent = new Intent(SetCenterActivity.this, MainActivity.class);
                        // CLEAR_TOP drops activities above an existing MainActivity in the task,
                        // and finish() closes this screen too, so back does not return here after
                        // logout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    })
                    .create()
                    .show();
        });
    }




    /**
     * Only logout and clear_cache reach this method, through debounced listeners; any other id
     * falls through the switch.
     */
    @OnClick({R.id.logout,R.id.clear_cache})
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.clear_cache:

                MyAlertDialog.create(this, "提示", "确定清除缓存", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The label is reset only when clearing succeeds, to the same
                                // parenthesised form initWidget uses; on failure the old size
                                // stays.
                                if (FileUtils.clearAllCache()){
                                    cache_size.setText("(0.0k)");
                                }

                            }
                        }, "取消", null, true, false, false)
                        .show();
                break;
            case R.id.logout:

                MyAlertDialog.create(this, "提示", "确定退出", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                LoginUtil.logout();
                                Intent intent = new Intent(SetCenterActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }, "取消", null, true, false, false)
                .show();
                break;
        }


    }
}
