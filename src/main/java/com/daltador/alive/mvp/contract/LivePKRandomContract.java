/*
 * Pairs a presenter that cancels a random PK match with a view that is told when the cancel
 * succeeds.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePKRandomContract {
    interface Presenter extends BasePresenter {

        void matchCancel();
    }

    interface View extends BaseView<Presenter> {

        void matchCancelSuccess();
    }
}
