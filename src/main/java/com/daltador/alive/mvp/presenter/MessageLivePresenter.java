/*
 * Presenter for the live-notice message list. Between the ON_CREATE and ON_DESTROY lifecycle
 * callbacks it is registered on the default EventBus, and it forwards received notices of type 1
 * to the view on the main thread. It also keeps a page counter for list requests. subscribe must
 * run before unsubscribe, because unsubscribe clears the disposable container that subscribe
 * creates.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.LiveNoticeReceiveEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.contract.MessageLiveContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageLivePresenter implements MessageLiveContract.Presenter{
    private MessageLiveContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private final int PAGE_SIZE = 10;
    private int pageIndex;

    public MessageLivePresenter(MessageLiveContract.View view){
        mView = view;
        view.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(LiveNoticeReceiveEvent event){
            // Events without data are dropped here, before getType() would be called on a null
            // value.
            if (event.getData() == null) return;

            // Only type 1 notices belong in this list; MessageNoticePresenter takes type 2 from
            // the same event.
            if (event.getData().getType() == 1){
                mView.add(event.getData());
            }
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
    public List<MessageData> getList(LoadType loadType){
            // TYPE_NONE restarts at page 1 and any other load type moves one page forward, so
            // successive load-more calls give 2, 3, 4.
            if (loadType == LoadType.TYPE_NONE){
                pageIndex = 1;
            }else {
                pageIndex++;
            }
            return new ArrayList<>();
    }
}
