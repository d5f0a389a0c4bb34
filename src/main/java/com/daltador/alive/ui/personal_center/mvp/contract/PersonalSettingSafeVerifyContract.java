/*
 * Declares an empty view and presenter pair that adds nothing to BaseView or BasePresenter.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalSettingSafeVerifyContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
