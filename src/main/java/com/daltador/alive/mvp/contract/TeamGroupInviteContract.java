/*
 * Invite flow for a team group. The Presenter lists users, searches by key with a LoadType, and
 * sends an invite. The View gets the lists, the invite outcome and single added users.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface TeamGroupInviteContract {
    interface View extends BaseView<Presenter> {
        void bindList(List<VideoChatInfo.UserBean> userList);

        /**
         * Only the search path takes a LoadType; list() and bindList carry none.
         */
        void bindSearch(List<VideoChatInfo.UserBean> userList, LoadType loadType);

        void bindInvite(int inviteType, int invitePos);

        void addList(VideoChatInfo.UserBean data);
    }

    interface Presenter extends BasePresenter {
        void list();

        void search(String key, LoadType loadType);

        /**
         * isInvite is an int, not a boolean. bindInvite takes inviteType and invitePos but no
         * isInvite, so the View learns the type and the row but not the flag.
         */
        void invite(int inviteType, int isInvite, int invitePos);
    }
}
