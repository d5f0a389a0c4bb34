/*
 * Presents a help-message list that is filled from live notice events on the event bus, forwarding
 * only four notice types to the view. ON_CREATE creates the disposable container and registers on
 * the bus, and ON_DESTROY clears it and unregisters. Notices therefore arrive only between those
 * two hooks. getList moves the page counter but always returns a new empty list.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.LiveNoticeReceiveEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.contract.MessageHelpContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageHelpPresenter implements MessageHelpContract.Presenter
{
    private CompositeDisposable mCompositeDisposable;
    private MessageHelpContract.View mView;
    private int pageIndex;
    private final int PAGE_SIZE = 10;

    public MessageHelpPresenter(MessageHelpContract.View view)
    {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    /**
     * Runs on the main thread, so the view can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(LiveNoticeReceiveEvent event)
    {
        // Events without data are ignored before their type is read.
        if (event.getData() == null)
        {
            return;
        }

        // only these notice types are added to this list
        switch (event.getData().getType())
        {
            case 101:
            case 102:
            case 103:
            case 105:
                mView.add(event.getData());
                break;
            // Every other type is dropped without reaching the view.
            default:
                break;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        this.mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        this.mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public List<MessageData> getList(LoadType loadType) {
        // TYPE_NONE resets to page one and any other load type advances a page, even though the
        // returned list is empty either way.
        if (loadType == LoadType.TYPE_NONE)
        {
            pageIndex = 1;
        }else
        {
            pageIndex++;
        }

        return new ArrayList<>();
    }
}
