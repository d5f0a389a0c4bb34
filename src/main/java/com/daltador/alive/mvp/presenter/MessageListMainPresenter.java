/*
 * Routes list actions received on the event bus to navigation calls on the view. Registration on
 * the default bus starts at ON_CREATE and ends at ON_DESTROY, so actions posted outside that
 * window never reach this presenter.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.MessageListActionEvent;
import com.daltador.alive.mvp.contract.MessageListMainContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListMainPresenter implements MessageListMainContract.Presenter
{
    private MessageListMainContract.View mView;

    public MessageListMainPresenter(MessageListMainContract.View view)
    {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    /**
     * Delivered on the main thread, so navigation calls on the view happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListActionReceive(MessageListActionEvent event)
    {
        // Type 1 opens a new chat, 2 a chat with the event's uid, 3 the follow screen and 4 a team
        // with the event's uid; any other type does nothing.
        switch (event.getType())
        {
            case 1:
                this.mView.openNewChat();
                break;
            case 2:
                this.mView.openChat(event.getUid());
                break;
            case 3:
                this.mView.openFollow();
                break;
            case 4:
                this.mView.openTeam(event.getUid());
                break;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
