/*
 * Pairs one list request on the Presenter with one generic initList callback on the View that
 * accepts any BaseModule subtype. The concrete module type is fixed by the implementations.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomUserContributionItemContract {
    interface Presenter extends BasePresenter {
        void getList();
    }

    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void initList(T module);
    }
}
