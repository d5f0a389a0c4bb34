/*
 * Fills one contribution list. The view has a single callback, initList, for the two request
 * methods getList and getList2, and getModuleData returns a LiveRankListModule directly.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ContributionItemContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void initList(T module);
  }

  interface Presenter extends BasePresenter {
    void getList();
    void getList2();

    LiveRankListModule getModuleData();
  }
}
