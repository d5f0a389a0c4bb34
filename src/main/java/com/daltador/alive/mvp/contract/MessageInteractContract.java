/*
 * Pairs a presenter that returns MessageData lists per LoadType with a view whose add takes an
 * InteractMsgData, a different type from the list elements.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.InteractMsgData;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MessageInteractContract {
    interface Presenter extends BasePresenter {
        List<MessageData> getList(LoadType loadType);
    }

    interface View extends BaseView<Presenter> {
        void add(InteractMsgData data);
    }
}
