/*
 * giftNotify carries no data, so any gift list the View shows has to be read from the Presenter's
 * getGiftData as ILiveGift items.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface ChatGiftItemContract {

    interface Presenter extends com.daltador.alive.mvp.BasePresenter {

        List<ILiveGift> getGiftData();

    }

    interface View extends BaseView<com.daltador.alive.mvp.contract.ChatGiftItemContract.Presenter> {

        void giftNotify();

    }
}
