/*
 * Fills PdfListActivity's list, title and empty_view fields from a root view and sets them back to
 * null on unbind. The no-root constructor searches the activity's whole window decor view, and
 * each lookup also checks the view against the field's type.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

/**
 * The target reference is cleared on unbind, so later calls can tell the binding is already
 * released.
 */
public class PdfListActivity_ViewBinding implements Unbinder {
  private PdfListActivity target;

  public PdfListActivity_ViewBinding(PdfListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfListActivity_ViewBinding(PdfListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this required lookup throw during binding.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    PdfListActivity target = this.target;
    // Unbinding twice throws an IllegalStateException rather than acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.title = null;
    target.empty_view = null;
  }
}
