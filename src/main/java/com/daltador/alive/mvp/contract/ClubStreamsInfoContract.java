/*
 * Shows a club's stream info for a chosen date. getInfo takes a date string and a LoadType, and
 * getSettleDate takes an index that bindSettleDate also takes, next to its LiveSettleDateModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubStreamsInfoContract {

  interface View extends BaseView<Presenter>{
    <T extends BaseModule> void dealInfo(T module, LoadType type);
    void bindSettleDate(int index,LiveSettleDateModule module);
  }

  interface Presenter extends BasePresenter{
    void getInfo(String date, LoadType type);
    void getSettleDate(int index);
    String []getArray();
  }
}
