/*
 * Composes and posts a moment. The presenter picks or captures images and video, takes Activity
 * results through onActivityResult, holds the chosen video and audio details, answers isCanText,
 * isCanVideo and isCanAudio, and posts through createMoment. The view receives chosen media or a
 * choose error, upload start, progress, end and error, creation success, the user's own profile
 * and topic tags.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.TagInfo;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface MomentCreateContract {
    interface Presenter extends BasePresenter {

        /**
         * Mirrors the Android Activity.onActivityResult signature, so the hosting screen can
         * forward its result arguments unchanged.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void chooseImage(int maxCount);

        void takePhoto();

        void takeVideo();

        void chooseVideo();

        /**
         * isAnonymous is an int rather than a boolean, and videoPath is a single path next to the
         * image list.
         */
        void createMoment(List<ImageAddInfo> images, String videoPath, String content, int isAnonymous);

        VideoDetailInfo getVideoDetail();

        void delVideo();

        void delAudio();

        AudioDetailInfo getAudioDetail();

        void getSelf();

        void getTopic();

        boolean isCanText();

        boolean isCanVideo();

        boolean isCanAudio();
    }

    interface View extends BaseView<Presenter> {

        void chooseVideoResult(VideoDetailInfo videoDetailInfo);

        void chooseError(int errorType);

        void chooseAudioResult(AudioDetailInfo result);

        void chooseImageResult(String path);

        void onCreateSuccess();

        void showFullProgress(boolean isShow);

        void onUploadError(String message);

        void onUploadEnd(String path);

        /**
         * onUploadProgress and onUploadEnd are keyed by file path, so the view can tell several
         * uploads apart; prs is a float.
         */
        void onUploadProgress(String path, float prs);

        void onUploadStart();

        void bindSelf(UserSelfModule data);

        void bindTopic(List<TagInfo> data);

        void onTextTrustLack();

        void onVideoTruestLack();

        void addTranslate(String info);

        void addSmileMessage(SmileGroup smileGroup);

        void showProgress(boolean isShow);

    }
}
