package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageList;
import com.daltador.alive.common.entities.event.ReadConversationEvent;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.entities.event.MessageListActionEvent;
import com.daltador.alive.entities.event.TeamStatusUpdateEvent;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.contract.MessageListContract;
import com.daltador.alive.mvp.presenter.MessageListPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityLiveNotice;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.chat_helper_view.SuitPopupWindow;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.MessageListSuitInfo;
import com.daltador.chat.entities.CustomerNoticeInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The chat tab: IM conversations with the notice rows (official, system, club, worth, activity,
 * interact, follow) above and below them, loaded by MessageListPresenter. type 0 (main tab and
 * ActivityMessageList) opens chats as activities; any other type (the message list dialog in a
 * live room) posts MessageListActionEvent so the hosting dialog opens them as child dialogs.
 */
public class FragmentMessageList extends HPLifecycleFragment implements
        MessageListContract.View,
        IClickObserver<MessageListModel> {
    public static final String TAG = "message_list_fragment";

    private AdapterMessageList mAdapter;
    private MessageListContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private View mViewLinkState;
    private SuitPopupWindow<MessageListSuitInfo> mSuitWindow;
    private int type;

    public static FragmentMessageList newInstance() {
        FragmentMessageList fragment = new FragmentMessageList();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static FragmentMessageList newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        FragmentMessageList fragment = new FragmentMessageList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initControls(View rootView) {
        mViewLinkState = rootView.findViewById(R.id.tvLinkState);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterMessageList();
        mAdapter.setClickObserver(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void init() {
        if (getArguments() != null)
            type = getArguments().getInt("Type", 0);
        // The presenter registers itself through setPresenter and follows this fragment's lifecycle.
        new MessageListPresenter(this, getAccount());
        mPresenter.initData();
    }

    @Override
    public void setPresenter(MessageListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindData(List<V2TIMConversation> conversations,
                         LiveNoticeList officialMessage,
                         LiveNoticeList systemMessage,
                         LiveNoticeList clubMessage,
                         LiveNoticeList worthMessage,
                         LiveNoticeList activityMessage,
                         LiveNoticeList interactMessage,
                         LiveNoticeList followMessage) {
        // The presenter passes the rows in its own order: official, system, club, worth, activity,
        // interact, follow; formatItem takes them in that order too.
        mAdapter.setNewData(MessageListModel.formatItem(conversations,
                officialMessage, systemMessage, clubMessage, worthMessage, activityMessage, interactMessage, followMessage,
                false));
    }

    @Override
    public void onNewContactLongClick(View v, MessageListModel model) {
        onLongClick(v, model);
    }

    @Override
    public void onNewContactClick(V2TIMConversation item) {
        openConversation(item);
    }

    @Override
    public void updateConversation(V2TIMConversation item) {
        int index = indexOf(item.getConversationID());
        if (index >= 0)
            mAdapter.updateItem(index, MessageListModel.formatItemNewContact(item));
        else
            mAdapter.addItem(MessageListModel.formatItemNewContact(item));
    }

    @Override
    public void deleteData(MessageListModel data) {
        if (data != null)
            mAdapter.remove(data);
    }

    @Override
    public void linkState(boolean link) {
        if (mViewLinkState != null)
            mViewLinkState.setVisibility(link ? View.GONE : View.VISIBLE);
        // Not signed in to IM yet: sign in, and the presenter loads the list afterwards.
        if (!link && mPresenter != null)
            mPresenter.loginIm();
    }

    @Override
    public void updateStatus(boolean loginIn) {
        if (mViewLinkState != null)
            mViewLinkState.setVisibility(loginIn ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateData(TeamStatusUpdateEvent event) {
        mPresenter.updateData();
    }

    @Override
    public void addNewConversations(List<V2TIMConversation> conversations) {
        for (V2TIMConversation conversation : conversations)
            updateConversation(conversation);
    }

    @Override
    public void deleteData(String accountId) {
        int index = indexOf(accountId);
        if (index >= 0)
            mAdapter.remove(index);
    }

    @Override
    public void updateProfile(NimUserInfoChangeEvent event) {
        SortedList<MessageListModel> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            V2TIMConversation contact = list.get(i).getContact();
            if (contact != null && TextUtils.equals(contact.getConversationID(), event.getUid())) {
                mAdapter.updateItem(i, list.get(i));
                break;
            }
        }
    }

    @Override
    public void updateStatus(V2TIMMessage message) {
        SortedList<MessageListModel> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            V2TIMConversation contact = list.get(i).getContact();
            if (contact != null && contact.getLastMessage() != null
                    && TextUtils.equals(contact.getLastMessage().getMsgID(), message.getMsgID())) {
                mAdapter.updateItem(i, list.get(i));
                break;
            }
        }
    }

    @Override
    public void updateData(CustomerNoticeInfo entity) {
        mAdapter.addItem(MessageListModel.formatItem(entity));
    }

    @Override
    public void updateData(LiveNoticeList listInfo) {
        if (listInfo == null)
            return;
        SortedList<MessageListModel> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            LiveNoticeList notice = list.get(i).getMessageData();
            if (notice != null && notice.getType() == listInfo.getType()) {
                if (listInfo.isEmpty()) {
                    mAdapter.remove(i);
                } else {
                    MessageListModel model = list.get(i);
                    model.setMessageData(listInfo);
                    model.setContact(listInfo.getContact());
                    mAdapter.updateItem(i, model);
                }
                return;
            }
        }
        // No row of this type yet: the presenter rebuilds the whole list.
        if (!listInfo.isEmpty())
            mPresenter.updateData();
    }

    @Override
    public void deleteDate(V2TIMConversation recent) {
        if (recent != null)
            deleteData(recent.getConversationID());
    }

    @Override
    public void updateData(ReadConversationEvent event) {
        if (event.getConversations() == null)
            return;
        for (V2TIMConversation conversation : event.getConversations())
            updateConversation(conversation);
    }

    private int indexOf(String conversationId) {
        SortedList<MessageListModel> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            V2TIMConversation contact = list.get(i).getContact();
            if (contact != null && TextUtils.equals(contact.getConversationID(), conversationId))
                return i;
        }
        return -1;
    }

    /**
     * Notice types as LiveNoticeList has them; the follow row (11) opens the follow page (4).
     */
    private void openNotice(LiveNoticeList notice) {
        int noticeType = notice.getType() == 11 ? 4 : notice.getType();
        if (type == 0) {
            startActivityWithTransition(context -> ActivityLiveNotice.createIntent(context, noticeType, notice.getTitle()));
        } else if (noticeType == 4) {
            EventBus.getDefault().post(new MessageListActionEvent(3, null));
        }
        if (notice.getContact() != null)
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(notice.getContact().getConversationID(), 0, 0, null);
    }

    private void openConversation(V2TIMConversation contact) {
        boolean c2c = contact.getType() == V2TIMConversation.V2TIM_C2C;
        if (type == 0) {
            if (c2c)
                startActivityWithTransition(context -> ActivityChatMessage.createIntent(context, contact.getUserID()));
            else
                startActivityWithTransition(context -> ActivityChatTeam.createIntent(context, contact.getConversationID()));
        } else {
            EventBus.getDefault().post(c2c
                    ? new MessageListActionEvent(2, contact.getUserID())
                    : new MessageListActionEvent(4, contact.getConversationID()));
        }
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(contact.getConversationID(), 0, 0, null);
    }

    @Override
    public void onClick(View view, MessageListModel model) {
        if (model.isAddFriends() || model.isNew()) {
            if (type != 0)
                EventBus.getDefault().post(new MessageListActionEvent(1, null));
            return;
        }
        if (model.getMessageData() != null) {
            openNotice(model.getMessageData());
            return;
        }
        V2TIMConversation contact = model.getContact();
        if (contact == null)
            return;
        if (view.getId() == R.id.imgAva && contact.getType() == V2TIMConversation.V2TIM_C2C) {
            if (type == 0)
                startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, contact.getUserID()));
            return;
        }
        openConversation(contact);
    }

    @Override
    public void onLongClick(View view, MessageListModel data) {
        if (data.getContact() == null || data.getMessageData() != null)
            return;
        if (mSuitWindow == null) {
            mSuitWindow = new SuitPopupWindow<>(view.getContext());
            mSuitWindow.setModal(true);
        }
        mSuitWindow.setItemData(mPresenter.getSuitMenu(data));
        mSuitWindow.setAnchorView(view);
        mSuitWindow.setOnItemClickListener((adapter, view1, position) -> {
            mSuitWindow.hide();
            // Menu position 0 deletes the conversation.
            if (position == 0) {
                mPresenter.delRecent(data.getContact());
                mAdapter.remove(data);
            }
        });
        mSuitWindow.show();
    }
}
