/*
 * Connects a preview presenter and view around an ExoPlayer: the presenter switches url, plays,
 * stops, reports playing state, fetches a cover and uploads, and the view shows progress, error
 * codes, the cover path, upload success and the player.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.google.android.exoplayer2.ExoPlayer;

public interface VideoRecordPreviewContract {
    interface Presenter extends BasePresenter {
        void changeUrl(String url);
        void upload();
        void getCover();
        void playVideo();
        boolean isPlaying();
        void stopVideo();
        ExoPlayer getPlayer();
    }

    interface View extends BaseView<Presenter> {
        void showProgress();
        void hideProgress();
        void error(int errorCode);
        void bindCover(String coverPath);
        void uploadSuccess();
        void bindPlayer(ExoPlayer player);
    }
}
