/*
 * Presenter for the message home screen. initList supplies two fixed entries, official messages
 * and then live notices, both marked read. While it is registered on the default EventBus, it
 * routes incoming notices and read marks to the matching entry in the view. Type 1 events go to
 * index 1, type 2 events go to index 0, and any other type is ignored. subscribe, at ON_CREATE,
 * must run before unsubscribe, which clears the disposable container, asks the view to update its
 * dot and then unregisters.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.entities.event.LiveNoticeListMarkEvent;
import com.daltador.alive.entities.event.LiveNoticeReceiveEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.MessageContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagePresenter implements MessageContract.Presenter{
    private MessageContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    public MessagePresenter(MessageContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(LiveNoticeReceiveEvent event){
        if (event.getData() == null) return;

        // Type 1 updates index 1 and type 2 updates index 0, which are the positions of the
        // live-notice and official entries built by initList.
        switch (event.getData().getType()){
            case 1:
                mView.update(1, event.getData());
                break;
            case 2:
                mView.update(0, event.getData());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkRead(LiveNoticeListMarkEvent event){
        // Uses the same type-to-index mapping as onReceiveNotice; the second argument always marks
        // the entry as read.
        switch (event.getType()){
            case 1:
                mView.markRead(1, true);
                break;
            case 2:
                mView.markRead(0, true);
            default:
                break;
        }
    }

    /**
     * Lifecycle
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
        // The view is asked to update its dot during ON_DESTROY, before the presenter stops
        // receiving events.
        mView.updateDotEvent();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public List<LiveNoticeList> initList() {
        // Order matters: the index mapping in onReceiveNotice and onMarkRead expects the official
        // entry at 0 and live notices at 1.
        List<LiveNoticeList> list = new ArrayList<>();
        list.add(createOfficialMessage());
        list.add(createLiveRemind());
        return list;
    }

    private LiveNoticeList createOfficialMessage(){
        LiveNoticeList liveNoticeList = new LiveNoticeList();
        liveNoticeList.setTitle(ContextHelper.getString(R.string.official_message));
        liveNoticeList.setIcon(R.drawable.ic_message_notice);
        liveNoticeList.setIs_read(true);
        return liveNoticeList;
    }

    private LiveNoticeList createLiveRemind(){
        LiveNoticeList liveNoticeList = new LiveNoticeList();
        liveNoticeList.setTitle(ContextHelper.getString(R.string.live_notice));
        liveNoticeList.setIcon(R.drawable.ic_message_live);
        liveNoticeList.setIs_read(true);
        return liveNoticeList;
    }
}
