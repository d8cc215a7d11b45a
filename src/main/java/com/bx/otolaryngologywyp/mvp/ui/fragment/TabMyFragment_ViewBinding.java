/*
 * Finds the fragment's head, name and phone views and attaches a click handler to each of the four
 * entries, each forwarding to the fragment's onClick; unbind clears the fields and detaches the
 * handlers.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

/**
 * Binds the user's views of TabMyFragment and routes its four entries to onClick.
 */
public class TabMyFragment_ViewBinding implements Unbinder {
  /**
   * clickViews is filled in this same order, one view per id.
   */
  private static final int[] CLICKS = {R.id.edit, R.id.video_collect, R.id.pdf_collect, R.id.set_center};

  private TabMyFragment target;

  private View[] clickViews = new View[CLICKS.length];

  public TabMyFragment_ViewBinding(final TabMyFragment target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      // Throws when the layout lacks one of these ids.
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      // DebouncingOnClickListener drops a click that comes right after another, so a double tap
      // opens one screen.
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
    TabMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.phone_number = null;

    // Detaching the listeners drops the references from the views to the fragment before
    // clickViews itself is nulled.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
