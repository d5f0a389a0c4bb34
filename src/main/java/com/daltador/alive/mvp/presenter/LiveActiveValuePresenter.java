package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.mvp.contract.LiveActiveValueContract;

/**
 * Holds the heat value data passed in by the caller and hands it to the view. It makes no network
 * calls.
 */
public class LiveActiveValuePresenter implements LiveActiveValueContract.Presenter {

    private LiveActiveValueContract.View mView;
    private ChatRoomData.LiveHeatsBean mRankData;

    public LiveActiveValuePresenter(LiveActiveValueContract.View view, ChatRoomData.LiveHeatsBean rankData) {
        mView = view;
        mRankData = rankData;
        mView.setPresenter(this);
    }

    @Override
    public ChatRoomData.LiveHeatsBean getRankData() {
        return mRankData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {

    }
}
