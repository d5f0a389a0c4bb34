/*
 * Account deletion screen: bindSelf takes a UserSelfModule, and success and failure get separate
 * callbacks, deleteSuccess and deleteError.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DeleteAccountOnContract {
  interface View extends BaseView<Presenter> {
    void bindSelf(UserSelfModule module);

    void deleteSuccess();

    void deleteError();
  }

  interface Presenter extends BasePresenter {
    void getSelf();

    void cancelDelete();
  }
}
