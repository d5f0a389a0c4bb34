/*
 * Pairs the argument-free loadTag with a view whose generic initTag accepts any BaseModule
 * subtype.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RankContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void initTag(T module);
    }

    interface Presenter extends BasePresenter {

        void loadTag();
    }
}
