package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.UpdateTaskCountEvent;
import com.daltador.alive.mvp.contract.LiveActionContract;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the live action panel's badges current: the unread chat total from the IM conversation
 * manager and the task count from the event bus, while the owner is between create and destroy.
 */
public class LiveActionPresenter implements LiveActionContract.Presenter {

    private LiveActionContract.View mView;
    private V2TIMConversationListener mConversationListener;

    public LiveActionPresenter(LiveActionContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    /**
     * Runs on the main thread so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTaskCount(UpdateTaskCountEvent event) {
        mView.updateTaskCount(event.getCount());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);

        // The badge is filled once now and then follows the SDK's total count changes; an error
        // leaves it as it is.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                mView.updateChatCount(count.intValue());
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        mConversationListener = new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                mView.updateChatCount((int) totalUnreadCount);
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        if (mConversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
            mConversationListener = null;
        }
    }
}
