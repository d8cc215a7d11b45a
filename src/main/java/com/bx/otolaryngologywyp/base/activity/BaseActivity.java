/*
 * Gives every screen one fixed start-up order: the layout is set, ButterKnife binds the fields to
 * its views, then initData and initWidget run; the binding is released again in onDestroy.
 */
package com.bx.otolaryngologywyp.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout of getContentId, binds its views, then runs initData and initWidget.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // Binding only works after setContentView, since the views it looks up must already be in
        // the window.
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
    }

    protected abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void startActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
