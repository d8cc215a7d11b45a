/*
 * Connects SetCenterActivity to its layout: the constructor finds cache_size, version_name and
 * logout by id, stores them in the activity's fields, and routes logout and clear_cache clicks to
 * the activity's onClick. unbind reverses all of it.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

public class SetCenterActivity_ViewBinding implements Unbinder {

  private SetCenterActivity target;

  private View clearCacheView;

  private View logoutView;

  public SetCenterActivity_ViewBinding(SetCenterActivity target) {
    // With no root given, lookups search under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetCenterActivity_ViewBinding(final SetCenterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has another type, naming the
    // field in the message.
    target.cache_size = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cache_size'", TextView.class);
    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", ImageView.class);
    logoutView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetCenterActivity target = this.target;
    // A second unbind fails instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cache_size = null;
    target.version_name = null;
    target.logout = null;

    // Listeners are removed so the views stop holding the activity after unbinding.
    logoutView.setOnClickListener(null);
    logoutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }
}
