/*
 * Binds VideoTypeActivity's list field to its RecyclerView and nulls it again on unbind.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.otolaryngologywyp.R;

public class VideoTypeActivity_ViewBinding implements Unbinder {
  private VideoTypeActivity target;

  @UiThread
  public VideoTypeActivity_ViewBinding(VideoTypeActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTypeActivity_ViewBinding(VideoTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.list is absent or is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTypeActivity target = this.target;
    // Guards against a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
