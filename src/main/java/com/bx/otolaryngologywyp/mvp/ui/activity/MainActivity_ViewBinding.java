/*
 * Looks up MainActivity's tab bar and pager by id when ButterKnife binds the activity, failing if
 * either is missing or of another type, and sets both fields back to null on unbind.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab bar and the pages of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
