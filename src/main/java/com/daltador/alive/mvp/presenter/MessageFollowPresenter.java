/*
 * Pages a followed-message list ten items at a time from a cached list of message data, and pushes
 * single new items to the view as follow events arrive on the event bus. ON_CREATE creates the
 * disposable container and registers on the bus; ON_DESTROY clears the container and unregisters.
 * Events therefore reach the view only between those two hooks. getList either slices the cache
 * directly or, with no cache yet, waits on an asynchronous source and slices inside its result
 * callback. Both paths follow the same paging rules.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.MessageFollowEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.MessageFollowContract;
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

public class MessageFollowPresenter implements MessageFollowContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private MessageFollowContract.View mView;
    private int pageIndex;
    private final int PAGE_SIZE = 10;
    private List<MessageData> mMessageData;

    public MessageFollowPresenter(MessageFollowContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    /**
     * Delivered on the main thread, so the view can be updated directly; events without data are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(MessageFollowEvent event)
    {
        if (event.getData() == null)
        {
            return;
        }

        mView.add(event.getData());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        this.mCompositeDisposable = new CompositeDisposable();
        // Registration comes after the container is created and lasts only until ON_DESTROY.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        this.mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getList(LoadType loadType)
    {
        // With no cached data, the work is deferred into a Flowable whose result callback runs on
        // the main thread; DROP discards emissions the downstream cannot keep up with, and errors
        // go to the log writer.
        if (this.mMessageData == null)
        {
            // the source emits nothing yet
            mCompositeDisposable.add(Flowable.create((FlowableEmitter<List<MessageData>> flowableEmitter) -> {
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // TYPE_NONE restarts at page one; any other load type advances to the next
                        // page.
                        if (loadType == LoadType.TYPE_NONE)
                        {
                            pageIndex = 1;
                        }else
                        {
                            pageIndex++;
                        }

                        List<MessageData> resultData = new ArrayList<>();

                        // Page n starts at index (n-1)*10; page 3, for example, starts at index
                        // 20.
                        int needFromIndex = (pageIndex - 1) * PAGE_SIZE;

                        if (this.mMessageData.size() > 0 && this.mMessageData.size() > needFromIndex)
                        {
                            int next = needFromIndex + PAGE_SIZE;
                            // The end index is capped at the list size. With 25 items, page 3
                            // takes indexes 20 to 24, while page 4 starts at 30, fails the size
                            // check and yields an empty page.
                            resultData.addAll(this.mMessageData.subList(needFromIndex,next > this.mMessageData.size() ? this.mMessageData.size() : next));
                        }
                        // The view is called even when the page is empty, together with the load
                        // type that was requested.
                        mView.bindList(resultData,loadType);
                    }, LogWriter::e));
        }else
        {
            // Same paging as the deferred branch, but it runs synchronously on the caller's
            // thread.
            if (loadType == LoadType.TYPE_NONE)
            {
                pageIndex = 1;
            }else
            {
                pageIndex++;
            }

            List<MessageData> resultData = new ArrayList<>();

            int needFromIndex = (pageIndex - 1) * PAGE_SIZE;

            if (this.mMessageData.size() > 0 && this.mMessageData.size() > needFromIndex)
            {
                int next = needFromIndex + PAGE_SIZE;
                resultData.addAll( this.mMessageData.subList(needFromIndex,next > this.mMessageData.size() ? this.mMessageData.size() : next));
            }
            mView.bindList(resultData,loadType);
        }
    }
}
