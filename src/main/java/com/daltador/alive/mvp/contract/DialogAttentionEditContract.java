/*
 * Sends an edited attention reason through applyAttention; the view has only a success callback,
 * applySuccess.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DialogAttentionEditContract {
  interface View extends BaseView<Presenter> {
    void applySuccess();
  }

  interface Presenter extends BasePresenter {
    void applyAttention(String reason);
  }
}
