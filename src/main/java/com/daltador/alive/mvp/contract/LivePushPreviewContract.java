/*
 * Pairs a presenter for the pre-broadcast preview with its view. The presenter prepares the push
 * from a LiveShareEnum, takes or chooses a cover, updates it by path, checks whether the live may
 * start and receives Activity results. The view binds the preview GLSurfaceView and receives
 * chosen and uploaded paths and the check result.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LiveShareEnum;

public interface LivePushPreviewContract {
    interface Presenter extends BasePresenter {
        void initPushPrep(LiveShareEnum shareBean);

        void takePhoto();

        void chooseImage();

        void liveCheck();

        void updateCover(String path);

        /**
         * Has the same parameters as Android's Activity.onActivityResult, so a screen can pass its
         * result on unchanged.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void initPreviewConfig(Context context);
    }

    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void checkLive(T module);

        void chooseImage(String path);

        void bindPreviewUI(GLSurfaceView surfaceView);

        void onBeautyDismiss();

        Context getViewContext();

        void startPush();

        void uploadComplete(String path);

        void updateCertification();
    }
}
