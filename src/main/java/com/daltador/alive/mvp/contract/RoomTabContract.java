/*
 * The presenter loads tags with no arguments; the view receives them as any BaseModule subtype
 * through initTag, or gets onError.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomTabContract {

    interface Presenter extends BasePresenter {

        void loadTag();
    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void initTag(T entity);

        void onError();
    }
}
