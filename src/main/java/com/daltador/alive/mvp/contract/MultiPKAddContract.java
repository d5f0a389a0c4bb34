/*
 * Pairs a presenter that can cancel a link or start a PVP with a view offering bindStartPVP and
 * bindCancelLink, both without arguments.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface MultiPKAddContract {

    interface Presenter extends BasePresenter {

        void cancelLink();

        void startPVP();
    }

    interface View extends BaseView<Presenter> {

        void bindStartPVP();

        void bindCancelLink();
    }
}
