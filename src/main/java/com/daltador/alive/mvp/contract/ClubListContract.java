/*
 * Connects a club list screen to its presenter; each request method returns void, and its answer
 * arrives on a View callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ClubListContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void dealInfo(T module);

    <T extends BaseModule> void dealRecommend(T module);

    <T extends BaseModule> void dealFollow(T module, int clubId);

    /**
     * Gets the family check outcome as a separate code, message, family id and family type instead
     * of a BaseModule.
     */
    void checkFamily(int code, String message, int familyId, int familyType);

    void dealExitClub();
  }

  interface Presenter extends BasePresenter {
    void getRecommend();

    void followClub(boolean follow, int clubId, int type);

    void getInfo();

    void familyCheck();
  }
}
