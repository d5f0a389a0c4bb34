/*
 * Loads contribution tags into the view through initTag. getModule returns the presenter's
 * LiveModule directly, and hasOverAll passes the view a boolean.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ContributionContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void initTag(T module);
    void hasOverAll(boolean is);
  }

  interface Presenter extends BasePresenter {
    void loadTag();

    LiveModule getModule();
  }
}
