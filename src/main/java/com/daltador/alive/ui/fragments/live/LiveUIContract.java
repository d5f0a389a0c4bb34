/*
 * Declares the contract between a live-room screen and its presenter. The View side receives
 * chat-room messages, balance and status updates, and user actions. The Presenter side exposes
 * room state such as live info, online count and ban status.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.live.LiveDanmuData;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveUIContract {
  /**
   * BaseView is typed with the Presenter declared below, which ties each view to this contract's
   * presenter.
   */
  interface View extends BaseView<Presenter> {
    Context getContext();

    void onUiBgClick();

    <T extends BaseModule> void updateUI(T t);

    void updateGold(long gold);

    void setPushStatus(int code);

    /**
     * Declared with the same signature on both View and Presenter, so an activity result can be
     * handed to either side.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean receiveDanmu(ChatRoomData room);

    boolean receiveEffect(ChatRoomData room);

    /**
     * Unlike the other receive methods, this one takes a Handler and a combo type along with the
     * room data.
     */
    void receiveReward(ChatRoomData room, Handler handler, int comboType);

    void receiveUpdateCredit(ChatRoomData room);

    void receiveChatList(ChatRoomData room);

    void receiveActiveValue(ChatRoomData room);

    void dealTaskGuide(int code);

    void updateTaskCount(int code);

    void recharge();

    void onLiveOff();

    void onLiveLoadSuccess();

    void atSay(int times, String name);

    void userChat(String uid, String name);

    void userProfile(String uid);

    void showUserInfo(String uid);

    void updateLiveOnline(ChatRoomData room);

    void onSwipeRoom();

    void showPushError();

    void enterUser(ChatRoomData room);

    void exitUser(ChatRoomData room);

    void updateFollow();

    void setTime(String time);

    void onCreateCombo(LiveModule module, ILiveGift gift, int comboNo);
  }

  /**
   * All methods except setFollow and onActivityResult are queries that return a value.
   */
  interface Presenter extends BasePresenter {

    void setFollow();

    boolean isOpen();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    LiveDanmuData getDanmuData();

    LiveGiftData getGiftData();

    LiveModule.SelfBean getSelf();

    boolean isBan();

    LiveModule.LiveBean getLiveInfo();

    /**
     * The live uid, room id and online count are ints, while the View methods take uids as
     * Strings.
     */
    int getLiveUid();

    int getRoomId();

    int getLiveOnline();

  }
}
