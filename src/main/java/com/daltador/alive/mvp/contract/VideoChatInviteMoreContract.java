/*
 * Connects a presenter and view for listing, searching and inviting users: results come back as
 * UserBean lists, search results carry the LoadType they were requested with, and an invite
 * reports back the uid and checkType it was sent with.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface VideoChatInviteMoreContract {
    interface Presenter extends BasePresenter {
        void list();

        void search(String query, LoadType type);

        void invite(int liveType, int userId, int checkType);
    }

    interface View extends BaseView<Presenter> {
        void bindList(List<VideoChatInfo.UserBean> beans);

        void bindSearch(List<VideoChatInfo.UserBean> beans, LoadType type);

        void addList(VideoChatInfo.UserBean bean);

        void bindInvite(int uid, int checkType);
    }
}
