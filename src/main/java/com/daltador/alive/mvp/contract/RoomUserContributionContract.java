/*
 * Lets a contribution View read the room's RoomModule from its Presenter and trigger loadTag;
 * initTag is the View's callback for a tag module.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomUserContributionContract {
    interface Presenter extends BasePresenter {
        RoomModule getModule();

        void loadTag();
    }

    /**
     * Generic over BaseModule, so any module subtype can be passed without a cast at the call
     * site.
     */
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void initTag(T module);
    }
}
