/*
 * Presenter for the moment message list. It forwards every MessageMomentEvent that carries data
 * from the default EventBus to the view, and it serves pages of PAGE_SIZE messages cut from the
 * cached mMessageData list. subscribe, bound to ON_CREATE, creates the disposable container and
 * registers for events. unsubscribe, bound to ON_DESTROY, clears the container and unregisters.
 * While the cache is null, getList needs subscribe to have run first, because it adds its
 * subscription to that container.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.MessageMomentEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.MessageMomentContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageMomentPresenter implements MessageMomentContract.Presenter{
    private MessageMomentContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private final int PAGE_SIZE = 10;
    private int pageIndex;
    /**
     * Cache that pages are sliced from; whether it is null decides which branch getList takes.
     */
    private List<MessageData> mMessageData;

    public MessageMomentPresenter(MessageMomentContract.View view){
        mView = view;
        view.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(MessageMomentEvent event){
        // Unlike the live and notice presenters, no type filter applies here; every event with
        // data is added to the view.
        if (event.getData() == null) return;
        mView.add(event.getData());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getList(LoadType loadType) {
        // A null cache sends the request through an Rx Flowable subscribed on a new thread and
        // observed on the main thread; otherwise the page is built synchronously on the calling
        // thread.
        if(mMessageData==null){
            // The source emits nothing, so this subscriber is never called
            mCompositeDisposable.add(Flowable.create((FlowableEmitter<List<MessageData>> emitter) -> {
                    }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( item -> {
                        if (loadType == LoadType.TYPE_NONE){
                            pageIndex = 1;
                        }else {
                            pageIndex++;
                        }
                        List<MessageData> list = new ArrayList<>();
                        // Page n starts at (n - 1) * PAGE_SIZE, so page 3 starts at index 20.
                        int start = (pageIndex - 1) * PAGE_SIZE;
                        // A start at or past the list size binds an empty list instead of calling
                        // subList with an out-of-range index.
                        if (mMessageData.size() > 0 && mMessageData.size() > start) {
                            int end = start + PAGE_SIZE;
                            // The end is clamped to the list size: with 25 messages, page 3 takes
                            // indexes 20 to 24, which is 5 items.
                            list.addAll(mMessageData.subList(start, end > mMessageData.size() ? mMessageData.size() : end));
                        }
                        mView.bindList(list, loadType);
                    }, LogWriter::e));

        } else {
            // Same paging rules as the asynchronous branch, run directly on the calling thread.
            if (loadType == LoadType.TYPE_NONE){
                pageIndex = 1;
            }else {
                pageIndex++;
            }
            List<MessageData> list = new ArrayList<>();
            // With 10 messages, page 2 starts at 10, which equals the size, so the list bound to
            // the view stays empty.
            int start = (pageIndex - 1) * PAGE_SIZE;
            if (mMessageData.size() > 0 && mMessageData.size() > start) {
                int end = start + PAGE_SIZE;
                list.addAll(mMessageData.subList(start, end > mMessageData.size() ? mMessageData.size() : end));
            }
            mView.bindList(list, loadType);
        }
    }
}
