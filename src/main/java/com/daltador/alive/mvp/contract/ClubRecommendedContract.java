/*
 * Joins a recommended club list to its presenter; loads carry a LoadType, and follow actions name
 * the club by id.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubRecommendedContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void dealRecommend(T module, LoadType type);

    <T extends BaseModule> void dealFollow(T module, int clubId);
  }

  interface Presenter extends BasePresenter {
    void getClubRecommend(LoadType type);

    /**
     * The follow flag chooses between follow and unfollow; dealFollow also takes a clubId, so the
     * view can tell which club a result belongs to.
     */
    void followClub(boolean follow, int clubId, int type);
  }
}
