/*
 * Declares a swipe contract whose view hears about load results and swipe UI changes; its
 * presenter adds no methods of its own.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveSwipeContract {
    interface View extends BaseView<Presenter> {
        void onLiveLoadSuccess(boolean type);

        void onSwipeUIChange(int type);
    }

    interface Presenter extends BasePresenter {
    }
}
