/*
 * Holds the gift list passed in at construction and returns that same list reference to the view
 * on request; its lifecycle hooks do nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.contract.EmojiEffectContract;

import java.util.List;

public class EmojiEffectPresenter implements EmojiEffectContract.Presenter {

    private List<ILiveGift> mGiftData;
    private EmojiEffectContract.View mView;

    public EmojiEffectPresenter(List<ILiveGift> giftData, EmojiEffectContract.View view) {
        mGiftData = giftData;
        mView = view;
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {

    }

    @Override
    public List<ILiveGift> getGiftData() {

        // Returns the stored reference itself, so changes the caller makes to the list are seen
        // here too.
        return mGiftData;
    }
}
