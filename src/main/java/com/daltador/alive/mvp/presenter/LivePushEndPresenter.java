/*
 * Holds the settlement data and audio-room flag given at construction and returns them unchanged
 * to the view through getData and isAudioRoom. It sends no requests, and its lifecycle hooks do
 * nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.mvp.contract.LivePushEndContract;

public class LivePushEndPresenter implements LivePushEndContract.Presenter {
    /**
     * Returned as the constructor received it; the presenter never reloads or alters it.
     */
    private LiveEndModule.SettleBean mSettle;
    private LivePushEndContract.View mView;
    private boolean mIsAudioRoom;

    public LivePushEndPresenter(LivePushEndContract.View view, LiveEndModule.SettleBean settle,boolean isAudioRoom) {
        mSettle = settle;
        mView = view;
        mIsAudioRoom = isAudioRoom;
        view.setPresenter(this);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public LiveEndModule.SettleBean getData() {
        return mSettle;
    }

    @Override
    public boolean isAudioRoom() {
        return mIsAudioRoom;
    }
}
