/*
 * Declares the contract for a user info panel. The presenter loads user or video-chat user info,
 * runs follow, admin, ban, black, block, kick, mic and mute actions, and holds uid, roleType and
 * liveUid through setter and getter pairs. The view gets a callback per action and exposes
 * getContext.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveUserInfoContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindUserInfo(T data);

        <T extends BaseModule> void bindVideoChatUserInfo(T data);

        void bindFollow();

        /**
         * followerSuccess, bindAdmin, bindBan and bindBlack each take a boolean named init.
         */
        void followerSuccess(boolean init);

        void bindAdmin(boolean init);

        void bindBan(boolean init);

        void bindBlack(boolean init);

        void bindDealApply();

        /**
         * blockSuccess takes an int code, while unBlockSuccess and the kick callbacks take
         * nothing.
         */
        void blockSuccess(int code);

        void unBlockSuccess();

        void kickSuccess();

        void kickOutRoomSuccess();

        /**
         * The view's dealInvite takes a long, but the presenter's dealInvite takes an int.
         */
        void dealInvite(long type);

        void dealMute(boolean dealMute);

        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void initUserInfo();

        void initVideoChatUserInfo();

        void reportUser();

        /**
         * kickMic, acceptMic and refuseMic each take an int type.
         */
        void kickMic(int type);

        void acceptMic(int type);

        void refuseMic(int type);

        boolean isOwn();

        boolean isSelf();

        void setFollow();

        /**
         * Overloaded: one form takes no arguments, and the other takes a follow message and an
         * explicit followStatus.
         */
        void setFollow(String followMsg, boolean followStatus);

        void dealAdmin(boolean admin);

        void dealInvite(int type);

        /**
         * Takes an int type together with a localMute flag.
         */
        void dealMute(int type, boolean localMute);

        void ban(boolean ban);

        void dealLocalMute();

        void blackUser(boolean black);

        boolean isAdmin();

        void setAdmin(boolean isAdmin);

        void setSelfMute(boolean selfMute);

        boolean isRoomOwn();

        void kickoutRoom();

        /**
         * uid is held as a String, while liveUid and roleType are ints.
         */
        void setUid(String uid);

        String getUid();

        void setRoleType(int roleType);

        int getRoleType();

        void setLiveUid(int liveUid);

        int getLiveUid();

        void startInviteObserver(int type);

        void setUserInOtherRoom(boolean userIn);

        boolean isUserInOtherRoom();

        /**
         * unBlockUser takes only a uid, while blockUser also takes an int type.
         */
        void unBlockUser(String uid);

        void blockUser(String uid, int type);
    }
}
