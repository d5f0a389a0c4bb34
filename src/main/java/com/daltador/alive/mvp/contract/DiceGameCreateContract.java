/*
 * Sets up a dice game. The view binds a DiceGameConfigModule, and create takes a dice count, a
 * dice type, a long diamond amount and a bet type, with onCreateSuccess as its callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.DiceGameConfigModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DiceGameCreateContract {
  interface View extends BaseView<Presenter> {
    void bindConfig(DiceGameConfigModule module);
    void onCreateSuccess();
  }

  interface Presenter extends BasePresenter {
    void getConfig();
    void create(int diceCount,int diceType,long diamonds,int betType);
  }
}
