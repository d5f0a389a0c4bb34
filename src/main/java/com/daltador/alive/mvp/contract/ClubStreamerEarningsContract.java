/*
 * Loads streamer settlements in pages: the presenter takes a LoadType, and the view receives a
 * LiveSettleLastModule together with a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubStreamerEarningsContract {
  interface View extends BaseView<Presenter> {
    void bindSettle(LiveSettleLastModule module, LoadType type);
  }

  interface Presenter extends BasePresenter {
    void getSettle(LoadType type);
  }
}
