/*
 * Pairs a view with no methods of its own with a presenter whose only member, getModule, returns a
 * LiveModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface OverAllContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        LiveModule getModule();
    }
}
