/*
 * Links TabPDFFragment's fields to views found under the given root and sends clicks on the search
 * box to its onClick. unbind reverses this: it nulls the fields and removes the listener. The
 * constructor must run before the fields are used, and unbind may run only once.
 */
package com.bx.otolaryngologywyp.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

public class TabPDFFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private TabPDFFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View searchView;

  public TabPDFFragment_ViewBinding(final TabPDFFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The string names the field in that
    // error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
    searchView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so rapid taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
    target.top_text = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'top_text'", TextView.class);
  }

  @Override
  public void unbind() {
    TabPDFFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.search = null;
    target.top_image = null;
    target.top_text = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
