/*
 * Presenter loads self data and a list for a rank item, each keyed by an int type; the view
 * receives them through bindSelf and initList, and has a separate onError callback that carries no
 * details.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GradeRankItemContract {

    interface Presenter extends BasePresenter {

        void getSelf(int type);

        void getList(int type);

    }

    interface View extends BaseView<Presenter> {

        void onError();

        void bindSelf(UserSelfModule module);

        <T extends BaseModule> void initList(T module);

    }

}
