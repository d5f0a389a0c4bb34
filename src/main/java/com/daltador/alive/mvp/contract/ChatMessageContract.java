/*
 * Declares a chat screen's Presenter and View. The Presenter sends text, custom and prebuilt
 * V2TIMMessage messages, revokes, translates, deletes and acknowledges them, and exposes the
 * disturb, stealthy, black, videoChat and gift settings as setter/getter pairs. Its request
 * methods return nothing, so outcomes reach the View through callbacks such as receiveMessage,
 * revokeSuccess, translateResult and giftSendAfter.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.observer.ILoadObserver;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.ChatMessageSuitInfo;
import com.daltador.alive.ui.view.live.LoadType;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public interface ChatMessageContract {

    interface Presenter extends com.daltador.alive.mvp.BasePresenter {

        /**
         * initMessage takes a LoadType, and the list form of receiveMessage hands a LoadType back
         * together with the loaded models.
         */
        void initMessage(LoadType loadType);

        void sendMessage(String message);

        /**
         * Overload for a V2TIMMessage the caller has already built; the String form above takes
         * plain text.
         */
        void sendMessage(V2TIMMessage message);

        void sendCustomMessage(String message);

        /**
         * Hands out the Presenter's RxJava CompositeDisposable, so a caller can add its own
         * subscriptions to it; disposing that container ends every subscription it holds.
         */
        CompositeDisposable getCompositeDisposable();

        void addLoadObserver(ILoadObserver loadObserver);

        /**
         * Returns the menu entries for one message directly, rather than through a View callback.
         */
        List<ChatMessageSuitInfo> getSuitMenu(MessageChatModel model);

        void getChatLimit();

        void revokeMessage(MessageChatModel model);

        void translate(MessageChatModel model);

        /**
         * Takes a whole list, so receipts for many messages go out in one call; the View's
         * receiveReceipt takes no arguments.
         */
        void sendReceipt(List<V2TIMMessage> list);

        void inviteTeam(int userId, String userName);

        void delMessage(V2TIMMessage message);

        /**
         * 设置消息免打扰
         *
         * @param isDisturb
         */
        void setDisturb(boolean isDisturb);

        /**
         * 获取消息免扰状态
         *
         * @return
         */
        boolean getDisturb();

        /**
         * 设置隐身状态
         *
         * @param isStealthy
         */
        void setStealthy(boolean isStealthy);

        /**
         * 获取隐身状态
         *
         * @return
         */
        boolean isStealthy();

        /**
         * 设置拦截状态
         *
         * @param isBlack
         */
        void setBlack(boolean isBlack);

        /**
         * 获取拦截状态
         *
         * @return
         */
        boolean isBlack();

        /**
         * 视频或语音聊天状态
         *
         * @return
         */
        boolean isVideoChat();

        /**
         * 设置视频聊天
         *
         * @param videoChat
         */
        void setVideoChat(boolean videoChat);

        /**
         * 设置聊天gift
         *
         * @param giftData
         */
        void setGiftData(ChatGiftData giftData);

        ChatGiftData getGiftData();

        /**
         * 是否开启发送限制
         *
         * @return
         */
        boolean isChatLimit();

        /**
         * 获取sessionId
         *
         * @return
         */
        String getSessionId();
    }

    /**
     * Most callbacks take MessageChatModel wrappers, but messageStatusChange, showOriImage and
     * receiveRevoke get a raw V2TIMMessage.
     */
    interface View extends BaseView<com.daltador.alive.mvp.contract.ChatMessageContract.Presenter> {

        /**
         * 接收消息
         *
         * @param message
         */
        void receiveMessage(MessageChatModel message);

        /**
         * 接收消息
         *
         * @param list
         */
        void receiveMessage(List<MessageChatModel> list, LoadType loadType);

        void messageStatusChange(V2TIMMessage info);

        void addSmileMessage(SmileGroup group);

        void enterTeam(String teamId);

        void showOriImage(V2TIMMessage message);

        void revokeSuccess(MessageChatModel message);

        void receiveRevoke(V2TIMMessage message);

        void receiveReceipt();

        void translateResult(MessageChatModel message);

        void receiveClearAll();

        /**
         * 显示赠送的礼物 扣除的金币
         *
         * @param bean
         * @param gift
         * @param num
         */
        void giftSendAfter(IChatRoomUser bean, ILiveGift gift, int num);

        void showGiftVip();

        /**
         * The only View method that returns a value, so through it the Presenter can read a
         * boolean from the View.
         */
        boolean isLevelLimit();
    }
}
