package com.bx.otolaryngologywyp.mvp.presenter;

import com.bx.otolaryngologywyp.base.activity.BasePresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.TabRecommendImp;

/**
 * Presenter for the recommend tab; it has no requests of its own and only ties the view to
 * BasePresenter.
 */
public class TabRecommendPresenter extends BasePresenter<TabRecommendImp.View> implements TabRecommendImp.Presenter {
}
