/*
 * Pairs a presenter with no methods of its own and a view that opens a team by id, a chat by
 * account id, and two no-argument targets.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface MessageListMainContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

        void openTeam(String teamId);

        void openChat(String accountId);

        void openFollow();

        void openNewChat();
    }
}
