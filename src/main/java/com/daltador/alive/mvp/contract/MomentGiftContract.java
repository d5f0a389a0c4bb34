/*
 * Pairs a gift presenter with a view. The presenter is set up with a MomentInfo and exposes the
 * receiving user and the current IHPAccount. The view binds a gift list of any BaseModule subtype,
 * confirms a send and refreshes the user's own profile.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface MomentGiftContract {
    interface Presenter extends BasePresenter {
        void setMoment(MomentInfo moment);

        void getList();

        MomentInfo.UserBean getReceive();

        IHPAccount getAccount();

        void sendGift(int quantity, int videoId);
    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void bindList(T module);

        void onSendSuccess();

        void updateSelf(UserSelfModule module);
    }
}
