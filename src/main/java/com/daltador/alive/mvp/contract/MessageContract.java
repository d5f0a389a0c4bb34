/*
 * Declares a message overview contract: initList returns a List of LiveNoticeList synchronously,
 * and the view updates, marks read and refreshes dots per int type.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView<Presenter> {
        void update(int type, MessageData lastMessage);

        void markRead(int type, boolean update);

        void updateDotEvent();
    }

    interface Presenter extends BasePresenter {
        List<LiveNoticeList> initList();
    }
}
