/*
 * Drives a one-to-one chat screen on top of the Tencent IM V2TIM SDK: it pages chat history, sends
 * text, custom and sound messages, and turns every message into a MessageChatModel with a date
 * line and a parsed ChatRoomData before handing it to the view. History pages flow through
 * initMessage, dealMessage and getDateLineOld, while live sends and receives flow through
 * getDateLineNew and share mLastMessage, which the first history load seeds. Incoming messages,
 * read receipts and revocations arrive through one advanced message listener, and other screens
 * reach it through EventBus handlers. subscribe (ON_CREATE) must run before history loads,
 * observer registration or network calls, because it creates the observer list and disposable
 * container, and unsubscribe (ON_DESTROY) detaches everything.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ChatLimitModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.entities.event.ChatGiftSendAfterEvent;
import com.daltador.alive.entities.event.ChatMessageActionEvent;
import com.daltador.alive.entities.event.LoadMessageEvent;
import com.daltador.alive.entities.event.PostAudioMessageEvent;
import com.daltador.alive.entities.event.SendMessageEvent;
import com.daltador.alive.entities.event.ShowGiftVipEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.mvp.contract.ChatMessageContract;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.observer.ILoadObserver;
import com.daltador.alive.observer.ObserverType;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.ChatMessageSuitInfo;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.chat.event.OnlineStateEventCache;
import com.daltador.chat.event.OnlineStateEventSubscribe;
import com.daltador.chat.helpers.DateHelper;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMessagePresenter implements ChatMessageContract.Presenter {

    private ChatMessageContract.View mView;
    /**
     * Peer user ID for this chat; it is the receiver of every send, the key for history queries
     * and the filter applied to incoming and revoked messages.
     */
    private String  mSessionId;
    /**
     * Last element of the most recently fetched history page, passed back as the paging anchor;
     * null on the first call, so the first page starts from the newest messages.
     */
    private V2TIMMessage mAnchor;
    /**
     * Message that last received a date line while a history batch was being formatted;
     * dealMessage resets it for each batch.
     */
    private V2TIMMessage mDateMessage;
    private IHPAccount mAccount;
    /**
     * Created in subscribe and null before it, so addLoadObserver and every history load must come
     * after ON_CREATE.
     */
    private List<ILoadObserver> mLoadObserver;
    /**
     * A page shorter than this is treated as the end of history.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Set in unsubscribe; history callbacks check it so a reply that arrives after ON_DESTROY does
     * not reach the view or the observers.
     */
    private boolean isDestroy;
    private CompositeDisposable mCompositeDisposable;
    private ChatGiftData mGiftData;
    private boolean mIsVideoChat;
    private boolean mIsDisturb;
    /**
     * Message that last received a date line on the live side (sent, echoed or received), shared
     * by every path that uses getDateLineNew.
     */
    private V2TIMMessage mLastMessage;
    private Gson mGson;
    /**
     * True only while onRecvNewMessage formats a live incoming message, so the gift check in
     * formatMessage never fires for history or for own sends.
     */
    private boolean isReceived;
    private boolean mIsBlack;
    /**
     * Becomes true once any message of this session is formatted; from then on setDisturb has no
     * effect.
     */
    private boolean mHasReply;
    /**
     * Starts true and stays true until getChatLimit gets a successful reply, which sets it to the
     * negation of isAllow.
     */
    private boolean mIsChatLimit = true;

    private boolean mIsStealthy;

    /**
     * Only stores the collaborators and registers itself with the view; the observer list,
     * disposables and listeners are not created until subscribe.
     */
    public ChatMessagePresenter(ChatMessageContract.View view, IHPAccount account, String sessionId) {
        mAccount = account;
        mView = view;
        mSessionId = sessionId;
        mGson = new Gson();
        mView.setPresenter(this);
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void sendMessage(String message) {
        // A null session returns without sending and without notifying the view.
        if (mSessionId == null)
            return;
        String receiver = mSessionId;
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        // Asking for a read receipt lets the peer's read state come back through
        // onRecvMessageReadReceipts.
        v2TIMMessage.setNeedReadReceipt(true);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, receiver, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getC2COfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Echoes the sent message only after the SDK confirms it, using the live date-line
                // rule so it is compared with the last live message.
                mView.receiveMessage(MessageChatModel.formatItem(v2TIMMessage, ChatMessagePresenter.this::getDateLineNew,
                        ChatMessagePresenter.this::formatMessage));
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                // Only error code 20012 triggers a refresh of the chat mute data on MainViewModel;
                // every other failure is only logged.
                if(code == 20012) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
                }
            }
        });
    }

    @Override
    public void sendMessage(V2TIMMessage v2TIMMessage) {
        v2TIMMessage.setNeedReadReceipt(true);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, mSessionId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false, IMHelp.getInstance().getC2COfflinePushInfo(), null);
    }

    @Override
    public void sendCustomMessage(String message) {
        // Nothing is sent while the view reports a level limit; the emoji path in
        // onChatMessageActionReceive goes through here and is limited the same way.
        if (mView.isLevelLimit())
            return;
        String receiver = mSessionId;
        // Encodes with the platform default charset, the same charset formatMessage uses when it
        // decodes custom data with new String(bytes).
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(message.getBytes());
        v2TIMMessage.setNeedReadReceipt(true);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, receiver, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getC2COfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                mView.receiveMessage(MessageChatModel.formatItem(v2TIMMessage, ChatMessagePresenter.this::getDateLineNew,
                        ChatMessagePresenter.this::formatMessage));
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                if(code == 20012) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
                }
            }
        });
    }

    @Override
    public void initMessage(LoadType loadType) {
        // Observers hear LOAD_START before the request, and exactly one of LOAD_END or
        // LOAD_COMPLETE follows on every path except a destroyed presenter.
        dealObserver(ObserverType.LOAD_START);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mSessionId, PAGE_SIZE, mAnchor, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (v2TIMMessages.size() > 0) {
                    // The last element becomes the anchor for the next call, so each
                    // LoadMessageEvent fetches the page that precedes the one already shown; this
                    // happens even after destruction, which is harmless because nothing else runs.
                    V2TIMMessage anchor = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    if (anchor != null)
                        mAnchor = anchor;
                }

                if (!isDestroy)
                    dealMessage(v2TIMMessages, loadType);
            }

            @Override
            public void onError(int i, String s) {
                // A failure reports LOAD_COMPLETE rather than LOAD_END, so observers do not treat
                // history as exhausted.
                if (!isDestroy)
                    dealObserver(ObserverType.LOAD_COMPLETE);

            }
        });
    }

    private void dealMessage(List<V2TIMMessage> result, LoadType loadType) {
        // An empty or null page ends paging without touching the view.
        if (result == null || result.isEmpty()) {
            dealObserver(ObserverType.LOAD_END);
            return;
        }
        // Resetting here makes the first message formatted in each batch always get a date line,
        // independent of earlier batches.
        mDateMessage = null;
        mView.receiveMessage(MessageChatModel.formatItem(result, this::getDateLineOld, this::isMySession,
                this::formatMessage), loadType);

        // For example, a full page of 20 reports LOAD_COMPLETE so more can be loaded, while a page
        // of 7 reports LOAD_END.
        if (result.size() < PAGE_SIZE)
            dealObserver(ObserverType.LOAD_END);
        else
            dealObserver(ObserverType.LOAD_COMPLETE);

        // TYPE_NONE is the initial load: it seeds the live date-line state with the last dated
        // history message, so the next sent or received message gets a date line only if
        // DateHelper.isTimeOld says enough time has passed since it.
        if (loadType == LoadType.TYPE_NONE) {
            mLastMessage = mDateMessage;
            List<V2TIMMessage> messages = new ArrayList<>();
            // only the newest message from the other side gets a read receipt
            for (int i = result.size() - 1; i >= 0; i--) {
                if (sendReceiptCheck(result.get(i))) {
                    messages.add(result.get(i));
                    break;
                }
            }
            // Called even when no message qualified, in which case an empty list is passed to the
            // SDK.
            sendReceipt(messages);
        }
    }

    /**
     * Timestamps are SDK seconds multiplied by 1000 to get milliseconds. A non-empty formatted
     * time is returned when no message in the batch has been dated yet or when isTimeOld reports a
     * large enough gap from the last dated one; an empty string means no date line for this item.
     */
    private String getDateLineOld(MessageChatModel item) {
        if (mDateMessage == null || DateHelper.isTimeOld(mDateMessage.getTimestamp() * 1000,
                item.getMessage().getTimestamp() * 1000)) {
            mDateMessage = item.getMessage();
            return DateTimeHelper.getTimeString(item.getMessage().getTimestamp() * 1000);
        }
        return "";
    }

    /**
     * Same rule as getDateLineOld but over mLastMessage, so the state carries across every live
     * send, receive and SendMessageEvent for the whole session.
     */
    private String getDateLineNew(MessageChatModel item) {
        if (mLastMessage == null || DateHelper.isTimeOld(mLastMessage.getTimestamp() * 1000,
                item.getMessage().getTimestamp() * 1000)) {
            mLastMessage = item.getMessage();
            return DateTimeHelper.getTimeString(item.getMessage().getTimestamp() * 1000);
        }
        return "";
    }

    /**
     * Observers are notified in registration order; no other ObserverType value is handled.
     */
    private void dealObserver(ObserverType type) {
        switch (type) {
            case LOAD_START:
                for (ILoadObserver observer : mLoadObserver)
                    observer.onLoadStart();
                break;
            case LOAD_END:
                for (ILoadObserver observer : mLoadObserver)
                    observer.onLoadEnd();
                break;
            case LOAD_COMPLETE:
                for (ILoadObserver observer : mLoadObserver)
                    observer.onLoadComplete();
                break;
        }
    }

    private boolean sendReceiptCheck(final V2TIMMessage message) {
        // Only messages from the peer qualify for a read receipt.
        return message != null && !message.isSelf();
    }

    @Override
    public void addLoadObserver(ILoadObserver observer) {
        // No duplicate check, so an observer added twice is notified twice for each load event.
        mLoadObserver.add(observer);
    }

    @Override
    public void sendReceipt(List<V2TIMMessage> messages) {
        // The callback is null, so a failed receipt is neither retried nor reported.
        V2TIMManager.getMessageManager().sendMessageReadReceipts(messages, null);
    }

    @Override
    public void revokeMessage(final MessageChatModel item) {
        // On success the view is updated before the internal revoke hook runs; on failure only a
        // long toast is shown and the view keeps the message.
        V2TIMManager.getMessageManager().revokeMessage(item.getMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mView.revokeSuccess(item);
                onRevokeMessage(item.getMessage(), item.getMessage().getSender());
            }

            @Override
            public void onError(int i, String s) {
                ContextHelper.showToast(R.string.message_revoke_fail, Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public void setGiftData(ChatGiftData data) {
        mGiftData = data;
    }

    @Override
    public ChatGiftData getGiftData() {
        return mGiftData;
    }

    @Override
    public void setDisturb(boolean isDisturb) {
        // Once mHasReply is set, the flag can no longer be changed here, and formatMessage has
        // already forced it to false.
        if (!mHasReply)
            mIsDisturb = isDisturb;
    }

    @Override
    public boolean getDisturb() {
        return mIsDisturb;
    }

    @Override
    public void setStealthy(boolean isStealthy) {
        mIsStealthy = isStealthy;
    }

    @Override
    public boolean isStealthy() {
        return mIsStealthy;
    }

    @Override
    public void setVideoChat(boolean isVideoChat) {
        mIsVideoChat = isVideoChat;
    }

    @Override
    public boolean isVideoChat() {
        return mIsVideoChat;
    }

    @Override
    public void setBlack(boolean isBlack) {
        mIsBlack = isBlack;
    }

    @Override
    public boolean isBlack() {
        return mIsBlack;
    }

    @Override
    public void delMessage(V2TIMMessage message) {
        // 删除聊天消息
        List<V2TIMMessage> messages = new ArrayList<>();
        messages.add(message);
        V2TIMManager.getMessageManager().deleteMessages(messages, null);
    }

    @Override
    public boolean isChatLimit() {
        return mIsChatLimit;
    }

    @Override
    public void inviteTeam(int teamId, String sessionId) {
        // Posts the current user's ID and the team ID; the response is delivered on the main
        // thread and the subscription is tracked so unsubscribe cancels it.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .addTeam(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(TeamInfoModule module) {
                        // The success toast needs ret 0, but enterTeam is called for any response
                        // that reaches onNext; a network error calls neither.
                        if (module.getRet() == 0)
                            ContextHelper.showToast(R.string.joined_group_success, Toast.LENGTH_LONG);
                        mView.enterTeam(sessionId);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Built once from the string array, each entry's type is its index in that array, so the menu
     * order is the order of the array resource.
     */
    private List<ChatMessageSuitInfo> mSuitList;

    @Override
    public List<ChatMessageSuitInfo> getSuitMenu(MessageChatModel model) {
        // Lazy build on first use; the lists returned below are subList views of this cached list,
        // so changing a returned list changes the cache.
        if (mSuitList == null) {
            mSuitList = new ArrayList<>();
            String[] strings = ContextHelper.getStringArray(R.array.chat_message_item_action_menu);
            int index = 0;
            for (String item : strings) {
                ChatMessageSuitInfo info = new ChatMessageSuitInfo();
                info.setTitle(item);
                info.setType(index);
                mSuitList.add(info);
                index++;
            }
        }

        // With a four-entry array (types 0 to 3): own text gets all four; own image or sound gets
        // 2 and 3; other own types get only 2; peer text gets 0 to 2; every other peer message
        // gets only 2. The last entry therefore only appears for own messages, and the array needs
        // at least two entries.
        if (isMyMessage(model.getMessage())) {
            switch (model.getMessage().getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    return mSuitList;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    return mSuitList.subList(mSuitList.size() - 2, mSuitList.size());
            }

            // Own messages of any type other than text, image or sound get only the second-to-last
            // entry.
            return mSuitList.subList(mSuitList.size() - 2, mSuitList.size()-1);
        } else {
            switch (model.getMessage().getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    return mSuitList.subList(0, mSuitList.size() - 1);
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    return mSuitList.subList(mSuitList.size() - 2, mSuitList.size()-1);
            }

            // Peer messages that are neither text, image nor sound also get only the
            // second-to-last entry.
            return mSuitList.subList(mSuitList.size() - 2, mSuitList.size() - 1);
        }
    }

    /**
     * All EventBus handlers are registered in subscribe and run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMessageReceive(LoadMessageEvent event) {
        // Each event loads the next older page as TYPE_LOAD, so the live date-line state is not
        // reseeded.
        initMessage(LoadType.TYPE_LOAD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageReceive(SendMessageEvent event) {
        // A message sent elsewhere is added to the view with the live date-line rule, the same as
        // a locally sent one.
        mView.receiveMessage(MessageChatModel.formatItem(event.getMessage(), this::getDateLineNew, this::formatMessage));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSendReceive(ChatGiftSendAfterEvent event) {
        mView.giftSendAfter(event.getSelf(), event.getGift(), event.getNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(UpdateLiveModuleEvent event) {
        // Writes to mGiftData without a null check, so gift data must already be set when this
        // event arrives.
        if (event.getSelf() != null)
            mGiftData.setSelf(event.getSelf());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVipDialog(ShowGiftVipEvent event) {
        mView.showGiftVip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent event) {
        if (mGiftData != null) {
            // Skipped when no gift data has been set; getSelf posts this event after a qualifying
            // gift is received.
            mGiftData.getSelf().setGold(event.getGold());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageActionReceive(ChatMessageActionEvent event) {
        // The action code picks the behaviour: 1 adds a smiley to the input, 2 shows the full
        // image, 3 clears the screen, 4 sends non-empty text and 5 sends an emoticon as a custom
        // message; other codes are ignored.
        switch (event.getType()) {
            case 1:
                mView.addSmileMessage(event.getSmile());
                break;
            case 2:
                mView.showOriImage(event.getMessage());
                break;
            case 3:
                //清空屏幕
                mView.receiveClearAll();
                break;
            case 4:
                if (!TextUtils.isEmpty(event.getText()))
                    sendMessage(event.getText());
                break;
            case 5:
                // Builds the emoticon payload from the current user's gift data, so mGiftData must
                // be set before an action with code 5.
                ChatRoomData Data = IMChatRoomHelp.createSendEmojiType2(mGiftData.getSelf());
                ChatRoomData.MsgBean msgBean = new ChatRoomData.MsgBean();
                ChatRoomData.EmoticonBean emoticonBean = new ChatRoomData.EmoticonBean();
                if (!TextUtils.isEmpty(event.getEmojiType2().getWebp())) {
                    // A "{0}" placeholder is replaced by a random number from 1 to 6 (nextInt(6) +
                    // 1) in both the png and webp addresses, and the same number is stored in
                    // random_ids; for example 4 turns "a_{0}.webp" into "a_4.webp".
                    if (event.getEmojiType2().getWebp().contains("{0}")) {
                        int contentint = new Random().nextInt(6) + 1;
                        emoticonBean.setRandom_ids(String.valueOf(contentint));
                        emoticonBean.setPng(event.getEmojiType2().getPng().replace("{0}", String.valueOf(contentint)));
                        emoticonBean.setWebp(event.getEmojiType2().getWebp().replace("{0}", String.valueOf(contentint)));
                    } else {
                        // Without a placeholder only webp is copied, and when webp is empty
                        // neither png nor webp is set.
                        emoticonBean.setWebp(event.getEmojiType2().getWebp());
                    }
                }
                emoticonBean.setName(event.getEmojiType2().getName());
                emoticonBean.setId(event.getEmojiType2().getId());
                emoticonBean.setImage(event.getEmojiType2().getImage());
                msgBean.setEmoticon(emoticonBean);
                Data.setMsg(msgBean);
                // Goes through sendCustomMessage, so the level limit applies and the emoticon
                // shows up only after the SDK confirms the send.
                sendCustomMessage(new Gson().toJson(Data));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostAudioMessageReceive(PostAudioMessageEvent event) {
        File file = new File(event.getPath());
        // A missing recording file is ignored without feedback; unlike text sends, failures here
        // only log and never refresh mute data.
        if (file.exists()) {
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(event.getPath(), event.getDuring());
            v2TIMMessage.setNeedReadReceipt(true);
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, mSessionId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getC2COfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int i) {

                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    mView.receiveMessage(MessageChatModel.formatItem(v2TIMMessage, ChatMessagePresenter.this::getDateLineNew,
                            ChatMessagePresenter.this::formatMessage));
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                }
            });
        }
    }

    @Override
    public void translate(MessageChatModel item) {
    }

    private boolean isMyMessage(V2TIMMessage item) {
        // True only for a message in this session whose sender is the logged-in account; menus use
        // it to offer extra entries for own messages.
        return item != null && item.getUserID().equals(mSessionId) && !TextUtils.isEmpty(item.getSender()) &&
                item.getSender().equals(mAccount.getProfile().getUserID());
    }

    private boolean isMySession(V2TIMMessage item) {
        // Passed to MessageChatModel.formatItem as the predicate for whether a message belongs to
        // this chat.
        return item != null && item.getUserID().equals(mSessionId);
    }

    private void getSelf() {
        // Uses the account from HPAccountManager rather than mAccount; on success it posts
        // UpdateGoldEvent, which this presenter also receives through updateGold to refresh the
        // gold in its gift data.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            EventBus.getDefault().post(new UpdateGoldEvent(module.getSelf().getGold()));
                        }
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
    public void getChatLimit() {
        // Asks whether the current user may message this peer; a failed or unsuccessful reply
        // leaves the previous value, which starts as true.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mSessionId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .getChatLimit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatLimitModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ChatLimitModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mIsChatLimit = !module.isAllow();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private ChatRoomData formatMessage(V2TIMMessage item) {
        // Returns null for element types other than text and custom, and for content that does not
        // parse as ChatRoomData.
        ChatRoomData baseBean = null;
        // Any message whose user ID is this session marks the chat as replied and clears the
        // disturb flag, which is why setDisturb stops having an effect afterwards.
        if (!TextUtils.isEmpty(item.getUserID()) && item.getUserID().equals(mSessionId)) {
            mHasReply = true;
            mIsDisturb = false;
        }
        switch (item.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                V2TIMTextElem v2TIMTextElem = item.getTextElem();
                // Text content is also parsed as ChatRoomData JSON; plain text that fails to parse
                // throws inside the try and leaves the result null.
                if (v2TIMTextElem != null && !TextUtils.isEmpty(v2TIMTextElem.getText())) {
                    String content = v2TIMTextElem.getText();
                    try {
                        ChatRoomData receiveInfo = mGson.fromJson(content, ChatRoomData.class);
                        baseBean = receiveInfo;
                        if (baseBean != null)
                            if (isReceived && baseBean.getType() == 16) {
                                if (baseBean.getGift() != null && baseBean.getGift().getMode() == 13) {
                                    if (baseBean.getSend() != null && !String.valueOf(baseBean.getSend().getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                                        getSelf();
                                    }
                                }
                            }
                    } catch (Exception e) {
                        baseBean = null;
                    }

                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem v2TIMCustomElem = item.getCustomElem();
                if (v2TIMCustomElem != null) {
                    // Decoded with the default charset, matching the encoding in
                    // sendCustomMessage.
                    String info = new String(v2TIMCustomElem.getData());
                    if (!TextUtils.isEmpty(info)) {
                        try {
                            ChatRoomData receiveInfo = mGson.fromJson(info, ChatRoomData.class);
                            baseBean = receiveInfo;
                            if (baseBean != null)
                                if (isReceived && baseBean.getType() == 16) {
                                    if (baseBean.getGift() != null && baseBean.getGift().getMode() == 13) {
                                        if (baseBean.getSend() != null && !String.valueOf(baseBean.getSend().getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                                            getSelf();
                                        }
                                    }
                                }
                        } catch (Exception e) {
                            baseBean = null;
                        }
                    }
                }

                break;
        }
        return baseBean;
    }

    private void subscribeEvent() {
        // Subscribes to the peer's online state only when the cache has no subscription for it
        // yet, passing 86400 (24 * 60 * 60) as the duration.
        if (!OnlineStateEventCache.hasSubscribed(mSessionId)) {
            List<String> users = new ArrayList<>();
            users.add(mSessionId);
            OnlineStateEventSubscribe.subscribeOnlineStateEvent(users, 24 * 60 * 60L);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // These two are created first because every later load, observer registration and network
        // call depends on them.
        mCompositeDisposable = new CompositeDisposable();
        mLoadObserver = new ArrayList<>();

        subscribeEvent();

        // Removing any earlier listener first keeps a repeated ON_CREATE from leaving two
        // listeners attached, which would deliver every message twice.
        removeListener();

        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                super.onRecvNewMessage(v2TIMMessage);
                // Messages without a sender, group messages and a presenter with no session are
                // ignored.
                if (v2TIMMessage == null || v2TIMMessage.getSender() == null)
                    return;
                if (v2TIMMessage.getGroupID() != null)
                    return;
                if (mSessionId == null) {
                    return;
                }
                // Accepts messages the peer sent, and messages in this conversation sent by the IM
                // user that IMHelp reports as logged in.
                if (v2TIMMessage.getSender().equals(mSessionId) || (v2TIMMessage.getUserID() != null
                        && v2TIMMessage.getUserID().equals(mSessionId)
                        && v2TIMMessage.getSender().equals(IMHelp.getInstance().getUserId()))) {
                    // The flag is set only for the duration of the formatting call, so only the
                    // gift check in formatMessage sees it.
                    isReceived = true;
                    List<V2TIMMessage> messages = new ArrayList<>();
                    messages.add(v2TIMMessage);
                    mView.receiveMessage(MessageChatModel.formatItem(messages, ChatMessagePresenter.this::getDateLineNew,
                            ChatMessagePresenter.this::isMySession, ChatMessagePresenter.this::formatMessage), null);
                    // Each accepted message is acknowledged at once, including ones sent by the
                    // current user.
                    sendReceipt(messages);
                    isReceived = false;
                    // Clears the unread count for the "c2c_" conversation ID built from the
                    // session; the 0 arguments and null callback ask for no sequence or time limit
                    // and no result.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_" +
                            mSessionId, 0L, 0L, null);
                }
            }

            @Override
            public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvMessageReadReceipts(receiptList);
                // Any receipt triggers a view refresh; the list is not filtered by session.
                mView.receiveReceipt();
            }

            @Override
            public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
                IMHelp.getInstance();
                // The revoked message is looked up by ID; only one belonging to this session gets
                // the revoke hook, local deletion and view removal, in that order.
                IMHelp.getMessageByMessageId(msgID, new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        V2TIMMessage v2TIMMessage = (V2TIMMessage) data;
                        if (!mSessionId.equals(v2TIMMessage.getUserID())) {
                            return;
                        }
                        onRevokeMessage(v2TIMMessage, v2TIMMessage.getSender());
                        delMessage(v2TIMMessage);
                        mView.receiveRevoke(v2TIMMessage);
                    }

                    @Override
                    public void onFailed(int errorResource) {

                    }
                });
            }
        };

        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        EventBus.getDefault().register(this);
    }

    private void removeListener() {
        // Clearing the field makes this safe to call from both subscribe and unsubscribe.
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // The flag is set before anything is torn down so pending history callbacks skip their
        // view updates; clear cancels pending Retrofit calls while the container stays usable.
        isDestroy = true;
        removeListener();
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    /**
     * The single SDK listener owned by this presenter, kept so removeListener can detach exactly
     * the instance it added.
     */
    private V2TIMAdvancedMsgListener msgListener;

    private void onBlackMessage(V2TIMMessage item) {
    }

    private void onRevokeMessage(V2TIMMessage item, String sender) {
    }

    private final ITextMapper _textWrapper = name -> "";
}
