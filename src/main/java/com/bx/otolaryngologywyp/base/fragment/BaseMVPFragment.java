/*
 * Binds the page's views and a fresh presenter each time its view is made, then turns resume and
 * pause into visibility callbacks. The first resume after a view is made goes to
 * onFirstUserVisible and later ones to onUserVisible; pauses split the same way. Tearing down the
 * view detaches the presenter, unbinds the views and resets both flags.
 */
package com.bx.otolaryngologywyp.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bx.otolaryngologywyp.base.activity.BaseContract;

/**
 * A page with a presenter. In a ViewPager whose adapter resumes only the current page, resuming
 * means the user sees it and pausing that they left it; the first time of each is told apart.
 */
public abstract class BaseMVPFragment<P extends BaseContract.BasePresenter> extends Fragment {
    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * True until the first resume or pause after the view is made; onDestroyView sets both back,
     * so a rebuilt view starts over with the first-time callbacks.
     */
    private boolean firstVisible = true;
    private boolean firstInvisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = bindPresenter();
        // The cast means every subclass must also implement BaseView; initData runs after this, so
        // its requests can already reach the view.
        mPresenter.attachView((BaseContract.BaseView) this);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (firstInvisible) {
            firstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        unbinder.unbind();
        firstVisible = true;
        firstInvisible = true;
    }

    protected abstract P bindPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onFirstUserInvisible();

    protected abstract void onUserInvisible();

    public abstract boolean onBackPressed();

    public abstract void initImmersionBar();
}
