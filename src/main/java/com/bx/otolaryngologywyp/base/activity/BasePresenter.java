package com.bx.otolaryngologywyp.base.activity;

/**
 * Holds the attached screen in mView; it is null once the screen is gone.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // From here on, late answers must check mView for null before use.
        mView = null;
    }
}
