/*
 * Drives a user info card inside a room. The Presenter gets the target uid and the caller's flags
 * through setters, then runs moderation and mic-invite actions. It reports outcomes through View
 * bind and success methods. The View also exposes its Context to the Presenter.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomUserInfoContract {
    interface Presenter extends BasePresenter {
        void initUserInfo();

        void ban(boolean isMute);

        void blackUser(boolean isBlack);

        void kickMic();

        void kickoutRoom();

        void reportUser();

        void inviteInfo();

        void inviteAdd();

        void inviteDel();

        boolean isOnInvite();

        boolean isPk();

        boolean isSelf();

        boolean isRoomOwn();

        boolean isUserRoomOwn();

        boolean isSelfManager();

        String getUid();

        /**
         * Together with setFollow, setLiveUid and setSelfManager, these setters are the only
         * inputs the interface gives for the target user and the caller's role. The is* checks and
         * actions such as kickMic take no user argument.
         */
        void setUid(String uId);

        void endInviteCountDown();

        void setFollow(boolean isFollow);

        void setLiveUid(int liveUid);

        void setSelfManager(boolean isManager);

        void dealLocalMute();

        /**
         * dealMute appears on both sides with the same boolean signature, next to dealLocalMute,
         * which takes none.
         */
        void dealMute(boolean isMute);
    }

    interface View extends BaseView<RoomUserInfoContract.Presenter> {
        <T extends BaseModule> void bindUserInfo(T module);

        void bindInviteInfo(RoomMicInviteInfoModule module);

        void bindInviteAdd(RoomMicInviteInfoModule module);

        void bindInviteDel();

        /**
         * Receives the remaining time as a long. endInviteCountDown on the Presenter is the
         * matching stop call.
         */
        void bindInviteCountDown(long countTime);

        void bindFollow(boolean isFollow);

        void bindBan(boolean isMute);

        void bindBlack(boolean isBlack);

        void kickSuccess();

        void kickOutRoomSuccess();

        void dealMute(boolean isMute);

        /**
         * Gives the Presenter the View's Context, for Android resources or services, without
         * typing the View as an Activity.
         */
        Context getContext();
    }
}
