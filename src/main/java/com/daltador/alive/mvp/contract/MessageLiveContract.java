/*
 * Pairs a presenter that returns MessageData lists for a given LoadType with a view that adds one
 * MessageData at a time.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MessageLiveContract {
    interface Presenter extends BasePresenter {
        List<MessageData> getList(LoadType loadType);
    }

    interface View extends BaseView<Presenter> {
        void add(MessageData data);
    }
}
