/*
 * Defines a grade center pair whose presenter issues two loads with no arguments, getSelf and
 * getList, and whose view receives a UserSelfModule and a TaskAwardListModule through the matching
 * bind methods.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GradeCenterContract {

    interface Presenter extends BasePresenter {

        void getSelf();

        void getList();

    }

    interface View extends BaseView<Presenter> {

        void bindSelf(UserSelfModule module);

        void bindList(TaskAwardListModule module);

    }

}
