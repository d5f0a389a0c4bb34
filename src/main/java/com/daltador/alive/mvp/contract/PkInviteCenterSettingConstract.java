/*
 * Declares a PK invite settings pair: settingInfos takes no arguments, setValue sends the two
 * flags pkEnableInvite and allowPkInvitePush, and the view binds a UserSelfModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PkInviteCenterSettingConstract {

    interface View extends BaseView<Presenter> {

        void bindInfo(UserSelfModule module);
    }

    interface Presenter extends BasePresenter {

        void settingInfos();

        void setValue(boolean pkEnableInvite, boolean allowPkInvitePush);
    }
}
