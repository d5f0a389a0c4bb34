/*
 * Declares the view and presenter for sending feedback. The presenter takes or picks an image and
 * forwards activity results. The view gets the chosen file path, and the uploaded image data with
 * its position and group. postInfo sends the profile, the content, the phone or email, and the
 * media list. postInfoFinished answers with a BaseModule.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import android.content.Intent;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface PersonalFeedbackContract {
    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void postInfoFinished(T model);

        void chooseImage(String filePath, int position, boolean isSecondGroup);

        void uploadImageFinished(String data, String filePath, int position, boolean isSecondGroup);

        void dismissProgress();
    }

    interface Presenter extends BasePresenter {
        void takePhoto(int ratio, boolean isCrop);

        void chooseImage(int ratio, boolean isGallery);

        void postInfo(EditorProfile instance, String content, String phoneOrEmail, List<String> medias);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
