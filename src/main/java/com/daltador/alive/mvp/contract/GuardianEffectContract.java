/*
 * The view asks the presenter to startTimer and is called back through onTimerEnd, which takes no
 * arguments.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GuardianEffectContract {

    interface Presenter extends BasePresenter {

        void startTimer();

    }

    interface View extends BaseView<Presenter> {

        void onTimerEnd();

    }

}
