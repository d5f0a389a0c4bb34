/*
 * Emoji effect panel: the view adds nothing to BaseView, and the presenter returns its gift list
 * as ILiveGift items directly.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface EmojiEffectContract {
  interface View extends BaseView<Presenter> {

  }

  interface Presenter extends BasePresenter {
    List<ILiveGift> getGiftData();
  }
}
