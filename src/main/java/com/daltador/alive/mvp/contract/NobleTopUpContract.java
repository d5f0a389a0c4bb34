/*
 * Pairs presenter add, which takes a noble id, a pay type string and ints named top and type, with
 * view bindAdd, which gets a UserNobleModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserNobleModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface NobleTopUpContract {
    interface View extends BaseView<Presenter> {
        void bindAdd(UserNobleModule bean, String payType, int type);
    }

    interface Presenter extends BasePresenter {

        void add(int nobleId, String payType, int top, int type);
    }
}
