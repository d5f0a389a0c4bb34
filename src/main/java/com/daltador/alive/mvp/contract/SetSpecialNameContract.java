/*
 * The Presenter takes a new special name. The View gets bindSet with a name and a separate
 * no-argument bindSuccess, so the name and the completion signal arrive as separate calls.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface SetSpecialNameContract {
    interface Presenter extends BasePresenter {
        void setSpecialName(String name);
    }

    interface View extends BaseView<SetSpecialNameContract.Presenter> {
        void bindSet(String name);

        void bindSuccess();
    }
}
