/*
 * Presenter for a message list screen that combines the user's IM conversations with seven fixed
 * notice rows (official, system, club, worth, activity, interact, follow), each summarising one
 * conversation by its last message. subscribe, run on ON_CREATE, registers the presenter on the
 * EventBus and attaches a conversation listener; unsubscribe, run on ON_DESTROY, removes both.
 * initData checks the IM login, prepares the user and team managers, and loads the first time
 * through updateData, which fetches the conversation list and binds it to the view together with
 * freshly built notice rows. Bus events and listener callbacks then rebuild single rows, delete
 * entries or trigger a full reload. loginIm gets a sign-in token over HTTP, logs into IM and then
 * calls initData.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.DeleteConversationEvent;
import com.daltador.alive.common.entities.event.ReadConversationEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.YunLoginEvent;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.InteractMsgData;
import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.entities.event.LiveNoticeListMarkEvent;
import com.daltador.alive.entities.event.LiveNoticeReceiveEvent;
import com.daltador.alive.entities.event.MessageFollowEvent;
import com.daltador.alive.entities.event.MessageListDelEvent;
import com.daltador.alive.entities.event.MessageMomentEvent;
import com.daltador.alive.entities.event.MomentMsgEvent;
import com.daltador.alive.entities.event.NewContactClickEvent;
import com.daltador.alive.entities.event.NewContactDelEvent;
import com.daltador.alive.entities.event.NotifyMessageDelEvent;
import com.daltador.alive.entities.event.TeamStatusUpdateEvent;
import com.daltador.alive.entities.event.UserMsgEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.models.AuditBodyModel;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.contract.MessageListContract;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.MessageListSuitInfo;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListPresenter implements MessageListContract.Presenter {
    private CompositeDisposable mCompositeDisposable;
    private MessageListContract.View mView;
    /**
     * Falls back to HPAccountManager's account when the constructor gets null; loginIm reads the
     * user ID from this account's profile.
     */
    private IHPAccount mAccount;
    private Gson gson;
    /**
     * Built lazily by getSuitMenu on its first call and returned unchanged afterwards.
     */
    private List<MessageListSuitInfo> mSuitList;
    /**
     * Becomes true after the first successful conversation-list load; from then on initData no
     * longer loads, so later refreshes must call updateData directly.
     */
    private boolean init = false;
    /**
     * The one listener this presenter registers with the conversation manager, kept so
     * removeListener can detach exactly that instance.
     */
    private V2TIMConversationListener conversationListener;

    public MessageListPresenter(MessageListContract.View view, IHPAccount mAccount) {
        mView = view;
        gson = new Gson();
        this.mAccount = mAccount;
        mCompositeDisposable = new CompositeDisposable();
        if (this.mAccount == null) {
            this.mAccount = HPAccountManager.getHPAccount();
        }
        // Runs last, so the view receives a presenter whose account, Gson and disposable container
        // are already set.
        mView.setPresenter(this);
    }

    @Override
    public void initData() {
        // Without an IM login the view is shown as disconnected and nothing loads; a YunLoginEvent
        // of type 1 or a successful loginIm calls initData again later.
        if (!IMHelp.getInstance().isLogin()) {
            mView.linkState(false);
            return;
        }
        // These managers are initialised on every call, even when the conversation list has
        // already been loaded.
        IMUserManager.getInstance().initManager();
        IMTeamManager.getInstance().initManager();
        // 初始化
        if (!init) {
            // Only the first load happens here; a second login event after a successful load
            // leaves the list as it is.
            updateData();
        }
    }

    @Override
    public void updateData() {
        // Asynchronous; the seven notice rows are built inside the callback, so they reflect each
        // conversation's last message at the moment the list arrives, not when updateData was
        // called.
        IMHelp.getInstance().getConversationList(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback's payload is untyped; the success result is expected to be the
                // conversation list.
                List<V2TIMConversation> data = (List<V2TIMConversation>) o;
                // Set before binding, so a later initData call skips loading even if binding
                // itself throws.
                init = true;
                mView.linkState(true);
                mView.bindData(data,
                        createOfficialMessage(),
                        createSystemMessage(),
                        createClubMessage(),
                        createWorthMessage(),
                        createActivityMessage(),
                        createInteractMessage(),
                        createFollowMessage());
            }

            @Override
            public void onFailed(int code) {
                // init is left unchanged on failure, so the next initData call tries the load
                // again.
                mView.linkState(false);
            }
        });
    }

    /**
     * Picks the row description in this order: the message title, then the body, then the generic
     * system_msg string. A body whose first character is "{" is read again as AuditBodyModel and
     * replaced by its msg when that is non-empty, so a body {"msg":"approved"} shows "approved"
     * while a body "hello" stays as it is. Any exception is logged and leaves the row's dateline
     * and description unset, because both setters run only after parsing succeeds.
     */
    private void parseMsg(String text, LiveNoticeList list) {
        try {
            // The message key is stripped first, so only the remaining text is parsed as JSON.
            text = IMHelp.getInstance().removeMsgKeyFromText(text);
            ChatRoomData data = gson.fromJson(text, ChatRoomData.class);
            String msg;
            if (!TextUtils.isEmpty(data.getMsg().getTitle())) {
                // 标题
                msg = data.getMsg().getTitle();
            } else if (!TextUtils.isEmpty(data.getMsg().getBody())) {
                // 内容
                msg = data.getMsg().getBody();
                // Only a leading "{" marks the body as nested JSON; a body with other leading
                // characters is used as plain text.
                if (msg != null && msg.substring(0, 1).equals("{")) {
                    AuditBodyModel aim = gson.fromJson(msg, AuditBodyModel.class);
                    if (aim != null && !TextUtils.isEmpty(aim.getMsg())) {
                        msg = aim.getMsg();
                    }
                }
            } else {
                msg = ContextHelper.getString(R.string.system_msg);
            }
            // The dateline comes from the outer ChatRoomData, not from the nested audit body.
            list.setDateline(data.getDateline());
            list.setDescription(msg);
        } catch (Exception e) {
            Log.d("parseMsg_debug", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Maps the interaction type code to a localised description: 10 reply like, 9 gift, 8 follow,
     * 7 reply, 6 comment, 5 like. Any other code leaves the description as the empty string, but
     * the dateline is still set. Gson is created again here if the field is null.
     */
    private void parseInteractMsg(String text, LiveNoticeList list) {
        try {
            Log.d("FragmentMessageInteract", text);
            if (gson == null) {
                gson = new Gson();
            }
            text = IMHelp.getInstance().removeMsgKeyFromText(text);
            InteractMsgData data = gson.fromJson(text, InteractMsgData.class);
            String msg = "";
            switch (data.getType()) {
                case 10:// 回复点赞
                    msg = ContextHelper.getString(R.string.msg_moment_reply_like);
                    break;
                case 9:// 礼物
                    msg = ContextHelper.getString(R.string.msg_moment_gift);
                    // Only gift messages carry an image; if the gift object is missing, the
                    // exception skips both setters below.
                    list.setMoment_gift_image(data.getMoment_gift().getImage());
                    break;
                case 8:// 关注
                    msg = ContextHelper.getString(R.string.msg_interact_follow);
                    break;
                case 7:// 回复
                    msg = ContextHelper.getString(R.string.msg_moment_reply);
                    break;
                case 6:// 评论
                    msg = ContextHelper.getString(R.string.msg_moment_common);
                    break;
                case 5:// 点赞
                    msg = ContextHelper.getString(R.string.msg_moment_like);
                    break;
                default:
                    break;
            }
            list.setDateline(data.getDateline());
            list.setDescription(msg);
        } catch (Exception e) {
            Log.d("parseInteractMsg", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public LiveNoticeList createOfficialMessage() {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(com.daltador.alive.help_classes.ContextHelper.getString(R.string.official_message));
        list.setIcon(R.drawable.ic_message_notice);
        list.setType(2);
        V2TIMConversation officalConversation = IMHelp.getInstance().getOfficalConversation();
        // The conversation is attached even when it is null, so the row records which conversation
        // it summarises, or that there is none.
        list.setContact(officalConversation);
        if (officalConversation == null || officalConversation.getLastMessage() == null) {
            list.setIs_read(true);
            list.setEmpty(true);
        } else {
            list.setEmpty(false);
            list.setUnReadCount(officalConversation.getUnreadCount());
            V2TIMMessage message = officalConversation.getLastMessage();
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem elem = message.getTextElem();
                    parseMsg(elem.getText(), list);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    V2TIMCustomElem elem = message.getCustomElem();
                    // The custom payload bytes are decoded with the platform default charset
                    // before parsing.
                    String text = new String(elem.getData());
                    parseMsg(text, list);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Builds the official row from an event's MessageData instead of an IM conversation. The type,
     * read state, dateline and description come from the data, with the body used as is, and no
     * unread count or conversation is set. When data is null, the row is empty and read with type
     * 2. onReceiveNotice uses this for type-2 notices.
     */
    public LiveNoticeList createOfficialMessage(MessageData data) {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(com.daltador.alive.help_classes.ContextHelper.getString(R.string.official_message));
        list.setIcon(R.drawable.ic_message_notice);
        if (data != null) {
            list.setDescription(data.getMsg().getBody());
            list.setDateline(data.getDateline());
            list.setIs_read(data.isIs_read());
            list.setType(data.getType());
            list.setEmpty(false);
        } else {
            list.setIs_read(true);
            list.setEmpty(true);
            list.setType(2);
        }
        return list;
    }

    @Override
    public LiveNoticeList createSystemMessage() {
        V2TIMConversation conversation = IMHelp.getInstance().getSystemConversation();
        return createSystemMessage(conversation);
    }

    /**
     * Same rules as the official row, with type 6 and the system-conversation title.
     */
    public LiveNoticeList createSystemMessage(V2TIMConversation conversation) {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(com.daltador.alive.help_classes.ContextHelper.getString(R.string.system_message_conversation));
        list.setIcon(R.drawable.ic_message_notice);
        list.setType(6);
        list.setContact(conversation);
        if (conversation == null || conversation.getLastMessage() == null) {
            list.setIs_read(true);
            list.setEmpty(true);
        } else {
            list.setEmpty(false);
            list.setUnReadCount(conversation.getUnreadCount());
            V2TIMMessage message = conversation.getLastMessage();
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem elem = message.getTextElem();
                    parseMsg(elem.getText(), list);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    V2TIMCustomElem elem = message.getCustomElem();
                    String text = new String(elem.getData());
                    parseMsg(text, list);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * MessageData counterpart of the system row, mirroring the official MessageData overload, with
     * type 6 as the fallback when data is null.
     */
    public LiveNoticeList createSystemMessage(MessageData data) {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(com.daltador.alive.help_classes.ContextHelper.getString(R.string.system_message_conversation));
        list.setIcon(R.drawable.ic_message_notice);
        if (data != null) {
            list.setDescription(data.getMsg().getBody());
            list.setDateline(data.getDateline());
            list.setIs_read(data.isIs_read());
            list.setType(data.getType());
            list.setEmpty(false);
        } else {
            list.setIs_read(true);
            list.setEmpty(true);
            list.setType(6);
        }
        return list;
    }

    @Override
    public LiveNoticeList createClubMessage() {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(ContextHelper.getString(R.string.club_message_conversation));
        list.setIcon(R.drawable.ic_message_clube);
        list.setType(7);
        V2TIMConversation clubConversation = IMHelp.getInstance().getClubConversation();
        list.setContact(clubConversation);
        if (clubConversation == null || clubConversation.getLastMessage() == null) {
            list.setIs_read(true);
            list.setEmpty(true);
        } else {
            list.setEmpty(false);
            list.setUnReadCount(clubConversation.getUnreadCount());
            V2TIMMessage message = clubConversation.getLastMessage();
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem elem = message.getTextElem();
                    String text = elem.getText();
                    Log.d("createActivityMessage", text);
                    parseMsg(text, list);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    V2TIMCustomElem elem = message.getCustomElem();
                    String text = new String(elem.getData());
                    Log.d("createActivityMessage", text);
                    parseMsg(text, list);
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public LiveNoticeList createWorthMessage() {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(ContextHelper.getString(R.string.worth_message_conversation));
        list.setIcon(R.drawable.ic_message_worth);
        list.setType(8);
        V2TIMConversation worthConversation = IMHelp.getInstance().getWorthConversation();
        list.setContact(worthConversation);
        if (worthConversation == null || worthConversation.getLastMessage() == null) {
            list.setIs_read(true);
            list.setEmpty(true);
        } else {
            list.setEmpty(false);
            list.setUnReadCount(worthConversation.getUnreadCount());
            V2TIMMessage message = worthConversation.getLastMessage();
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem elem = message.getTextElem();
                    String text = elem.getText();
                    Log.d("createActivityMessage", text);
                    parseMsg(text, list);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    V2TIMCustomElem elem = message.getCustomElem();
                    String text = new String(elem.getData());
                    Log.d("createActivityMessage", text);
                    parseMsg(text, list);
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public LiveNoticeList createActivityMessage() {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(ContextHelper.getString(R.string.activity_message_conversation));
        list.setIcon(R.drawable.ic_message_activity);
        list.setType(9);
        V2TIMConversation activityConversation = IMHelp.getInstance().getActivityConversation();
        list.setContact(activityConversation);
        if (activityConversation == null || activityConversation.getLastMessage() == null) {
            list.setIs_read(true);
            list.setEmpty(true);
        } else {
            list.setEmpty(false);
            list.setUnReadCount(activityConversation.getUnreadCount());
            V2TIMMessage message = activityConversation.getLastMessage();
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem elem = message.getTextElem();
                    String text = elem.getText();
                    Log.d("createActivityMessage", text);
                    parseMsg(text, list);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    V2TIMCustomElem elem = message.getCustomElem();
                    String text = new String(elem.getData());
                    Log.d("createActivityMessage", text);
                    parseMsg(text, list);
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public LiveNoticeList createInteractMessage() {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(ContextHelper.getString(R.string.interact_message_conversation));
        list.setIcon(R.drawable.ic_message_intercat);
        list.setType(10);
        V2TIMConversation interactConversation = IMHelp.getInstance().getInteractConversation();
        list.setContact(interactConversation);
        if (interactConversation == null || interactConversation.getLastMessage() == null) {
            list.setIs_read(true);
            list.setEmpty(true);
        } else {
            list.setEmpty(false);
            list.setUnReadCount(interactConversation.getUnreadCount());
            V2TIMMessage message = interactConversation.getLastMessage();
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem elem = message.getTextElem();
                    parseInteractMsg(elem.getText(), list);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    V2TIMCustomElem elem = message.getCustomElem();
                    String text = new String(elem.getData());
                    parseInteractMsg(text, list);
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public LiveNoticeList createFollowMessage() {
        LiveNoticeList list = new LiveNoticeList();
        list.setTitle(ContextHelper.getString(R.string.msg_interact_follow));
        list.setIcon(R.drawable.ic_message_notice);
        list.setType(11);
        V2TIMConversation followConversation = IMHelp.getInstance().getFollowConversation();
        list.setContact(followConversation);
        if (followConversation == null || followConversation.getLastMessage() == null) {
            list.setIs_read(true);
            list.setEmpty(true);
        } else {
            list.setEmpty(false);
            list.setUnReadCount(followConversation.getUnreadCount());
            V2TIMMessage message = followConversation.getLastMessage();
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem elem = message.getTextElem();
                    parseMsg(elem.getText(), list);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    V2TIMCustomElem elem = message.getCustomElem();
                    String text = new String(elem.getData());
                    parseMsg(text, list);
                    break;
                }
            }
        }
        return list;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYunLoginReceive(YunLoginEvent event) {
        // Only event type 1 triggers a load; every other login event type is ignored here.
        if (event.getType() == 1) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotifyDel(NotifyMessageDelEvent event) {
        int type = event.getType();
        switch (type) {
            case 2:
                mView.updateData(createOfficialMessage());
                break;
            case 6://系统消息
                mView.updateData(createSystemMessage());
                break;
            case 7://俱乐部消息
                mView.updateData(createClubMessage());
                break;
            case 8://值得关注消息列表
                mView.updateData(createWorthMessage());
                break;
            case 9://活动消息列表
                mView.updateData(createActivityMessage());
                break;
            case 10://互动消息列表
                mView.updateData(createInteractMessage());
                break;
            case 11://关注消息
                mView.updateData(createFollowMessage());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveContactDel(NewContactDelEvent event) {
        // An event without a contact is ignored.
        if (event.getContact() != null) {
            mView.deleteDate(event.getContact());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileChange(NimUserInfoChangeEvent event) {
        mView.updateProfile(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(LiveNoticeReceiveEvent event) {
        // Only types 2 and 6 have MessageData-based builders; notices of other types do not change
        // the list here.
        if (event.getData() == null) {
            return;
        }
        switch (event.getData().getType()) {
            case 2:
                mView.updateData(createOfficialMessage(event.getData()));
                break;
            case 6:
                mView.updateData(createSystemMessage(event.getData()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(MomentMsgEvent event) {
        if (event.getData() == null) {
            return;
        }
        MessageData data = event.getData();
        EventBus.getDefault().post(new MessageMomentEvent(data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(UserMsgEvent event) {
        if (event.getData() == null) {
            return;
        }
        MessageData data = event.getData();
        EventBus.getDefault().post(new MessageFollowEvent(data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkRead(LiveNoticeListMarkEvent event) {
        event.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewContactClick(NewContactClickEvent event) {
        // Type 1 is a tap and needs the event's data; type 2 is a long press and needs the model,
        // and passes the pressed view along for positioning. Any other type, or a missing payload,
        // is ignored.
        int type = event.getType();
        switch (type) {
            case 1:
                if (event.getData() != null) {
                    mView.onNewContactClick(event.getData());
                }
                break;
            case 2:
                if (event.getModel() != null) {
                    mView.onNewContactLongClick(event.getView(), event.getModel());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListDel(MessageListDelEvent event) {
        // The model is passed on to the view without a null check.
        mView.deleteData(event.getModel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamStatusUpdate(TeamStatusUpdateEvent event) {
        // The presenter does no work of its own for team status changes; the view interprets the
        // event.
        mView.updateData(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadConversation(ReadConversationEvent event) {
        // The read event goes to the view unchanged, so the view decides which entry to refresh.
        mView.updateData(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteConversation(DeleteConversationEvent event) {
        // The event must carry a non-null list; each ID is removed from the view one at a time.
        List<String> conversationIDList = event.getConversationIDList();
        for (int i = 0; i < conversationIDList.size(); i++) {
            String id = conversationIDList.get(i);
            mView.deleteData(id);
        }
    }

    @Override
    public void delRecent(V2TIMConversation recent) {
        // Asks the IM conversation manager to delete the conversation by its ID; both callbacks
        // are empty, so this method never changes the view itself.
        V2TIMManager.getConversationManager().deleteConversation(recent.getConversationID(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    @Override
    public void delNewContact(MessageListModel model) {
        // A model with no grouped new contacts, or an empty group, needs no deletions.
        if (model.getNewContact() == null || model.getNewContact().isEmpty()) {
            return;
        }
        // Each conversation in the group is deleted with its own request through delRecent.
        for (V2TIMConversation conversation : model.getNewContact()) {
            delRecent(conversation);
        }
    }

    @Override
    public void delNotifyMessage(MessageListModel model) {
        if (model.isSystemMsg()) {
            return;
        }

    }

    @Override
    public void loginIm() {
        // Sends the user ID and the device's current UTC offset in seconds. The HTTP call runs on
        // the IO scheduler and its result arrives on the main thread. On success the response's
        // uid and token log into IM, and initData then loads the list.
        String identify = mAccount.getProfile().getUserID();
        TimeZone tz = TimeZone.getDefault();
        // getOffset returns milliseconds at the current instant, including daylight saving; for
        // example UTC+8 gives 28800000 / 1000 = 28800.
        int offsetFromUtc = tz.getOffset(new Date().getTime()) / 1000;
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", identify)
                .put("timezone", offsetFromUtc)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .signinToken(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginModule loginModule) {
                        // The numeric uid from the response is converted to a string for the IM
                        // login.
                        IMHelp.getInstance().login(String.valueOf(loginModule.getSelf().getUid()), loginModule.getSelf().getNetease_token(), new RequestCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                // Because this goes through initData, it loads only if no earlier
                                // load has succeeded.
                                initData();
                            }

                            @Override
                            public void onFailed(int code) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<MessageListSuitInfo> getSuitMenu(MessageListModel model) {
        if (mSuitList == null) {
            // 构建数据
            mSuitList = new ArrayList<>();
            String[] array = ContextHelper.getStringArray(R.array.message_list_item_action_menu);
            for (String s : array) {
                MessageListSuitInfo info = new MessageListSuitInfo();
                info.setTitle(s);
                mSuitList.add(info);
            }
        }
        return mSuitList;
    }

    /**
     * Clears the field after detaching, so a second call does nothing.
     */
    private void removeListener() {
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        removeListener();
        conversationListener = new V2TIMConversationListener() {
            // 有新会话
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                // New conversations are handed to the view to add; the notice rows are not rebuilt
                // here.
                mView.addNewConversations(conversationList);
            }

            // 会话有变动
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                // 更新会话列表
                super.onConversationChanged(conversationList);
                // Each changed conversation is passed to the view separately, in the order the SDK
                // delivers them.
                for (V2TIMConversation conversation : conversationList) {
                    mView.updateConversation(conversation);
                }
            }

            // 消息未读总数发生变化
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                // Any change in the total unread count refetches the whole conversation list and
                // rebuilds all seven notice rows.
                updateData();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Undoes both registrations made in subscribe, so no bus events or SDK callbacks reach the
        // view after destroy.
        EventBus.getDefault().unregister(this);
        removeListener();
    }
}
