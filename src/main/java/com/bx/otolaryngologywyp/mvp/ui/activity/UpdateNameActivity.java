/*
 * Lets the user change their nickname. The save button checks that the field is not empty and
 * sends the user id and new name to the server. On success it stores the name through LoginUtil
 * and closes the screen. A loading indicator covers the request and is hidden on both outcomes.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseActivity;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.UpdateNameBean;
import com.bx.otolaryngologywyp.utils.LoadingUtil;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class UpdateNameActivity extends BaseActivity {
    @Override
    protected int getContentId() {
        return R.layout.activity_update_name;
    }

    @BindView(R.id.save)TextView save;
    @BindView(R.id.content)EditText content;
    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_58c2ae).init();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input shows a prompt and returns before any loading indicator or request
                // starts.
                if (StringUtils.isEmpty(content.getText().toString())){

                    ToastUtils.show("请输入新的昵称");
                    return;
                }


                LoadingUtil.show(UpdateNameActivity.this);
                HttpUtil.getInstance().getRequestApi().updateName(LoginUtil.getUserID(),content.getText().toString())
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<UpdateNameBean>(null) {
                            @Override
                            public void onSuccess(UpdateNameBean updateNameBean) {


                                // The name is stored locally only after the server accepts it, so
                                // a failed request leaves the saved name unchanged.
                                LoginUtil.setName(content.getText().toString());
                                LoadingUtil.hide();
                                // The toast shows the server's info text, then finish returns to
                                // the previous screen.
                                ToastUtils.show(updateNameBean.getInfo());
                                finish();

                            }

                            @Override
                            public void onError(String errorMsg) {
                                // On failure the screen stays open with the typed name, so save
                                // can be tapped again.
                                LoadingUtil.hide();
                                ToastUtils.show(errorMsg);
                            }
                        });
            }
        });
    }
}
