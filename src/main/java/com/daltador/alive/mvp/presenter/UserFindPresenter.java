/*
 * Presenter for the user search screen, bound to the lifecycle. Its only data method returns an
 * empty history list, and its disposable container is created on ON_CREATE and cleared on
 * ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.realm.SearchTagData;
import com.daltador.alive.mvp.contract.UserFindContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class UserFindPresenter implements UserFindContract.Presenter {
    private UserFindContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    public UserFindPresenter(UserFindContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The container is created here, not in the constructor, so subscribe must run before
        // unsubscribe.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public List<SearchTagData> getHistoryKey() {
        // Returns a new empty list on each call, so callers get no stored search keys.
        return new ArrayList<>();
    }
}
