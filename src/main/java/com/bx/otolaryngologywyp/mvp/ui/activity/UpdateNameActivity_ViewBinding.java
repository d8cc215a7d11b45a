/*
 * Binds UpdateNameActivity's save and content fields to their layout views, searched under the
 * window's decor view by default; unbind clears both fields again.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {

  private UpdateNameActivity target;

  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    // Unbinding twice is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.content = null;
  }
}
