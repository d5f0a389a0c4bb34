/*
 * Preview setup pair. The presenter loads party types, checks live status, takes or picks a photo,
 * and uploads a cover from a path; Android activity results are passed to its onActivityResult.
 * The view receives the party types as PreloadModule.LivePartyListBean, upload completion with a
 * path, a certification update, a chosen image string and the live check module.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LiveAudioPreviewContract {

    interface Presenter extends BasePresenter {

        void livePartyType();

        void liveCheck();

        void takePhoto();

        void chooseImage();

        void updateCover(String path);

        void onActivityResult(int requestCode, int resultCode, Intent data);

    }

    interface View extends BaseView<Presenter> {

        void uploadPartyType(List<PreloadModule.LivePartyListBean> list);

        void uploadComplete(String path);

        void updateCertification();

        void chooseImage(String image);

        <T extends BaseModule> void checkLive(T module);

    }

}
