/*
 * Base for live-room presenters: it listens for Tencent IM messages, keeps only those from the
 * current room's group or the shared big group, decodes their JSON into ChatRoomData and hands the
 * result to ChatRoomEventSend. Subclasses must store the room with setModule before relying on
 * chatRoomRegister or calling enterChatRoomIM, because both the filter and the join read the room
 * ID from it. Joining takes one of two paths depending on type. When type is 2 the room is entered
 * with no callback. Otherwise a welcome line addressed to the user is built and posted over
 * EventBus on failure, and on success only when the user is not officially invisible.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.help_live.ChatRoomEventSend;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.mvp.ILiveBasePresenter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class LiveBasePresenter implements ILiveBasePresenter {
    /**
     * Current room data. While it is null or has no live bean, every incoming message is dropped.
     */
    private LiveModule mModule;
    private V2TIMAdvancedMsgListener msgListener;

    /**
     * When this is 2, the room is joined without a callback and no welcome line is built;
     * subclasses set it.
     */
    protected int type;

    /**
     * Created on the first message that passes the room filter, then reused.
     */
    private Gson _gson;

    /**
     * 处理解析之后的聊天内容,完成数据传送
     */
    private void dealParseIMMsg(String text, String sessionID) {
        // Empty text stops here. The message key is removed before parsing, and the current room
        // ID then overwrites the parsed room_id, even for messages that came from the big group.
        if (TextUtils.isEmpty(text)) return;
        LogUtils.d("IMHelp", text);
        String json = IMHelp.getInstance().removeMsgKeyFromText(text);
        try {
            ChatRoomData chatRoomData = _gson.fromJson(json, ChatRoomData.class);
            chatRoomData.setRoom_id(sessionID);

            ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseData, mModule, chatRoomData);

        } catch (OutOfMemoryError memoryError) {
            LogUtils.e("IMHelp", "OutOfMemoryError when parsing message: " + memoryError.getMessage());
            // 建议触发一次垃圾回收
            System.gc();
            DataCollectHelper.getInstance().logCatchError(memoryError);

        } catch (Exception e) {
            LogUtils.e("IMHelp", "Error parsing message: " + e.getMessage());
            DataCollectHelper.getInstance().logCatchError(e);
        }
    }

    /**
     * 解析消息
     */
    private void parseIMMsg(V2TIMMessage message) {
        if (mModule == null) {
            return;
        }

        if (mModule.getLive() == null) {
            return;
        }

        if (message.getGroupID() == null) {
            return;
        }

        // Only the room's own group and BIG_GROUP_ID pass; for example, with roomid 1234 only
        // group IDs "1234" and BIG_GROUP_ID are parsed.
        if (!message.getGroupID().equals(String.valueOf(mModule.getLive().getRoomid())) &&
                !message.getGroupID().equals(IMHelp.BIG_GROUP_ID))
            return;

        if (_gson == null) {
            _gson = new Gson();
        }

        try {
            // Element types other than 1 and 2 fall through the switch and are dropped.
            int msgType = message.getElemType();
            switch (msgType) {
                case 1: {//如果是文本消息
                    V2TIMTextElem v2TIMTextElem = message.getTextElem();
                    String text = v2TIMTextElem.getText();
                    String sessionId = String.valueOf(mModule.getLive().getRoomid());
                    dealParseIMMsg(text, sessionId);
                }
                break;
                case 2: {//如果是自定义消息
                    V2TIMCustomElem v2TIMCustomElem = message.getCustomElem();
                    if (v2TIMCustomElem == null) return;

                    byte[] data = v2TIMCustomElem.getData();
                    if (data == null) return;

                    String sessionId = String.valueOf(mModule.getLive().getRoomid());
                    // Custom payload bytes are decoded with the platform default charset.
                    String text = new String(data);
                    dealParseIMMsg(text, sessionId);
                }
                break;
            }
        } catch (Exception e) {
            DataCollectHelper.getInstance().logCatchError(e);
        }

    }

    /**
     * Must be called before enterChatRoomIM or addWelcome, which read the module without a null
     * check. Message filtering also depends on it.
     */
    protected void setModule(LiveModule module) {
        mModule = module;
    }

    protected LiveModule getModule() {
        return mModule;
    }

    protected void chatRoomUnregister() {
        removeMsgListener();
    }

    protected void chatRoomRegister() {
        // Removing the old listener first means repeated calls leave only one listener, so each
        // message is parsed once.
        removeMsgListener();

        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                parseIMMsg(msg);
            }
        };

        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    protected void removeMsgListener() {
        // Setting the field to null afterwards makes a repeated removal do nothing.
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
    }

    public void addWelcome(List<ChatRoomData> nimChatRoomData) {
        if (!TextUtils.isEmpty(mModule.getLive().getWelcome()) && type != 2) {
            ChatRoomData data = IMChatRoomHelp.createSendText(new LiveModule.LiveBean.UserBean());
            ChatRoomData.MsgBean msg = new ChatRoomData.MsgBean();
            msg.setBody("@" + mModule.getSelf().getNickname() + " " + mModule.getLive().getWelcome());
            ChatRoomData.AtBean atBean = new ChatRoomData.AtBean();
            atBean.setNickname("@" + mModule.getSelf().getNickname() + " ");
            atBean.setUid(mModule.getSelf().getUid());
            List<ChatRoomData.AtBean> atBeanList = new ArrayList<>();
            atBeanList.add(atBean);
            msg.setAt_list(atBeanList);
            data.setMsg(msg);
            nimChatRoomData.add(data);
        }
    }

    @Override
    public void enterChatRoomIM() {
        // This path posts no welcome list and does no tracking.
        if (type == 2) {
            IMHelp.getInstance().enterChatRoom(String.valueOf(mModule.getLive().getRoomid()));
        } else {
            IMHelp.getInstance().enterChatRoomCallBack(String.valueOf(mModule.getLive().getRoomid()), new RequestCallback() {
                @Override
                public void onSuccess(Object o) {
                    // On success the list is posted only for users who are not officially
                    // invisible, while the join is tracked in either case. The list may be empty
                    // if addWelcome added nothing.
                    if (!HPChatContextHelper.getInstance().isOfficialInvisible()) {
                        ArrayList<ChatRoomData> chatRoomData = new ArrayList<>();
                        addWelcome(chatRoomData);
                        EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.MULTI_CHAT_LIST, chatRoomData));
                    }
                    AdjustUtils.trackEvent(AdjustUtils.join_room);
                }

                @Override
                public void onFailed(int code) {
                    // On failure the welcome list is still posted so the chat view gets its
                    // greeting, but the join is not tracked.
                    LogUtils.d("IMHelp", "Nim enterChatroom onFailed = " + code);
                    ArrayList<ChatRoomData> chatRoomData = new ArrayList<>();
                    addWelcome(chatRoomData);
                    EventBus.getDefault().post(new UiReceiveEvent(UiReceiveEvent.MULTI_CHAT_LIST, chatRoomData));
                }
            });
        }
    }
}
