/*
 * Pairs a Presenter that stores and returns a ChatGiftData through setData and getGiftData with a
 * View whose changePanel receives a user id string.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ChatGiftDialogContract {

    interface Presenter extends BasePresenter {

        void setData(ChatGiftData data);

        ChatGiftData getGiftData();
    }

    interface View extends BaseView<com.daltador.alive.mvp.contract.ChatGiftDialogContract.Presenter> {

        void changePanel(String userId);

    }
}
