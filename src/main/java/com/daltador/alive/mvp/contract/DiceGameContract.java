/*
 * Empty contract: the View and Presenter have only what BaseView and BasePresenter declare.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DiceGameContract {
  interface View extends BaseView<Presenter> {

  }

  interface Presenter extends BasePresenter {
  }
}
