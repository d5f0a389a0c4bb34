/*
 * Drives a list of club applications under review. approve and decline each take an application id
 * and a row position, and the matching View callbacks take a position with their result, so a
 * single row can be updated without reloading the list; applyAll has its own callback,
 * dealApplyAll.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubReviewContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void dealList(T module, LoadType type);

    <T extends BaseModule> void dealApprove(T module,int position);

    <T extends BaseModule> void dealDecline(T module,int position);
    <T extends BaseModule> void dealApplyAll(T module);
  }

  interface Presenter extends BasePresenter {
    void getList(LoadType type);

    void approve(int applyId,int position);

    void decline(int applyId,int position);
    void applyAll();
  }
}
