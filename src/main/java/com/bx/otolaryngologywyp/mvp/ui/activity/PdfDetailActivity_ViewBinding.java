/*
 * Fills PdfDetailActivity's three view fields from a root view and clears them again on unbind. By
 * default the root is the activity's window decor view, and each lookup also checks the view's
 * type against the field's type.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

/**
 * Holds the target activity only until unbind, which uses the null target to detect a repeated
 * call.
 */
public class PdfDetailActivity_ViewBinding implements Unbinder {
  private PdfDetailActivity target;

  public PdfDetailActivity_ViewBinding(PdfDetailActivity target) {
    // With no explicit root, it searches the whole window so that every bound id can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PdfDetailActivity_ViewBinding(PdfDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing from the layout, so a layout
    // change that drops a view fails at bind time.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
    target.page_card = Utils.findRequiredViewAsType(source, R.id.page_card, "field 'page_card'", CardView.class);
  }

  @Override
  public void unbind() {
    PdfDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.page = null;
    target.page_card = null;
  }
}
