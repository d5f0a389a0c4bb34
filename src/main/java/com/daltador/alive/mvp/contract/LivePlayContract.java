/*
 * Declares the viewer-side playback contract. Its presenter extends ILiveBasePresenter instead of
 * BasePresenter and covers player setup, playback by URL, starting and stopping the manager, exit
 * handling and switching between audio and video. The view receives playback success, warnings and
 * errors, stickers, mic PK and video chat changes, view-level changes and release.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.entities.event.AnchorStickersEvent;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.mvp.ILiveBasePresenter;

public interface LivePlayContract {
    interface Presenter extends ILiveBasePresenter {


        void videoChatInviteAgree();

        void getUserWealth();

        void getSelf();

        void dealExit();

        void initPlayer();

        void addPushPreview();

        void startPlay(String url);

        void initManager();

        LiveModule getLiveModule();

        void stopManager();

        /**
         * Takes six boolean flags by position, so two swapped arguments still compile; every
         * caller must keep this order.
         */
        void initProfession(boolean discountGift, boolean multiPK, boolean multiLive, boolean muPK, boolean fineSticker, boolean pkStar);

        int getLiveUid();

        /**
         * Takes two int levels, while the view's onChangeViewLevel receives a single int.
         */
        void toAudio(int play_manager_view_level,int view_level);

        void toVideo();

        void toVideoFromAudio();
    }

    interface View extends BaseView<Presenter> {

        void onAudioChatRemoved();

        void enterMikePk(LiveMikeInfo live_uid);

        void onVideoChatClose();

        <T> void bindPlayUI(Functions.IF<T> listener);

        void onExit();

        void onSwipeLive();

        void onPlayWaring();

        void showStickers(AnchorStickersEvent data);

        void onPlaySuccess();

        void onError(String message);

        <T extends BaseModule> void bindProfession(T module, boolean isUserSelfView);

        void onChangeViewLevel(int to_audio);

        void bindToAudio();

        void onRelease();

        void onIsStickers(boolean isOpen);
        void onLiveClose();

        /**
         * Passes the LivePlayManager along with the int status, as onPlayError also passes the
         * manager.
         */
        void onMultiPKStatusChange(int status, LivePlayManager playManager);

        void exitMikePk();

        void setManager2Mute(boolean isMute);

        void openBeautyDialog();

        void onPlayError(LivePlayManager playManager);

        void simpleUi(boolean show);

    }
}
