/*
 * Here getList returns void, so lists reach the view through bindList, which carries the LoadType
 * alongside. Single MessageData entries arrive through add.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MessageMomentContract {
    interface Presenter extends BasePresenter {
        void getList(LoadType loadType);
    }

    interface View extends BaseView<Presenter> {
        void bindList(List<MessageData> list, LoadType loadType);

        void add(MessageData data);
    }
}
