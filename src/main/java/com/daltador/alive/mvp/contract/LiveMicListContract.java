/*
 * Pairs a presenter for the mic apply list with its view. The presenter loads the list, then
 * accepts, refuses or cancels requests by list position. It also holds a LiveVoiceInfo setting
 * through getSetting and setSetting.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveMicListContract {
    interface Presenter extends BasePresenter {

        void getList();

        void accept(int position, int timeType);

        void refuse(int position, int type);

        void cancelRequest(int position);

        LiveVoiceInfo getSetting();

        String getUid();

        void setSetting(LiveVoiceInfo setting);

        /**
         * Takes this contract's View type, so a view can be attached after the presenter has been
         * built.
         */
        void setView(View view);
    }

    interface View extends BaseView<Presenter> {

        void bindList(LiveMicApplyListModule list);

        void changeStatus(int position);

        void bindDeal(int position);

        void bindExit();

        void dealUser(int position, UserMsgInfo info);

        void clear();
    }
}
