/*
 * Pages dice game history: getList takes a LoadType, and bindList receives a LoadType first, then
 * a DiceGameHistoryModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.DiceGameHistoryModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface DiceGameHistoryContract {
  interface View extends BaseView<Presenter> {

    void bindList(LoadType type, DiceGameHistoryModule module);
  }

  interface Presenter extends BasePresenter {
    void getList(LoadType type);
  }
}
