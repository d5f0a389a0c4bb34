/*
 * Presenter for the official-notice message list. While registered on the default EventBus, from
 * ON_CREATE to ON_DESTROY, it passes type 2 notices to the view on the main thread. It also keeps
 * a page counter for list loads. unsubscribe relies on subscribe having created the disposable
 * container first.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.LiveNoticeReceiveEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.contract.MessageNoticeContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageNoticePresenter implements MessageNoticeContract.Presenter {
    private MessageNoticeContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private final int PAGE_SIZE = 10;
    private int pageIndex;

    public MessageNoticePresenter(MessageNoticeContract.View view){
        mView = view;
        view.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(LiveNoticeReceiveEvent event){
        if (event.getData() == null) return;

        // Type 2 notices belong to this list; MessageLivePresenter takes type 1 from the same
        // event.
        if (event.getData().getType() == 2){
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
    public List<MessageData> getList(LoadType loadType) {
        // TYPE_NONE resets the counter to page 1; any other load type moves one page forward.
        if (loadType == LoadType.TYPE_NONE){
            pageIndex = 1;
        }else {
            pageIndex++;
        }
        return new ArrayList<>();
    }
}
