/*
 * Pairs a club search screen with paged results, recommendations and follow toggles.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubSearchContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void dealList(T module, LoadType type);

    <T extends BaseModule> void dealRecommend(T module);

    <T extends BaseModule> void dealFollow(T module, int position);
  }

  interface Presenter extends BasePresenter {
    void getList(LoadType type, String befofre);

    void getRecommend();

    /**
     * The result comes back through dealFollow with a position rather than the clubId sent here,
     * so the view can update that row.
     */
    void followClub(boolean follow, int clubId, int type);
  }
}
