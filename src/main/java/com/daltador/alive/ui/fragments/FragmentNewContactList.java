/*
 * A conversation list for Tencent IM (V2TIM), held in an AdapterMessageList backed by a
 * SortedList. The presenter is injected through setPresenter and watches this fragment's
 * lifecycle; init then asks it to load, and it pushes whole lists or single changes through the
 * bindData, updateData, updateStatus and updateProfile callbacks. The Type argument (0, 1 or 2)
 * switches clicks between opening activities directly and posting NewContactActionEvent for a host
 * screen. Long presses and the action menu offer deleting one conversation, marking all as read,
 * and removing all conversations, each delete behind a shared confirmation dialog.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageList;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.NewContactActionEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.contract.NewContactContract;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.chat_helper_view.SuitPopupWindow;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.MessageListSuitInfo;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.chat.helpers.MessageReadUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentNewContactList extends HPLifecycleFragment implements
        NewContactContract.View,
        IClickObserver<MessageListModel>,
        View.OnClickListener {
    public static final String TAG = "new_contact_list_fragment";

    private AdapterMessageList mAdapter;
    private NewContactContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    /**
     * Holds at most one alert at a time; the dismiss listener clears it so the next showDialog can
     * open a new one.
     */
    private DialogContainer _dialog;
    /**
     * Created lazily on the first long press and reused afterwards, with only its items and anchor
     * replaced.
     */
    private SuitPopupWindow<MessageListSuitInfo> mSuitWindow;
    /**
     * 0 is used when no Type argument is given; 1 and 2 route clicks through EventBus, and 2 also
     * ignores avatar taps.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_contact_list;
    }

    @Override
    protected void initControls(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.new_chats));
        rootView.findViewById(R.id.viewBack).setOnClickListener(this);
        rootView.findViewById(R.id.ivAction).setOnClickListener(this);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterMessageList();
        mAdapter.setClickObserver(this);
        mRecyclerView.setAdapter(mAdapter);
    }
    /**
     * No Type is stored here, so init reads the default and the fragment behaves as type 0.
     */
    public static FragmentNewContactList newInstance() {
        Bundle args = new Bundle();

        FragmentNewContactList fragment = new FragmentNewContactList();
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentNewContactList newInstance(int type) {
        Bundle args = new Bundle();

        FragmentNewContactList fragment = new FragmentNewContactList();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type", 0);
        }
        // setPresenter must have been called before init, otherwise mPresenter is still null here.
        mPresenter.initData();
    }

    @Override
    public void setPresenter(NewContactContract.Presenter presenter) {
        mPresenter = presenter;
        // As a lifecycle observer the presenter can follow this fragment's start and stop without
        // extra calls.
        this.getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindData(List<V2TIMConversation> data) {
        // The initial list is added as given, with none of the filtering that updateData applies.
        mAdapter.addAll(MessageListModel.formatItem(data));
        updateBadgerCount();
    }



    @Override
    public void updateData(List<V2TIMConversation> data) {
        // Each incoming conversation is matched by conversation ID. For example, a known ID is
        // replaced in place, or removed if its user ID is the signed-in user's own; an unknown ID
        // is added. Conversations with ID "1" or with tag 16 set are skipped.
        for (V2TIMConversation item : data) {
            if (!TextUtils.isEmpty(item.getConversationID())
                    && item.getConversationID().equals("1")){
                continue;
            }
            if (MessageReadUtil.isTagSet(item, 16L)) {
                continue;
            }
            // The list is searched linearly for each incoming item; the break after a removal
            // keeps the loop from reading shifted indices.
            SortedList<MessageListModel> msgList = mAdapter.getData();
            boolean insert = true;
            for (int i = 0; i < msgList.size(); i++) {
                /** 更新item */
                if (msgList.get(i).getContact().getConversationID().equals(item.getConversationID())) {
                    insert = false;
                    if (!TextUtils.isEmpty(item.getUserID())
                            && item.getUserID().equals(getAccount().getProfile().getUserID())) {
                        mAdapter.remove(msgList.get(i));
                    } else {
                        mAdapter.updateItem(i, MessageListModel.formatItemNewContact(item));
                    }
                    break;
                }
            }
            /** 插入item */
            if (insert) {
                mAdapter.addItem(MessageListModel.formatItemNewContact(item));
            }
        }
        updateBadgerCount();
    }

    private void updateBadgerCount() {
    }

    @Override
    public void updateStatus(V2TIMMessage message) {
        // Messages whose user ID is "1" are ignored, the same ID that updateData skips as a
        // conversation.
        if (!TextUtils.isEmpty(message.getUserID())
                && message.getUserID().equals("1")){
            return;
        }
        SortedList<MessageListModel> msgList = mAdapter.getData();
        // Finds the first row whose last message has this message's ID and rebinds it with its own
        // model, which refreshes how it shows that message's state.
        for (int i = 0; i < msgList.size(); i++) {
            if (msgList.get(i).getContact() != null && msgList.get(i).getContact().getLastMessage() != null) {
                if (TextUtils.equals(msgList.get(i).getContact().getLastMessage().getMsgID(), message.getMsgID())) {
                    mAdapter.updateItem(i, msgList.get(i));
                    break;
                }
            }
        }
        updateBadgerCount();
    }

    @Override
    public void updateProfile(NimUserInfoChangeEvent event) {
        // The event's uid is compared with each row's conversation ID, and only the first match is
        // rebound so it can show the changed profile.
        SortedList<MessageListModel> msgList = mAdapter.getData();
        for (int i = 0; i < msgList.size(); i++) {
            if (TextUtils.equals(msgList.get(i).getContact().getConversationID(), event.getUid())) {
                mAdapter.updateItem(i, msgList.get(i));
                break;
            }
        }
    }


    /**
     * The dialog is attached to the application's current activity rather than this fragment's;
     * nothing happens if a dialog is already open or no activity is current.
     */
    private void showDialog(String title, String content, String positiveButton, DialogInterface.OnClickListener accept, String negativeButton, DialogInterface.OnClickListener deny) {
        Activity curActivity = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && curActivity != null) {
            _dialog = Dialogs
                    .showAlertDialog(curActivity,
                            title, content,
                            positiveButton,
                            accept,
                            null, null,
                            negativeButton, deny);
            _dialog.setOnDismissListener(dialog -> _dialog = null);
        }
    }

    @Override
    public void onClick(View view, MessageListModel model) {
        // Avatar taps open the other user's profile in every mode except type 2.
        if (view.getId() == R.id.imgAva) {
            if (type != 2){
                startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, model.getContact().getUserID()));
            }
        } else {
            /**  新聊天 */
            if (type == 0) {
                // One-to-one conversations open the chat by user ID and group conversations by
                // group ID; the unread count is cleared after the chat is opened.
                if (model.getContact().getType() == V2TIMConversation.V2TIM_C2C) {
                    startActivityWithTransition(context -> ActivityChatMessage.createIntent(context, model.getContact().getUserID()));
                } else {
                    startActivityWithTransition(context -> ActivityChatMessage.createIntent(context, model.getContact().getGroupID()));
                }
                /**  初始化消息未读状态 */
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(model.getContact().getConversationID(), 0, 0, null);
            } else if (type == 1 || type == 2) {
                // Modes 1 and 2 post action 1 with the same user-or-group ID choice, so a host
                // screen decides what to open.
                if (model.getContact().getType() == V2TIMConversation.V2TIM_C2C) {
                    EventBus.getDefault().post(new NewContactActionEvent(1, model.getContact().getUserID()));
                } else {
                    EventBus.getDefault().post(new NewContactActionEvent(1, model.getContact().getGroupID()));
                }
                /**  初始化消息未读状态 */
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(model.getContact().getConversationID(), 0, 0, null);
            }
        }
    }

    @Override
    public void onLongClick(View view, MessageListModel data) {
        // Modal makes the popup take touches until it is dismissed.
        if (mSuitWindow == null) {
            mSuitWindow = new SuitPopupWindow<>(view.getContext());
            mSuitWindow.setModal(true);
        }
        List<MessageListSuitInfo> menu = mPresenter.getSuitMenu(data);
        mSuitWindow.setItemData(menu);
        mSuitWindow.setAnchorView(view);
        // The popup is hidden before anything runs; only position 0, delete, is handled, and the
        // row is removed locally right after the presenter is asked to delete it.
        mSuitWindow.setOnItemClickListener((adapter, view1, position) -> {
            mSuitWindow.hide();
            switch (position) {
                case 0:
                    showDialog(null,
                            String.format(ContextHelper.getString(R.string.delete_confirmation), ContextHelper.getString(R.string.message)),
                            ContextHelper.getString(R.string.yes),
                            (dialog, which) -> {
                                mPresenter.delRecent(data.getContact());
                                mAdapter.remove(data);
                                updateBadgerCount();
                            }, ContextHelper.getString(R.string.no), null);
                    break;
            }
        });
        mSuitWindow.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            // Type 0 closes its own activity with the exit transition; types 1 and 2 post action 2
            // and leave closing to the host.
            if (type == 0){
                if (getActivity() != null)
                    ActivityCompat.finishAfterTransition(getActivity());
            }else if(type == 1 || type == 2){
                EventBus.getDefault().post(new NewContactActionEvent(2));
            }
        } else if (id == R.id.ivAction) {
            View.OnClickListener clickListener = action -> {
                cancelMenuDialog();
                /**  全部已读 */
                if (action.getId() == R.id.itemIgnoreAllMassages) {
                    // Clears the unread count of every listed conversation and rebinds each row so
                    // its unread badge updates without waiting for a server callback.
                    SortedList<MessageListModel> msgList = mAdapter.getData();
                    for (int i = 0; i < msgList.size(); i++) {
                        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(msgList.get(i).getContact().getConversationID(), 0, 0, null);
                        mAdapter.updateItem(i, msgList.get(i));
                    }
                } else if (action.getId() == R.id.itemArchiveAll) {
                    /**  归档聊天 */
                    showDialog(null,
                            String.format(ContextHelper.getString(R.string.confirmation_format), ContextHelper.getString(R.string.remove_all_chats)),
                            ContextHelper.getString(R.string.yes),
                            (dialog, which) -> {
                                SortedList<MessageListModel> msgList = mAdapter.getData();
                                // Iterates from the end because each removal shrinks the
                                // SortedList; a forward loop would skip the row that slides into
                                // the removed index.
                                for (int i = msgList.size() - 1; i >= 0; i--) {
                                    mPresenter.delRecent(msgList.get(i).getContact());
                                    mAdapter.remove(msgList.get(i));
                                }
                            }, ContextHelper.getString(R.string.no), null);
                }
            };
            // The menu is inflated with no parent; its listener closes the menu dialog before
            // running the chosen action.
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_new_contact_menu, null, false);
            MenuUtil.bindItem(contentView, R.id.itemIgnoreAllMassages, EMenuAction.CHAT_ACTION_CLEAR_UNREAD, R.string.ignore_all_messages, clickListener);
            MenuUtil.bindItem(contentView, R.id.itemArchiveAll, EMenuAction.CHAT_ACTION_DELETE_ALL, R.string.remove_all_chats, clickListener);
            this.showMenuDialog(contentView);
        }
    }
}
