/*
 * Connects the notice screen to EventBus: between ON_CREATE and ON_DESTROY it receives
 * LiveNoticeChangeEvent and switches the view's panel, and markRead broadcasts a
 * LiveNoticeListMarkEvent whose code is chosen from the fragment tag.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.LiveNoticeChangeEvent;
import com.daltador.alive.entities.event.LiveNoticeListMarkEvent;
import com.daltador.alive.mvp.contract.LiveNoticeContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心
 */
public class LiveNoticePresenter implements LiveNoticeContract.Presenter {

    private LiveNoticeContract.View mView;

    public LiveNoticePresenter(LiveNoticeContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so
     * changePanel can touch views; events arrive only while the presenter is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(LiveNoticeChangeEvent event) {
        // 切换列表
        mView.changePanel(event.getTag());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps each known fragment tag to a code from 1 to 5, e.g. "message_moment_fragment" posts
     * code 3; any other tag posts nothing, and a null tag makes the String switch throw
     * NullPointerException.
     */
    @Override
    public void markRead(String tag) {
        switch (tag) {
            case "message_live_fragment":
                EventBus.getDefault().post(new LiveNoticeListMarkEvent(1));
                break;
            case "message_notice_fragment":
                EventBus.getDefault().post(new LiveNoticeListMarkEvent(2));
                break;
            case "message_moment_fragment":
                EventBus.getDefault().post(new LiveNoticeListMarkEvent(3));
                break;
            case "message_follow_fragment":
                EventBus.getDefault().post(new LiveNoticeListMarkEvent(4));
                break;
            case "message_help_fragment":
                EventBus.getDefault().post(new LiveNoticeListMarkEvent(5));
                break;
        }
    }
}
