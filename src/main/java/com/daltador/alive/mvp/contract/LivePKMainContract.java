/*
 * Pairs a presenter that starts a PK match with a view that is told when the match succeeds.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePKMainContract {

    interface Presenter extends BasePresenter {

        void match();
    }

    interface View extends BaseView<Presenter> {

        void matchSuccess();
    }
}
