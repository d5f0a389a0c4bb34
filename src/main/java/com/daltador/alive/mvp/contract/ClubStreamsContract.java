/*
 * Pairs a club's streamer list with its presenter. Paged loads use a LoadType, and isSelf is the
 * only presenter method that returns a value, so the view can branch on it without waiting for a
 * callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubStreamsContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void dealStreams(T module, LoadType type);

    <T extends BaseModule> void dealApplyAll(T module);

    <T extends BaseModule> void dealClubSelf(T module);

    void updateValue(int type);
  }

  interface Presenter extends BasePresenter {
    void getClubStreams(LoadType type);

    void getClubSelf();

    void applyAll();

    boolean isSelf();
  }
}
