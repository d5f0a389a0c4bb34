/*
 * The presenter pages a member list by LoadType and adds an admin, removes an admin or deletes,
 * each by room id and id. Each view bind callback for these actions receives only the int id.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomMemberListContract {

    interface Presenter extends BasePresenter {

        void getList(LoadType loadType);

        void addAdmin(int roomId, int id);

        void removeAdmin(int roomId, int id);

        void del(int roomId, int id);
    }

    interface View extends BaseView<Presenter> {

        void bindList(UserPartyMemberListModule list, LoadType loadType);

        void bindAddAdmin(int id);

        void bindRemoveAdmin(int id);

        void bindDel(int id);
    }
}
