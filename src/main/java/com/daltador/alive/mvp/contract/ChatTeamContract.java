/*
 * Declares a chat screen's Presenter and View. The Presenter sends text, text with a list of
 * ChatRoomData.AtBean, custom and prebuilt V2TIMMessage messages; it revokes, translates, deletes
 * and acknowledges them, exposes the disturb, stealthy, black, videoChat and TeamData settings as
 * setter/getter pairs, and loads live recommendations by LoadType. Its request methods return
 * nothing, so outcomes reach the View through callbacks, from MessageChatModel deliveries and
 * revoke or receipt notices to kick-out, ban, gift and bindLiveRecommend results.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.TeamData;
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

public interface ChatTeamContract {

    interface Presenter extends com.daltador.alive.mvp.BasePresenter {

        void initMessage(LoadType loadType);

        void sendMessage(String message);

        void sendMessage(V2TIMMessage message);

        /**
         * Takes the text together with a list of ChatRoomData.AtBean; the single-String overload
         * carries no such list.
         */
        void sendMessage(String message, List<ChatRoomData.AtBean> atBeans);

        void sendCustomMessage(String message);

        /**
         * Hands out the Presenter's RxJava CompositeDisposable, so a caller can add its own
         * subscriptions to it; disposing that container ends every subscription it holds.
         */
        CompositeDisposable getCompositeDisposable();

        void addLoadObserver(ILoadObserver loadObserver);

        /**
         * Returns the menu entries for one message directly, not through a View callback.
         */
        List<ChatMessageSuitInfo> getSuitMenu(MessageChatModel model);

        void revokeMessage(MessageChatModel model);

        void translate(MessageChatModel model);

        /**
         * Takes a whole list, so receipts for many messages go out in one call; the View's
         * receiveReceipt takes no arguments.
         */
        void sendReceipt(List<V2TIMMessage> list);

        boolean hasMomentAdd();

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
         * 设置聊天装 data
         *
         * @param teamData
         */
        void setTeamData(TeamData teamData);

        /**
         * 获取装data
         *
         * @return
         */
        TeamData getTeamData();

        /**
         * 获取sessionId
         *
         * @return
         */
        String getSessionId();

        /**
         * 直播推荐
         * @param loadType
         */
        void getLiveRecommend(LoadType loadType);
    }

    /**
     * Most callbacks take MessageChatModel wrappers, but messageStatusChange, showOriImage and
     * receiveRevoke get a raw V2TIMMessage.
     */
    interface View extends BaseView<com.daltador.alive.mvp.contract.ChatTeamContract.Presenter> {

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

        void showOriImage(V2TIMMessage message);

        /**
         * Takes the same MessageChatModel type that revokeMessage was given, while receiveRevoke
         * below takes a raw V2TIMMessage.
         */
        void revokeSuccess(MessageChatModel message);

        void receiveRevoke(V2TIMMessage message);

        void receiveReceipt();

        void translateResult(MessageChatModel message);

        void receiveClearAll();

        /**
         * 接收踢群
         */
        void receiveKickOut();

        /**
         * 接收小黑屋
         */
        void receiveBan();

        /**
         * 显示赠送的礼物 扣除的金币
         *
         * @param gift
         * @param num
         */
        void giftSendAfter(ILiveGift gift, int num);

        void showGiftVip();

        /**
         * 绑定直播推荐
         *
         * @param model
         * @param loadType
         */
        void bindLiveRecommend(LiveRecommendModule model, LoadType loadType);
    }
}
