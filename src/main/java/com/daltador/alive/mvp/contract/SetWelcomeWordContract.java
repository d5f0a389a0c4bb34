/*
 * Same pattern as the special name contract: setWelcome sends the text, and the View has bindSet
 * with a welcome string apart from the argument-free bindSuccess.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface SetWelcomeWordContract {
    interface Presenter extends BasePresenter {
        void setWelcome(String welcome);
    }

    interface View extends BaseView<SetWelcomeWordContract.Presenter> {
        void bindSet(String welcome);

        void bindSuccess();
    }
}
