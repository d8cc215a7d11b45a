/*
 * Binds EditActivity's views for Butter Knife. The constructor looks up each view by id, stores it
 * in the activity's fields, and routes taps on the head image and the update-name view to
 * EditActivity.onClick. unbind reverses all of this.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View headView;

  private View updateNameView;

  public EditActivity_ViewBinding(EditActivity target) {
    // With no source view given, lookups search the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a double tap does
    // not open the dialog or the name screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.cardView = Utils.findRequiredView(source, R.id.card_view, "field 'cardView'");
    view = Utils.findRequiredView(source, R.id.update_name, "method 'onClick'");
    updateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.phone_number = null;
    target.cardView = null;

    // Removing the listeners stops the views from holding references back to the activity.
    headView.setOnClickListener(null);
    headView = null;
    updateNameView.setOnClickListener(null);
    updateNameView = null;
  }
}
