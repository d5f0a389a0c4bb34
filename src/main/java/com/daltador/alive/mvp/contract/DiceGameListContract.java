/*
 * Creates a dice game from a count, type, diamond amount and bet type, reporting through
 * onCreateSuccess.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DiceGameListContract {
  interface View extends BaseView<Presenter> {
    void onCreateSuccess();
  }

  interface Presenter extends BasePresenter {
    void create(int diceCount,int diceType,long diamonds,int betType);
  }
}
