/*
 * Connects a presenter that exits or switches to video or audio, each switch carrying a tourist
 * flag, with a view whose callbacks hand the same flag back.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoChatOnlineSettingContract {
    interface Presenter extends BasePresenter {
        void exitChatVideo();

        void toVideo(boolean tourist);

        void toAudio(boolean tourist);
    }

    interface View extends BaseView<Presenter> {
        void bindExit();

        void bindToVideo(boolean tourist);

        void bindToAudio(boolean tourist);
    }
}
