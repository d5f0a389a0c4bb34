/*
 * The presenter exposes the RoomModule, an invited user and three boolean checks, and sends
 * invites by id, alone or combined with joining or with joining plus membership; the view receives
 * the user and the invite success.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomPKMainContract {

    interface Presenter extends BasePresenter {

        RoomModule getModule();

        void invite(int id);

        RoomJoinUserInfo getInviteUser();

        void joinAndMemberAndInvite(int id);

        void joinAndInvite(int id);

        boolean isOnMic();

        boolean isMember();

        boolean hasJoinAuthority();
    }

    interface View extends BaseView<Presenter> {

        void receiveInviteUser(RoomJoinUserInfo info);

        void inviteSuccess(RoomJoinUserInfo info);
    }
}
