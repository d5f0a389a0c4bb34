/*
 * Declares the two sides of the live room screen. The View receives room state, chat messages,
 * seat, PK and reward events. The Presenter serves room data back to the View and takes seat,
 * audio, follow and countdown requests. Each side is typed against the other, as in
 * BaseView<RoomUiContract.Presenter>. The interfaces fix no call order, so any ordering lives in
 * the implementations.
 */
package com.daltador.alive.mvp.contract;

import android.os.Handler;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.entities.room.RoomChatData;
import com.daltador.alive.entities.room.RoomGiftData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public interface RoomUiContract {

    interface View extends BaseView<RoomUiContract.Presenter> {
        void updateInfo(RoomModule module);

        void receiveChatList(ChatRoomData data);

        /**
         * Batch overload of receiveChatList. Both forms take ChatRoomData, so a caller can deliver
         * one message or several through the same View.
         */
        void receiveChatList(List<ChatRoomData> dataList);

        /**
         * Unlike most View callbacks this returns a boolean, so the caller can branch on what the
         * View reports; what true means is up to the implementation. receiveEffect below has the
         * same shape.
         */
        boolean receiveLuckEffect(ChatRoomData data);

        boolean receiveEffect(ChatRoomData data);

        void updateOnline(String online);

        /**
         * Takes TRTCCloudDef.TRTCVolumeInfo, the per-user volume type of the TRTC SDK. Seat status
         * can therefore be driven from that SDK's volume data, while the overload below sets one
         * seat by position.
         */
        void updateRoomUserStatus(List<TRTCCloudDef.TRTCVolumeInfo> callback);

        // update pos status
        void updateRoomUserStatus(int pos, int status, boolean isAddStatus);

        void receiveUserMicEvent(ChatRoomData data);

        void receiveUserPKEvent(ChatRoomData data);

        void updateJoinList(RoomJoinUserInfo data, int status);

        // receive pk event
        void receivePKEvent(ChatRoomData data);

        // 打开网页弹窗
        void receiveWebDialogEvent(String url);

        void updateUserDialog(int pos);

        // 更新房间音频
        void updateAudio(boolean isOpen);

        // 接收打赏事件
        void receiveRewardEvent(LiveSendGiftModule.UserGiftRewardBean data);

        // 显示部分弹窗
        void showUserDialog(String uid, boolean isSelf);

        // 显示房间用户信息
        void userProfile(String uid);

        void showGiftDialog(IChatRoomUser info);

        // 显示@ user
        void atSay(int type, String uid);

        // 发送文字信息
        void userChat(String uid, String content);

        // 发送表情
        void onEmojiSend();

        // 进入房间
        void enterUser(ChatRoomData data);

        // 更新分数
        void updateRoomScore(long score);

        // 更新pk时间
        void updatePKTime(String time, boolean isOver);

        // 收到pk邀请
        void showPKInviteDialog(List<RoomJoinUserInfo> data, RoomJoinUserInfo userList);

        // 退出房间
        void exitUser(ChatRoomData data);

        // 左滑房间
        void onSwipeRoom();

        /**
         * Pairs with Presenter.addMember(int, RoomPKMainPresenter.IObserver). Both take a seat
         * position and an observer from RoomPKMainPresenter, so the same observer can cross the
         * contract in either direction.
         */
        void needMember(int pos, RoomPKMainPresenter.IObserver o);

        // 打赏事件
        void receiveReward(ChatRoomData data, Handler rewardHandler, int time);

        // 接收未读取数据
        void receiveChatBadgeEvent(int count, boolean error);

        // 更新user
        void updateUser(ChatRoomData data);

        // 接收关注的回标
        void bindFollow(boolean isFollow);

        /**
         * Takes the same RoomModule as updateInfo. How the two differ is decided by the View
         * implementation.
         */
        void updateUI(RoomModule module);

        // 接收未读取数据
        void receiveChatBadgeEvent();

    }

    /**
     * Getters expose state the View reads back, such as info, module, chat and gift data and the
     * unread count. The is* methods answer role and state checks. The int-position methods act on
     * a seat index.
     */
    interface Presenter extends BasePresenter {
        RoomInfo getRoomInfo();

        RoomModule getModule();

        void updateGiftSendUser();

        RoomChatData getRoomChatData();

        RoomGiftData getGiftData();

        int getUnReadCount();

        void followRoom();

        void popReward();

        void closeAudio();

        void openAudio();

        /**
         * startCountDown takes a LiveMikeInfo and releaseCountDown takes nothing. The interface
         * does not enforce any order between them.
         */
        void startCountDown(LiveMikeInfo info);

        /**
         * out, lock, unLock and join all take a seat position as an int. No range is stated here,
         * so any bounds check belongs to the implementation.
         */
        void out(int pos);

        void lock(int pos);

        void unLock(int pos);

        void join(int pos);

        void addMember(int pos, RoomPKMainPresenter.IObserver o);

        int getSelfPosition();

        /**
         * No-argument overload of addMember, next to the seat-and-observer form declared above.
         */
        void addMember();

        void releaseCountDown();

        boolean hasJoinAuthority();

        boolean isOwn();

        boolean isManager();

        boolean isFollow();

        boolean isMember();

        boolean isBan();

        boolean isOnPk();

        boolean isSelfJoin();
    }
}
