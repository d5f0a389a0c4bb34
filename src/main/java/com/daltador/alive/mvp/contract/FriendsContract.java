/*
 * Pages a friends list: getFriends takes a LoadType, and dealFriends receives the result as a
 * BaseModule subtype plus a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface FriendsContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void dealFriends(T module, LoadType type);
  }

  interface Presenter extends BasePresenter {
    void getFriends(LoadType type);

  }
}
