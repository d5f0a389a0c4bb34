/*
 * Pairs a presenter with a single no-argument kickout call and a view whose bindKickout takes no
 * data.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface MultiPKActionContract {

    interface Presenter extends BasePresenter {

        void kickout();
    }

    interface View extends BaseView<Presenter> {

        void bindKickout();
    }
}
