/*
 * Runs a group chat screen over the V2TIM SDK for the group whose ID is the session ID. It sends
 * text, custom, sound and invitation messages, pages group history through a cursor message, and
 * turns each message into a MessageChatModel with a date separator, a parsed ChatRoomData payload
 * and a sender role code. Live messages arrive through an SDK listener and EventBus subscribers,
 * and control payloads in them update the shared TeamData. subscribe() must run before loading,
 * adding observers or requesting recommendations, because it creates the observer list and the
 * disposable container; unsubscribe() tears both channels down.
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
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.TeamData;
import com.daltador.alive.entities.event.ChatTeamActionEvent;
import com.daltador.alive.entities.event.LoadTeamEvent;
import com.daltador.alive.entities.event.PostAudioTeamEvent;
import com.daltador.alive.entities.event.SendTeamEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.mvp.contract.ChatTeamContract;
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
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatTeamPresenter implements ChatTeamContract.Presenter {
    private final ITextMapper _textWrapper = item -> "";
    /**
     * Created in subscribe() and cleared in unsubscribe(), so getCompositeDisposable() returns
     * null before subscribe() runs.
     */
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    /**
     * Created in subscribe(); addLoadObserver() and dealObserver() throw NullPointerException if
     * called before that.
     */
    private List<ILoadObserver> mLoadObserver;
    private ChatTeamContract.View mView;
    private V2TIMAdvancedMsgListener msgListener;
    /**
     * Last element of the most recent non-empty history page, passed back as the cursor for the
     * next page request; it stays null until the first non-empty page arrives.
     */
    private V2TIMMessage mAnchor;
    /**
     * True only while onRecvNewMessage formats a live message, so formatMessage applies kick-out
     * and role updates to live traffic but not to history pages.
     */
    private boolean isMessageReceive;
    /**
     * Set first in unsubscribe() so history callbacks that arrive later do not touch the view.
     */
    private boolean isDestroy;
    /**
     * Message that last produced a date separator while a history page is formatted; dealMessage
     * resets it for every page.
     */
    private V2TIMMessage mDateMessage;
    /**
     * Becomes true once formatMessage handles any message of this group; from then on setDisturb()
     * has no effect.
     */
    private boolean mHasReply;
    private boolean mIsDisturb;
    private boolean mIsStealthy;
    private boolean mIsVideoChat;
    private boolean mIsBlack;

    /**
     * Menu cache built on the first getSuitMenu call; the lists returned are subList views over
     * it.
     */
    private List<ChatMessageSuitInfo> mSuitList;
    /**
     * Set by setTeamData when the current user is an owner or live role; nothing resets it to
     * false.
     */
    private boolean hasMomentAdd;
    private TeamData mTeamData;
    private String mSessionId;
    /**
     * Separator state for newly sent and received messages, seeded from the history state after
     * the initial load.
     */
    private V2TIMMessage mLastMessage;
    private Gson mGson;
    /**
     * A history page shorter than this is taken as the end of history.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Only stores references and registers with the view; listeners, the observer list and the
     * disposable container are created later by subscribe().
     */
    public ChatTeamPresenter(ChatTeamContract.View view, IHPAccount account, String sessionId) {
        this.mAccount = account;
        this.mView = view;
        this.mSessionId = sessionId;
        mGson = new Gson();
        mView.setPresenter(this);
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void sendMessage(String msg) {
        // On success the sent message is formatted with getDateLineNew, so it shares separator
        // state with live messages before it reaches the view.
        V2TIMManager.getInstance().sendGroupTextMessage(msg, mSessionId, 2, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                mView.receiveMessage(MessageChatModel.formatItem(message,
                        ChatTeamPresenter.this::getDateLineNew,
                        item -> formatMessage(item)));
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                // Error code 10017 makes MainViewModel reload its chat mute data; any other error
                // is only logged.
                if (code == 10017) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
                }
            }
        });
    }

    @Override
    public void sendMessage(V2TIMMessage message) {
        // Sends a prebuilt message with the group offline push info and no callback, so the view
        // is not updated here and the outcome is not observed.
        V2TIMManager.getMessageManager().sendMessage(message, null, mSessionId, 2, false, IMHelp.getInstance().getGroupOfflinePushInfo(), null);
    }

    @Override
    public void sendCustomMessage(String msg) {
        // The payload string is converted with getBytes(), which uses the platform default
        // charset; success and error handling match the text send.
        V2TIMManager.getInstance().sendGroupCustomMessage(msg.getBytes(), mSessionId, 2, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                mView.receiveMessage(MessageChatModel.formatItem(message,
                        ChatTeamPresenter.this::getDateLineNew,
                        item -> formatMessage(item)));
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                if (code == 10017) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
                }
            }
        });
    }

    public void sendUserCustomMessage(String message, String userID) {
        // Sends the payload to a single user rather than the group; the case 6 team invitation
        // goes this way, and both callbacks do nothing.
        V2TIMManager.getInstance().sendC2CCustomMessage(message.getBytes(), userID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void sendMessage(String msg, List<ChatRoomData.AtBean> list) {
        // TextUtils.isEmpty covers both null and "", so neither sends anything.
        if (TextUtils.isEmpty(msg)) return;

        V2TIMManager.getInstance().sendGroupTextMessage(msg, mSessionId, 2, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                mView.receiveMessage(MessageChatModel.formatItem(message,
                        ChatTeamPresenter.this::getDateLineNew,
                        item -> formatMessage(item)));
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                if (code == 10017) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
                }
            }
        });
    }

    @Override
    public void initMessage(LoadType type) {
        // Observers are told that loading started before the request, and the callback later ends
        // that phase with LOAD_END or LOAD_COMPLETE.
        dealObserver(ObserverType.LOAD_START);

        V2TIMManager.getMessageManager().getGroupHistoryMessageList(mSessionId, PAGE_SIZE, anchor(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgList) {
                // The last element of the page becomes the cursor, so the next call continues from
                // where this page stopped.
                if (msgList.size() > 0) {
                    V2TIMMessage message = msgList.get(msgList.size() - 1);
                    if (message != null) {
                        mAnchor = message;
                    }
                }
                // After destroy the page is dropped, but the unread count is still cleared.
                if (!isDestroy) {
                    dealMessage(msgList, type);
                }
                // Unread counts are cleared on the conversation ID formed by prefixing "group_" to
                // the session ID.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("group_" + mSessionId, 0, 0, null);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("IMHelp", "get history msg onFailed = " + code + ", desc = " + desc);
                if (!isDestroy) {
                    // A failure reports LOAD_COMPLETE rather than LOAD_END, so it is not presented
                    // as the end of history.
                    dealObserver(ObserverType.LOAD_COMPLETE);
                }
            }
        });
    }

    /**
     * Hands one history page to the view and reports load state; for the initial load (TYPE_NONE)
     * it also seeds live-message separators and sends a read receipt.
     */
    private void dealMessage(List<V2TIMMessage> result, LoadType loadType) {
        // A null or empty page ends history and returns early, so no separator seeding or receipt
        // happens.
        if (result == null || result.isEmpty()) {
            dealObserver(ObserverType.LOAD_END);
            return;
        } else {
            // Resetting here means the first message formatted in each page always gets a date
            // separator.
            mDateMessage = null;
            mView.receiveMessage(MessageChatModel.formatItem(result, this::getDateLineOld
                    , this::isEnableMessage, this::formatMessage, this::getMessageIdentity), loadType);

            // With PAGE_SIZE 20, a page of 12 reports LOAD_END, while a full page of 20 reports
            // LOAD_COMPLETE so a further page may be requested.
            if (result.size() < PAGE_SIZE)
                dealObserver(ObserverType.LOAD_END);
            else
                dealObserver(ObserverType.LOAD_COMPLETE);
        }
        if (loadType == LoadType.TYPE_NONE) {
            // Live messages continue from the last separator shown in history, so the next new
            // message does not repeat a date that is already visible.
            mLastMessage = mDateMessage;

            List<V2TIMMessage> listReceipt = new ArrayList<>();
            // Scans from the last index down and stops at the first message that passes
            // sendReceiptCheck, so at most one message is sent to sendReceipt.
            for (int i = result.size() - 1; i >= 0; i--) {
                if (sendReceiptCheck(result.get(i))) {
                    listReceipt.add(result.get(i));
                    break;
                }
            }
            sendReceipt(listReceipt);
        }
    }

    /**
     * Returns "" while DateHelper.isTimeOld reports the item as not old relative to the last
     * separator message; otherwise it makes the item the new reference and returns its formatted
     * time. Timestamps are multiplied by 1000 before both calls.
     */
    private String getDateLineOld(MessageChatModel item) {
        if (mDateMessage != null && !DateHelper.
                isTimeOld((mDateMessage.getTimestamp() * 1000), (item.getMessage().getTimestamp() * 1000)))
            return "";
        mDateMessage = item.getMessage();
        return DateTimeHelper.getTimeString(item.getMessage().getTimestamp() * 1000);
    }

    /**
     * Same rule as getDateLineOld but on mLastMessage; it is used for sent, echoed and live
     * messages, so those share one separator sequence.
     */
    public String getDateLineNew(MessageChatModel item) {
        if (mLastMessage != null && !DateHelper.isTimeOld((mLastMessage.getTimestamp() * 1000), (item.getMessage().getTimestamp() * 1000)))
            return "";
        mLastMessage = item.getMessage();
        return DateTimeHelper.getTimeString(item.getMessage().getTimestamp() * 1000);
    }


    /**
     * Fans the phase out to every registered observer in insertion order; with no observers
     * nothing happens.
     */
    private void dealObserver(ObserverType type) {
        switch (type) {
            case LOAD_START:
                for (ILoadObserver o : mLoadObserver) {
                    o.onLoadStart();
                }
                break;

            case LOAD_END:
                for (ILoadObserver o : mLoadObserver) {
                    o.onLoadEnd();
                }
                break;

            case LOAD_COMPLETE:
                for (ILoadObserver o : mLoadObserver) {
                    o.onLoadComplete();
                }
                break;
        }
    }

    /**
     * Filter used by dealMessage to pick the receipt target; a null message is never accepted.
     */
    private boolean sendReceiptCheck(V2TIMMessage message) {
        return message != null && message.getSender() != IMHelp.getInstance().getUserId();
    }

    @Override
    public void addLoadObserver(ILoadObserver observer) {
        // No duplicate check, so an observer added twice is notified twice.
        mLoadObserver.add(observer);
    }

    @Override
    public void sendReceipt(List<V2TIMMessage> list) {
        // Read receipts go out with a null callback, so their result is ignored; dealMessage
        // passes zero or one message.
        V2TIMManager.getMessageManager().sendMessageReadReceipts(list, null);
    }

    @Override
    public void revokeMessage(final MessageChatModel model) {
        // On success the view is updated before the onRevokeMessage hook runs; on failure only a
        // long toast is shown.
        V2TIMManager.getMessageManager().revokeMessage(model.getMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mView.revokeSuccess(model);
                onRevokeMessage(model.getMessage(), model.getMessage().getSender());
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
    public void setTeamData(TeamData data) {
        mTeamData = data;
        // Matching compares the current account's user ID with the role's uid as a string, e.g.
        // uid 1001 matches "1001", and the first owner or live match ends the loop.
        if (mTeamData != null && mTeamData.getRoleList() != null) {
            for (TeamInfoModule.RoleBean team : mTeamData.getRoleList()) {
                if (HPAccountManager.getHPAccount().getProfile().getUserID()
                        .equals(String.valueOf(team.getUid())) && (team.isIs_owner() || team.isIs_live())) {
                    hasMomentAdd = true;
                    break;
                }
            }
        }
    }

    @Override
    public TeamData getTeamData() {
        return mTeamData;
    }

    @Override
    public void setDisturb(boolean b) {
        // Ignored once mHasReply is set, and formatMessage clears mIsDisturb for every message of
        // this group, so the flag only holds before any such message is formatted.
        if (!mHasReply)
            mIsDisturb = b;
    }

    @Override
    public boolean getDisturb() {
        return mIsDisturb;
    }

    @Override
    public void setStealthy(boolean b) {
        mIsStealthy = b;
    }

    @Override
    public boolean isStealthy() {
        return mIsStealthy;
    }

    @Override
    public void setVideoChat(boolean b) {
        mIsVideoChat = b;
    }

    @Override
    public boolean isVideoChat() {
        return mIsVideoChat;
    }

    @Override
    public void setBlack(boolean b) {
        mIsBlack = b;
    }

    @Override
    public boolean isBlack() {
        return mIsBlack;
    }

    @Override
    public boolean hasMomentAdd() {
        return hasMomentAdd;
    }

    @Override
    public void delMessage(V2TIMMessage item) {
        // The single message is wrapped in a one-element list for deleteMessages; both callbacks
        // do nothing.
        List<V2TIMMessage> list = new ArrayList<>();
        list.add(item);
        V2TIMManager.getMessageManager().deleteMessages(list, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void translate(MessageChatModel model) {

    }

    @Override
    public List<ChatMessageSuitInfo> getSuitMenu(MessageChatModel model) {
        if (mSuitList == null) {
            mSuitList = new ArrayList<>();
            int index = 0;
            // Each entry's type is its position in the string array, so handlers identify actions
            // by that index.
            String[] menuArray = ContextHelper.getStringArray(R.array.chat_message_item_action_menu);
            for (String menu : menuArray) {
                ChatMessageSuitInfo info = new ChatMessageSuitInfo();
                info.setTitle(menu);
                info.setType(index);
                mSuitList.add(info);
                index++;
            }
        }
        if (isMyMessage(model.getMessage())) {
            switch (model.getMessage().getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    return mSuitList.subList(mSuitList.size() - 2, mSuitList.size());
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    return mSuitList;
                default:
                    return mSuitList.subList(mSuitList.size() - 2, mSuitList.size() - 1);
            }
        } else {
            switch (model.getMessage().getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    return mSuitList.subList(0, mSuitList.size() - 1);
                default:
                    return mSuitList.subList(mSuitList.size() - 2, mSuitList.size() - 1);
            }
        }

    }

    /**
     * 直播间推荐
     *
     */
    @Override
    public void getLiveRecommend(LoadType loadType) {
        // mTeamData must already be set through setTeamData and subscribe() must have run, or this
        // throws NullPointerException.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("family_id", mTeamData.getFamilyId())
                .build();
        // The request runs on the io scheduler and results arrive on the main thread; only
        // responses that HttpStatusHelp accepts reach the view, and errors or completion do
        // nothing.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .getFamilyRecommendList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable lets unsubscribe() cancel a request that is
                        // still in flight.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(LiveRecommendModule liveRecommendModule) {
                        if (HttpStatusHelp.isSuccess(liveRecommendModule)) {
                            mView.bindLiveRecommend(liveRecommendModule, loadType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private V2TIMMessage anchor() {
        return mAnchor;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMessageReceive(LoadTeamEvent event) {
        initMessage(LoadType.TYPE_LOAD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageReceive(SendTeamEvent event) {
        // A message sent elsewhere is shown here using live-message separator state.
        mView.receiveMessage(MessageChatModel.formatItem(event.getMessage(),
                this::getDateLineNew,
                this::formatMessage));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(UpdateLiveModuleEvent event) {
        // Requires mTeamData to be set; only a non-null self replaces the stored one.
        if (event.getSelf() != null)
            mTeamData.setSelf(event.getSelf());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent event) {
        // Skips when there is no team data, but expects getSelf() to be non-null when there is.
        if (mTeamData != null)
            mTeamData.getSelf().setGold(event.getGold());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTeamActionReceive(ChatTeamActionEvent event) {
        switch (event.getType()) {
            case 1:
                mView.addSmileMessage(event.getSmile());
                break;

            case 2:
                mView.showOriImage(event.getMessage());

                break;

            case 3:
                mView.receiveClearAll();
                break;

            case 4:
                sendMessage(event.getText());
                break;


            case 5:
                // The payload is built from the user's own role data and gets its emoticon fields
                // from the event.
                ChatRoomData sendEmojiType2Data =
                        IMChatRoomHelp.createSendEmojiType2(mTeamData.getSelf());

                ChatRoomData.MsgBean sendEmojiType2DataMsg = new ChatRoomData.MsgBean();
                ChatRoomData.EmoticonBean sendEmojiType2Emoticon =
                        new ChatRoomData.EmoticonBean();
                // When the webp URL contains "{0}", nextInt(6)+1 yields 1 to 6, and that number is
                // put into both png and webp and stored as random_ids; e.g. 4 turns "x_{0}.webp"
                // into "x_4.webp". Without the placeholder only webp is copied, and an empty webp
                // leaves both unset.
                if (!TextUtils.isEmpty(event.getEmojiType2().getWebp())) {
                    if (event.getEmojiType2().getWebp().contains("{0}")) {
                        int randomId = new Random().nextInt(6) + 1;
                        sendEmojiType2Emoticon.setRandom_ids("" + randomId);
                        sendEmojiType2Emoticon.setPng(event.getEmojiType2().getPng().replace("{0}",
                                "" + randomId));
                        sendEmojiType2Emoticon.setWebp(event.getEmojiType2().getWebp().replace("{0}",
                                "" + randomId));
                    } else {
                        sendEmojiType2Emoticon.setWebp(event.getEmojiType2().getWebp());
                    }
                }
                sendEmojiType2Emoticon.setName(event.getEmojiType2().getName());
                sendEmojiType2Emoticon.setId(event.getEmojiType2().getId());
                sendEmojiType2Emoticon.setImage(event.getEmojiType2().getImage());
                sendEmojiType2DataMsg.setEmoticon(sendEmojiType2Emoticon);

                sendEmojiType2Data.setMsg(sendEmojiType2DataMsg);
                // Serialised to JSON and sent through sendCustomMessage, so it shows up and fails
                // like any other group custom message.
                sendCustomMessage(new Gson().toJson(sendEmojiType2Data));
                break;
            case 6:
                ChatRoomData sendInviteData =
                        IMChatRoomHelp.createSendTeamInvite(mTeamData.getSelf());

                ChatRoomData.TeamBean sendTeamBean = new ChatRoomData.TeamBean();
                // The invitation carries the team ID, this session ID as tid, the team nickname
                // and each team user's avatar URL, and it goes to the user whose ID the event
                // carries.
                sendTeamBean.setId(mTeamData.getTeamId());
                sendTeamBean.setTid(mSessionId);
                sendTeamBean.setName(mTeamData.getNickname());
                List<String> avatarUrls = new ArrayList<>();
                // Without a team user list the invitation carries an empty avatar list.
                if (mTeamData.getTeamUserList() != null)
                    for (TeamInfoModule.InfoBean.TeamUserListBean teamUser : mTeamData.getTeamUserList()) {
                        avatarUrls.add(teamUser.getUser().getAvatar());
                    }
                sendTeamBean.setAvatarUrls(avatarUrls);
                sendInviteData.setTeam(sendTeamBean);
                sendUserCustomMessage(new Gson().toJson(sendInviteData), event.getSessionId());
                break;


            case 7:
                mView.receiveKickOut();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostAudioTeamReceive(PostAudioTeamEvent event) {
        // Nothing is sent and nothing is reported when the recorded file no longer exists.
        if (new File(event.getPath()).exists()) {
            // The sound message is built from the file path and the recorded duration from the
            // event.
            final V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(event.getPath(), event.getDuring());
            V2TIMManager.getMessageManager().sendMessage(message, null, mSessionId, 2, false, IMHelp.getInstance().getGroupOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int i) {

                }

                @Override
                public void onSuccess(V2TIMMessage message) {
                    mView.receiveMessage(MessageChatModel.formatItem(message,
                            ChatTeamPresenter.this::getDateLineNew,
                            item -> formatMessage(item)));
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                    if (code == 10017) {
                        ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
                    }
                }
            });
        }
    }

    private boolean isMyMessage(V2TIMMessage message) {
        // True only for a message of this group whose non-empty sender equals the current
        // account's user ID.
        return message.getGroupID() != null && message.getGroupID().equals(mSessionId)
                && !TextUtils.isEmpty(message.getSender())
                && message.getSender().equals(mAccount.getProfile().getUserID());
    }

    private boolean isMySession(V2TIMMessage message) {
        return message.getGroupID() != null && message.getGroupID().equals(mSessionId);
    }


    private boolean isEnableMessage(V2TIMMessage message) {
        if (isMySession(message)) {
            // Messages from other groups and group tip messages are filtered out of history and
            // live lists.
            return message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
        } else {
            return false;
        }
    }

    private ChatRoomData formatMessage(V2TIMMessage item) {
        // Any message of this group marks that a reply was seen and clears do-not-disturb, whether
        // it comes from history or live delivery.
        if (!TextUtils.isEmpty(item.getGroupID()) && item.getGroupID().equals(mSessionId)) {
            mHasReply = true;
            mIsDisturb = false;
        }
        String securityStrike = null;
        // Text elements supply their text and custom elements their data bytes as a string; all
        // other element types, group tips included, produce null and are not parsed.
        switch (item.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                V2TIMTextElem elem = item.getTextElem();
                if (elem != null) {
                    securityStrike = elem.getText();
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = item.getCustomElem();
                if (customElem != null) {
                    securityStrike = new String(customElem.getData());
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                break;
        }
        if (securityStrike != null) {
            // Any exception during parsing or the updates below makes the method return null
            // instead of a payload.
            try {
                ChatRoomData chatRoomData = mGson.fromJson(securityStrike, ChatRoomData.class);
                // A type 53 payload that names the current user causes a toast and a kick-out, but
                // only during live delivery.
                if (chatRoomData.getTeam_user() != null && chatRoomData.getType() == 53) {
                    if (String.valueOf(chatRoomData.getTeam_user().getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID()) && isMessageReceive
                    ) {
                        ContextHelper.showToast(R.string.kickout_team_tip, Toast.LENGTH_LONG);
                        mView.receiveKickOut();
                    }
                } else if (chatRoomData.getTeam_user() != null && chatRoomData.getType() == 52) {
                    if (isMessageReceive) {
                        if (mTeamData.getTeamUser() != null &&
                                chatRoomData.getTeam_user().getUid() == mTeamData.getTeamUser().getUid()) {
                            if (chatRoomData.getTeam_user().getIs_ban_media() != null) {
                                mTeamData.getTeamUser().setIs_ban_media(chatRoomData.getTeam_user().getIs_ban_media());
                                mView.receiveBan();
                            }
                            if (chatRoomData.getTeam_user().getIs_ban() != null) {
                                mTeamData.getTeamUser().setIs_ban(chatRoomData.getTeam_user().getIs_ban());
                                mView.receiveBan();
                            }
                            if (chatRoomData.getTeam_user().getIs_manager() != null) {
                                mTeamData.getTeamUser().setIs_manager(chatRoomData.getTeam_user().getIs_manager());
                            }
                        }
                        // The manager flag is copied to the first role entry with the same uid; if
                        // no entry matches and the flag is present, a new role entry is appended
                        // so getMessageIdentity sees the sender's new role.
                        boolean hasEqualUser = false;
                        for (TeamInfoModule.RoleBean infoBean :
                                mTeamData.getRoleList()) {
                            if (infoBean.getUid() == chatRoomData.getTeam_user().getUid()) {
                                hasEqualUser = true;
                                if (chatRoomData.getTeam_user().getIs_manager() != null) {
                                    infoBean.setIs_manager(chatRoomData.getTeam_user().getIs_manager());
                                    break;
                                }
                            }
                        }
                        if (!hasEqualUser && chatRoomData.getTeam_user().getIs_manager() != null) {
                            TeamInfoModule.RoleBean infoBean = new TeamInfoModule.RoleBean();
                            infoBean.setUid(chatRoomData.getTeam_user().getUid());
                            infoBean.setIs_manager(chatRoomData.getTeam_user().getIs_manager());
                            mTeamData.getRoleList().add(infoBean);
                        }
                    }
                }
                // For a type 51 payload with an at-list, the body is replaced with "@%s" followed
                // by the team welcome text.
                if (chatRoomData.getMsg() != null && chatRoomData.getMsg().getAt() != null && chatRoomData.getType() == 51)
                    chatRoomData.getMsg().setBody("@%s" + mTeamData.getWelcome());
                return chatRoomData;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns 0 for no role, 1 for owner, 2 for manager and 3 for live; missing team data, a
     * missing role list, a null message or an empty sender all give 0.
     */
    private Integer getMessageIdentity(V2TIMMessage message) {
        int viewType = 0;
        if (mTeamData == null || mTeamData.getRoleList() == null
                || message == null || TextUtils.isEmpty(message.getSender())) {
            return viewType;
        }

        // Every entry with the sender's uid is checked. Within one entry owner beats manager and
        // manager beats live, e.g. an entry that is both manager and live gives 2. Across entries
        // a later manager entry lowers 3 to 2, and a later owner entry always sets 1.
        for (TeamInfoModule.RoleBean info : mTeamData.getRoleList()) {
            if (String.valueOf(info.getUid()).equals(message.getSender())) {
                if (info.isIs_owner())
                    viewType = 1;
                if (info.isIs_manager()
                        && (viewType > 2 || viewType == 0))
                    viewType = 2;
                if (info.isIs_live() && viewType == 0)
                    viewType = 3;
            }
        }
        return viewType;
    }

    private void subscribeEvent() {
        // Subscribes to online-state events for this session with a value of 86400L, unless the
        // cache already records a subscription for it.
        if (!OnlineStateEventCache.hasSubscribed(mSessionId)) {
            List<String> list = new ArrayList<>();
            list.add(mSessionId);
            OnlineStateEventSubscribe.subscribeOnlineStateEvent(list, 86400L);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        mLoadObserver = new ArrayList<>();
        removeListener();
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                // Null messages and messages for other groups are ignored.
                if (msg == null || msg.getGroupID() == null || !msg.getGroupID().equals(mSessionId)) {
                    return;
                }
                // The flag is true only around this formatting call, which lets control payloads
                // act on live messages; the list is passed with a null load type.
                isMessageReceive = true;
                List<V2TIMMessage> list = new ArrayList<>();
                list.add(msg);
                mView.receiveMessage(MessageChatModel.formatItem(list,
                        ChatTeamPresenter.this::getDateLineNew,
                        item -> isEnableMessage(item),
                        item -> formatMessage(item),
                        item -> getMessageIdentity(item)),
                        null);
                isMessageReceive = false;
            }

            @Override
            public void onRecvMessageRevoked(String messageID, V2TIMUserFullInfo operateUser, String reason) {
                // The revoked message is looked up by ID; if it belongs to this group, the revoke
                // hook runs, the local copy is deleted and the view is told, while a failed lookup
                // is ignored.
                IMHelp.getInstance().getMessageByMessageId(messageID, new RequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        V2TIMMessage item = (V2TIMMessage) object;
                        if (!mSessionId.equals(item.getGroupID())) {
                            return;
                        }
                        onRevokeMessage(item, item.getSender());
                        delMessage(item);
                        mView.receiveRevoke(item);
                    }

                    @Override
                    public void onFailed(int code) {
                    }
                });
            }

            @Override
            public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvMessageReadReceipts(receiptList);
                // Any receipt batch makes the view refresh, whatever the batch contains.
                mView.receiveReceipt();
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        EventBus.getDefault().register(this);
    }

    private void removeListener() {
        // The field is nulled after removal, so a second call does nothing.
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Set before teardown so pending history callbacks skip the view; it requires subscribe()
        // to have run, because mCompositeDisposable is used below.
        isDestroy = true;
        removeListener();
        EventBus.getDefault().unregister(this);
        // clear() disposes pending requests but leaves the container usable for later additions.
        mCompositeDisposable.clear();
    }

    /**
     * No work happens on pause, so the SDK listener keeps delivering live messages while the
     * screen is paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    private void onBlackMessage(V2TIMMessage item) {
    }

    /**
     * Hook run both after this user's own revoke succeeds and when a revoke notice for this group
     * arrives, with the message and its sender.
     */
    private void onRevokeMessage(V2TIMMessage item, String revokeAccount) {
    }
}
