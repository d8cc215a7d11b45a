/*
 * Finds the tab strip and the pager under the given root and assigns them to TabRecommendFragment.
 * unbind clears both fields and refuses a second call.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;
import com.google.android.material.tabs.TabLayout;

public class TabRecommendFragment_ViewBinding implements Unbinder {
  private TabRecommendFragment target;

  public TabRecommendFragment_ViewBinding(TabRecommendFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TabRecommendFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
