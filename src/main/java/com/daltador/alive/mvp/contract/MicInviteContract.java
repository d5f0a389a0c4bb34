/*
 * Pairs an invite presenter with a view. The presenter holds a live uid and ChatRoomData set
 * through setters, and its accept and refuse both take an int time. The view shows a timer in
 * seconds and a success callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface MicInviteContract {
    interface Presenter extends BasePresenter {
        void setLiveUid(int liveUid);

        void setData(ChatRoomData data);

        ChatRoomData getData();

        void setView(View view);

        void startObserver();

        void accept(int time);

        void refuse(int time);
    }

    interface View extends BaseView<Presenter> {
        void bindTimer(long second);

        void dealSuccess();
    }
}
