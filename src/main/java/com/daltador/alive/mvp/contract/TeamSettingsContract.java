/*
 * Team settings screen. The Presenter loads team info and a paged member list, edits fields and
 * the cover, changes member rights, removes members or leaves, and exposes role checks. The View
 * has one bind method per action, most of them taking the target user id and new state.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface TeamSettingsContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindInfo(T module);

        <T extends BaseModule> void bindList(T module, LoadType loadType);

        void bindCover(TeamInfoModule module);

        void bindEdit(int type, String content);

        void bindBanPicture(int userId, boolean isBanPicture);

        void bindAdmin(int userId, boolean isAdmin);

        void bindBan(int userId, boolean isBan);

        void bindKickout(int userId);

        void bindExit();
    }

    interface Presenter extends BasePresenter {
        void getInfo();

        void getList(LoadType loadType);

        void updateCover();

        /**
         * edit carries isPublic and content, but bindEdit receives only type and content.
         */
        void edit(int type, boolean isPublic, String content);

        /**
         * banPicture, admin, ban and kickout take both teamId and userId, but their View callbacks
         * take only userId, so the View identifies the row by user.
         */
        void banPicture(int teamId, int userId, boolean isBanPicture);

        void admin(int teamId, int userId, boolean isAdmin);

        void ban(int teamId, int userId, boolean isBan);

        void kickout(int teamId, int userId);

        void exit();

        /**
         * Returns the team InfoBean directly for sharing. isTeamOwn, isTeamManager and isTeamLive
         * below are synchronous checks.
         */
        TeamInfoModule.InfoBean getShareData();

        boolean isTeamOwn();

        boolean isTeamManager();

        boolean isTeamLive();
    }
}
