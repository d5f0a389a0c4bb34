/*
 * Submits an attention request with a reason, answered by applySuccess or by applyError with a
 * message. The presenter also exposes an IHPAccount and a LiveAttentionInfo, which setAttention
 * can replace.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DialogAttentionContract {
  interface View extends BaseView<Presenter> {
    void applySuccess();

    void applyError(String error);
  }

  interface Presenter extends BasePresenter {
    void applyAttention(String reason);

    IHPAccount getAccount();

    LiveAttentionInfo getAttention();

    void setAttention(LiveAttentionInfo info);
  }
}
