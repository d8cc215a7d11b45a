package com.bx.otolaryngologywyp.base.activity;

/**
 * What every screen shows and every presenter does with its screen.
 */
public interface BaseContract {

    /**
     * Loading and error display shared by every screen a presenter drives.
     */
    interface BaseView {
        void showLoading();

        void hideLoading();

        void showError(String msg);
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
