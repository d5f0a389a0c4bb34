/*
 * Declares a follow message contract: getList takes a LoadType and returns nothing, and the view
 * gets single items or a list.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MessageFollowContract {
    interface View extends BaseView<Presenter> {
        void add(MessageData messageData);

        /**
         * Takes the same LoadType that was passed to getList.
         */
        void bindList(List<MessageData> data, LoadType loadType);
    }

    interface Presenter extends BasePresenter {
        void getList(LoadType loadType);
    }
}
