/*
 * Presenter for the system-message list that ties its lifecycle to the hosting component: it
 * registers itself with the view when built, opens a CompositeDisposable on ON_CREATE and clears
 * it on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.contract.MessageSystemContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MessageSystemPresenter implements MessageSystemContract.Presenter {

    private MessageSystemContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private final int PAGE_SIZE = 10;
    private int pageIndex;

    public MessageSystemPresenter(MessageSystemContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public List<MessageData> getList(LoadType loadType) {
        return new ArrayList<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Created here rather than in the constructor, so ON_CREATE has to reach subscribe before
        // unsubscribe runs, or the clear below meets a null field.
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
