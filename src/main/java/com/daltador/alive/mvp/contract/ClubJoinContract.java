/*
 * Ties a club join screen to its presenter. getApply returns one FamilyBean and getJoin returns a
 * list of them, both directly, while the outcome of delClub reaches the view only through dealDel.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface ClubJoinContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void dealDel(T t);
  }

  interface Presenter extends BasePresenter {
    void delClub();
    UserSelfModule.SelfBean.FamilyBean getApply();
    List<UserSelfModule.SelfBean.FamilyBean> getJoin();
  }
}
