/*
 * ButterKnife.bind builds this binding for a LoginActivity: the constructor looks up the four
 * fields and the five clickable views in the source view, failing if any id is missing or of the
 * wrong type, and unbind undoes all of it once.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

/**
 * Binds the fields of LoginActivity and routes its five buttons to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.btn_code, R.id.btn_login, R.id.tv_btn_fwxy, R.id.tv_btn_yszc, R.id.tv_register};

  private LoginActivity target;

  private View[] clickViews = new View[CLICKS.length];

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);
    target.login_check = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'login_check'", CheckBox.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      // One shared debounce covers all five views: a tap arriving before the previous tap's
      // re-enable has run on the main thread is dropped.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.btn_code = null;
    target.login_check = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
