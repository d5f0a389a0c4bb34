/*
 * Declares a message contract whose presenter returns a List of MessageData directly from getList,
 * while the view adds single InteractMsgData items.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.InteractMsgData;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MessageClubContract {

    interface View extends BaseView<Presenter> {
        void add(InteractMsgData data);
    }

    interface Presenter extends BasePresenter {
        /**
         * Returns the list synchronously, unlike the void getList in other contracts.
         */
        List<MessageData> getList(LoadType loadMore);
    }
}
