/*
 * Presenter for a club message list whose lifecycle hooks create a disposable container on
 * ON_CREATE and clear it on ON_DESTROY. Its list query returns a fresh empty list on every call,
 * whatever load type is passed.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.contract.MessageClubContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MessageClubPresenter implements MessageClubContract.Presenter
{
    private CompositeDisposable mCompositeDisposable;
    private MessageClubContract.View mView;
    private int pageIndex;
    private final int PAGE_SIZE = 10;

    /**
     * Hands itself to the view during construction, before the container exists.
     */
    public MessageClubPresenter(MessageClubContract.View view)
    {
        this.mView = view;
        this.mView.setPresenter(this);
    }
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        this.mCompositeDisposable.clear();
    }

    @Override
    public List<MessageData> getList(LoadType loadType) {
        // A new list is built per call, so a caller can modify the result without affecting what
        // later calls return.
        return new ArrayList<>();
    }

}
