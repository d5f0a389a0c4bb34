/*
 * A presenter-run timer whose value the view receives as a long through dealTimer.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ClubPolicyContract {
  interface View extends BaseView<Presenter> {
    void dealTimer(long second);
  }

  interface Presenter extends BasePresenter {
    void startTimer();
  }
}
