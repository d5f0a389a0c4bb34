/*
 * Declares the broadcaster-side push contract. The presenter holds push state such as title, party
 * type and size, width, height and preview mode. It starts pushing by URL, starts mike, video chat
 * and multi-PK sessions, and ends the live. The view receives the result of starting a push, UI to
 * bind, exit and close data, audit results, discount info, stickers and each stage of a mic
 * session.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.GiftDiscountInfo;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.event.AnchorStickersEvent;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePushContract {
    interface Presenter extends BasePresenter {

        void enterChatRoomIM();

        void initProfession();

        void setPartyType(int status);

        void setPartySize(int num);

        void startPush(String push_url);

        String getLiveTitle();

        int getPartyType();

        int getPartySize();

        void addGlSurfaceViewToUi(VideoChatInfo data);

        void setLiveTitle(String title);

        void changePreviewSize(int preview);

        void endLive();

        /**
         * Both this method and startMike take the target as a LiveMikeInfo.
         */
        void startMikeBeginWait(LiveMikeInfo to);

        void startMike(LiveMikeInfo to);

        void startVideoChat(VideoChatInfo data);

        void startMultiPK(MultiPkInfo data);

        /**
         * Both config entry points take a Context; this one takes width, height and a cover, and
         * initPreviewConfig takes a width and a landscape flag.
         */
        void initPushConfig(Context context,int width,int height,String cover);

        void initPreviewConfig(Context context,int width, boolean isLand);

        boolean isPreview();

        int getWidth();

        int getHeight();
    }

    interface View extends BaseView<Presenter> {
        void startPush(boolean success);

        /**
         * Uses the fully qualified android.view.View, because inside this contract the simple name
         * View means this contract's View interface.
         */
        void bindLiveUI(android.view.View view);

        /**
         * Overloaded: this bindMicUI takes a uid and a listener over LiveMicManager, and the later
         * one takes only a listener over LivePlayManager; both use the shared Functions.IF
         * callback type.
         */
        void bindMicUI(String uid, Functions.IF<LiveMicManager> listener);

        /**
         * Gives the view side a Context, the same type that initPushConfig and initPreviewConfig
         * take.
         */
        Context getContext();

        void bindMicUI(Functions.IF<LivePlayManager> listener);

        void releaseMicUI();

        void bindVideoChat(int width,int height);

        void showTipEnd();

        <T extends BaseModule> void onExit(T module);

        void onLiveClose(ChatRoomData data);

        void onDownPushReceive(ChatRoomData data);

        <T extends BaseModule> void bindProfession(T module);

        void closeMenuDialog();

        void showDiscountInfo(GiftDiscountInfo data);

        void onIsStickers(boolean isOpen);

        void showAuditResult(LiveAuditEvent event);

        void showProgress(boolean show);

        void onMicSuccess();

        /**
         * Passes the LivePlayManager involved, as onMultiPKStatusChange and onPlayError do in the
         * play contract.
         */
        void onMicError(LivePlayManager playManager);

        void setAudioRoom(boolean isAudioRoom);

        void onRelifeAudioRoom();

        void onMicStart();

        /**
         * 多人pk结束
         */
        void onMicEnd();

        void onMicRelease();

        void showStickers(AnchorStickersEvent data);

        /**
         * 接收邀请
         *
         * @param data
         * @return
         */
        boolean receiveMultiPKMsg(ChatRoomData data);
    }
}
