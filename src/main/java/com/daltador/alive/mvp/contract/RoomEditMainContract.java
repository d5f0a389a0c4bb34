/*
 * The presenter offers a parameterless fetch and save; the view binds whatever BaseModule subtype
 * it is given and gets separate error and success callbacks.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomEditMainContract {

    interface Presenter extends BasePresenter {
        void getInfo();

        void editSave();
    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void bindInfo(T entity);

        void onError();

        void editSuccess();
    }
}
