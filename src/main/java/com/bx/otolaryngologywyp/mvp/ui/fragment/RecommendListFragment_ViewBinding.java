/*
 * Finds the fragment's list view in the inflated layout and later clears it; unbind may run only
 * once.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

/**
 * Binds the list of RecommendListFragment, and of MostNewFragment, which extends it.
 */
public class RecommendListFragment_ViewBinding implements Unbinder {
  private RecommendListFragment target;

  public RecommendListFragment_ViewBinding(RecommendListFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with id list or that view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail the check above.
    this.target = null;

    target.list = null;
  }
}
