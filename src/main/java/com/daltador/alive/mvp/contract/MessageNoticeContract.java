/*
 * Couples a presenter that returns MessageData lists by LoadType with a view that takes single
 * MessageData entries through add.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MessageNoticeContract {
    interface Presenter extends BasePresenter {
        List<MessageData> getList(LoadType loadType);
    }

    interface View extends BaseView<Presenter> {
        void add(MessageData data);
    }
}
