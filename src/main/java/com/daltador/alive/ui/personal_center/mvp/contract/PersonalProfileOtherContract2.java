/*
 * Declares a minimal view and presenter pair. The presenter has only getInfo, and the view only
 * bindInfo, which accepts any BaseModule subtype.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalProfileOtherContract2 {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindInfo(T entity);
    }

    interface Presenter extends BasePresenter {

        void getInfo();
    }
}
