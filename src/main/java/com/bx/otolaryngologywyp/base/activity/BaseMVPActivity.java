package com.bx.otolaryngologywyp.base.activity;

/**
 * A screen with a presenter: mPresenter is attached before the subclass's initWidget goes on and
 * detached when the screen is destroyed.
 */
public abstract class BaseMVPActivity<P extends BaseContract.BasePresenter> extends BaseActivity {
    protected P mPresenter;

    protected abstract P bindPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void initWidget() {
        super.initWidget();
        mPresenter = bindPresenter();
        // The cast assumes the subclass implements BaseView; one that does not throws
        // ClassCastException here.
        mPresenter.attachView((BaseContract.BaseView) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is only set once initWidget has run.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
