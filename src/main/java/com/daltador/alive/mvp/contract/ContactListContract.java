/*
 * Contact list contract: the presenter exposes getSelf, and the view gets page changes as a String
 * type.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ContactListContract {
  interface View extends BaseView<Presenter> {
    void dealPageChange(String type);
  }

  interface Presenter extends BasePresenter {
    void getSelf();
  }
}
