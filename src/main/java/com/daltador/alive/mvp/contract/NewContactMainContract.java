/*
 * Couples a presenter with no methods of its own and a view that opens a chat by account id or
 * closes.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface NewContactMainContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

        void openChat(String accountId);

        void close();
    }
}
