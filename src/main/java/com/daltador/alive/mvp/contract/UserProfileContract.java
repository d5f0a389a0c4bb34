/*
 * The Presenter loads profile info and videos, and blocks, unblocks or follows a user by string
 * id. The View binds the info and video list, receives block, unblock and follow outcomes, and has
 * edit and online-change hooks.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface UserProfileContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindInfo(T moduleBase);

        void bindVideoList(VideoListModule module);

        void blockSuccess(int type);

        void unBlockSuccess();

        void followerSuccess();

        void updateFollower(boolean isFollower);

        void goEdit();

        void onlineChange();
    }

    interface Presenter extends BasePresenter {
        void getInfo();

        void getVideoList();

        /**
         * block is an int. blockSuccess receives an int type while unBlockSuccess receives
         * nothing, so only the block path tells the View which kind applied.
         */
        void blockUser(String id, int block);

        /**
         * setFollow takes the new state. On the View side, followerSuccess takes no arguments
         * while updateFollower takes a boolean.
         */
        void setFollow(String id, boolean isFollow);

        void unBlockUser(String id);
    }
}
