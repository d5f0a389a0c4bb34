/*
 * Keeps a conversation list view in step with the Tencent IM SDK. initData loads the full list
 * once through IMHelp, and after that a conversation listener pushes new and changed conversations
 * to updateData. A YunLoginEvent of type 1 retries the initial load, and profile changes from
 * EventBus go straight to the view. Deleting a conversation first announces it on EventBus and
 * then asks IMHelp to delete it. The listener and the EventBus registration are set up on
 * ON_CREATE and removed on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.common.retrofit.YunLoginEvent;
import com.daltador.alive.entities.event.NewContactDelEvent;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.contract.NewContactContract;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.MessageListSuitInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewContactPresenter implements NewContactContract.Presenter {

    private NewContactContract.View mView;
    /**
     * Menu entries built on first use from a string array and then shared by every call.
     */
    private List<MessageListSuitInfo> mSuitList;

    /**
     * Set only after the first list load succeeds, so a failed load can be retried while a list
     * that has already loaded is not fetched again.
     */
    private boolean init = false;

    public NewContactPresenter(NewContactContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    private V2TIMConversationListener conversationListener;

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        // Drops any listener left from an earlier subscribe, so a repeated ON_CREATE does not
        // leave two listeners each updating the view.
        removeConversationListener();
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                mView.updateData(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                mView.updateData(conversationList);
            }
        };

        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        removeConversationListener();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

        if (init)
            return;

        IMHelp.getInstance().getConversationList(new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // IMHelp hands the list over as a plain Object, so this cast is unchecked.
                List<V2TIMConversation> list = (List<V2TIMConversation>)result;
                init = true;
                mView.bindData(list);
            }

            @Override
            public void onFailed(int code) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYunLoginReceive(YunLoginEvent event) {
        // Only type 1 triggers a load, and initData itself returns early once a load has
        // succeeded.
        if (event.getType() != 1) return;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileChange(NimUserInfoChangeEvent event) {
        mView.updateProfile(event);
    }


    @Override
    public void delRecent(V2TIMConversation recent) {
        // Posted before the IM deletion call, so EventBus subscribers hear of the removal whatever
        // the deletion's outcome.
        EventBus.getDefault().post(new NewContactDelEvent(recent));
        IMHelp.getInstance().deleteConversation(recent.getConversationID());
    }

    @Override
    public List<MessageListSuitInfo> getSuitMenu(MessageListModel model) {
        // The model argument is not consulted. Every call returns the same list instance, so a
        // change one caller makes is seen by all later callers.
        if (mSuitList == null) {
            mSuitList = new ArrayList<>();
            for (String title:
            ContextHelper.getStringArray(R.array.message_list_item_action_menu)) {
                MessageListSuitInfo messageListSuitInfo = new MessageListSuitInfo();
                messageListSuitInfo.setTitle(title);
                mSuitList.add(messageListSuitInfo);
            }
        }

        return mSuitList;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    private void removeConversationListener() {
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
    }
}
