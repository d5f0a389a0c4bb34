/*
 * Wraps one chat message as a list row together with per-row view state: read receipt,
 * translation, voice playback, member identity and a date line. The formatItem factories build
 * rows from messages using functions the caller supplies to filter messages, attach group-room
 * data and optionally an identity. The date line is computed last because its function receives
 * the already-filled row. The IModel callbacks order rows by message timestamp and match them by
 * message id. getChangePayload returns one marker object that names the first kind of change it
 * finds.
 */
package com.daltador.alive.models.sort_model;

import com.daltador.alive.adapters.simpleinterface.IModel;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MessageChatModel implements IModel<MessageChatModel> {

    private V2TIMMessage message;
    private ChatRoomData chatRoomData; //群聊数据
    private boolean isRead;//已读
    private boolean isTranslate;//翻译
    private String translateText;//翻译的内容
    private boolean isPlay;//声音的播放
    private String dateLine;//时间戳
    private int identity;//成员身份
    /**
     * The markers are distinct plain objects, so a binder tells them apart by reference.
     */
    public final static Object UPDATE_RECEIPT = new Object();//已读回执
    public final static Object UPDATE_TRANSLATE = new Object();
    public final static Object UPDATE_STATUS = new Object();
    public final static Object UPDATE_PLAY = new Object();
    public final static Object UPDATE_IDENTITY = new Object();

    public V2TIMMessage getMessage() {
        return message;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    public ChatRoomData getChatRoomData() {
        return chatRoomData;
    }

    public void setChatRoomData(ChatRoomData chatRoomData) {
        this.chatRoomData = chatRoomData;
    }

    public static List<MessageChatModel> formatItem(List<V2TIMMessage> messages, Functions.IF1<String, MessageChatModel> dateLine, Functions.IF1<Boolean, V2TIMMessage> filter,
                                                    Functions.IF1<ChatRoomData, V2TIMMessage> chatRoomData){
        MessageChatModel model;
        List<MessageChatModel> models = new ArrayList<>();
        // Messages for which filter returns false are skipped, and the output keeps input order.
        for (V2TIMMessage msg : messages){
            if (filter.call(msg)){
                model = new MessageChatModel();
                model.setRead(msg.isPeerRead());//是否已读
                model.setMessage(msg);
                model.setChatRoomData(chatRoomData.call(msg));
                // Called after the other setters, so the date line function sees the row with its
                // message, read flag and room data already set.
                model.setDateLine(dateLine.call(model));
                models.add(model);
            }
        }

        return models;
    }

    /**
     * Same steps as the list version for a single message, but with no filter and no identity, so
     * identity stays 0.
     */
    public static MessageChatModel formatItem(V2TIMMessage message, Functions.IF1<String, MessageChatModel> dateLine,
                                              Functions.IF1<ChatRoomData, V2TIMMessage> chatRoomData){
        MessageChatModel model = new MessageChatModel();
        model.setRead(message.isPeerRead());
        model.setMessage(message);
        model.setChatRoomData(chatRoomData.call(message));
        model.setDateLine(dateLine.call(model));
        return model;
    }

    /**
     * 格式化messages消息
     */
    public static List<MessageChatModel> formatItem(List<V2TIMMessage> messages, Functions.IF1<String, MessageChatModel> dateLine,
                                                    Functions.IF1<Boolean, V2TIMMessage> filter,
                                                    Functions.IF1<ChatRoomData, V2TIMMessage> chatRoomData, Functions.IF1<Integer, V2TIMMessage> identity){
        MessageChatModel model;
        List<MessageChatModel> models = new ArrayList<>();
        for (V2TIMMessage msg : messages){
            if (filter.call(msg)){
                model = new MessageChatModel();
                model.setRead(msg.isPeerRead());//是否已读
                model.setMessage(msg);
                model.setChatRoomData(chatRoomData.call(msg));
                model.setIdentity(identity.call(msg));//用户成员身份
                // Here identity is set before the date line, so the date line function also sees
                // it.
                model.setDateLine(dateLine.call(model));
                models.add(model);
            }
        }

        return models;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isTranslate() {
        return isTranslate;
    }

    public void setTranslate(boolean translate) {
        isTranslate = translate;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getDateLine() {
        return dateLine;
    }

    public void setDateLine(String dateLine) {
        this.dateLine = dateLine;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    @Override
    public int compare(MessageChatModel messageChatModel) {
        long equal = message.getTimestamp() - messageChatModel.getMessage().getTimestamp();
        return equal > 0 ? 1 : equal < 0 ? -1 : 0;
    }

    @Override
    public boolean areItemsTheSame(MessageChatModel messageChatModel) {
        return Objects.equals(message.getMsgID(), messageChatModel.getMessage().getMsgID());
    }

    @Override
    public boolean areContentsTheSame(MessageChatModel messageChatModel) {
        // Reports contents as differing for every pair, leaving the kind of change to
        // getChangePayload.
        return false;
    }

    @Override
    public Object getChangePayload(MessageChatModel messageChatModel) {
        if (isRead != messageChatModel.isRead()){//已读回执
          return UPDATE_RECEIPT;
        } else if (isPlay != messageChatModel.isPlay()){//语音试听
            return UPDATE_PLAY;
        } else if (identity != messageChatModel.getIdentity()){
            return UPDATE_IDENTITY;
        } else if (isTranslate != messageChatModel.isTranslate() || !String.valueOf(translateText).equals(String.valueOf(messageChatModel.getTranslateText()))){//翻译
            return UPDATE_TRANSLATE;
        } else if (message.getElemType() != messageChatModel.getMessage().getElemType()){//消息的状态
            return UPDATE_STATUS;
        }

        return null;
    }
}
