/*
 * Pairs a presenter that supplies an avatar string with a view that adds nothing to BaseView.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePlayStartContract {
    interface Presenter extends BasePresenter {

        String getAvatar();
    }

    interface View extends BaseView<Presenter> {
    }
}
