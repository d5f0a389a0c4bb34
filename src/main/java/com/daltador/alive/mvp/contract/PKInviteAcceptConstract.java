/*
 * Declares an invite reply pair: presenter accept and refuse take no arguments, and the view has
 * the argument-free acceptSuccess and destory callbacks.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PKInviteAcceptConstract {

    interface View extends BaseView<Presenter> {

        void acceptSuccess();

        void destory();
    }

    interface Presenter extends BasePresenter {

        void accept();

        void refuse();

    }
}
