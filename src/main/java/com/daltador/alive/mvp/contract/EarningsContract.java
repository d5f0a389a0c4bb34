/*
 * Pairs an earnings screen with its presenter. setAccount hands over an IHPAccount, and getSettle
 * is overloaded for a single date or for a begin and end range. The index given to getSettleDate
 * is also taken by bindSettleDate, along with a LiveSettleDateModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.UserEarningsStatisModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface EarningsContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void bindInfo(T module);
    /**
     * Receives the SelfBean nested in ExchangeAddModule rather than the whole module.
     */
    void updateSelf(ExchangeAddModule.SelfBean bean);

    void bindSettle(UserEarningsStatisModule module);

    void bindSettleDate(int index, LiveSettleDateModule module);

    void updateCertification();
  }

  interface Presenter extends BasePresenter {
    void getInfo();
    void setAccount(IHPAccount account);
    void getSettle(String date);
    void getSettle(String begin,String end);
    void getSettleDate(int index);

  }
}
