package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

/**
 * Contract for identity verification: picking and uploading images, an SMS code, then the submit.
 */
public interface CertificationContract {

    /**
     * The imageType int tells which of the three document photos a path belongs to.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 做不同事
         *
         * @param path
         * @param imageType
         */
        void chooseImage(String path, int imageType);

        /**
         * 上传图片
         *
         * @param path
         * @param imageType
         */
        void uploadImage(String path, int imageType);

        /**
         * 上传进度
         *
         * @param path
         * @param progress
         */
        void uploadProgress(String path, int progress);

        /**
         * 更新code
         *
         * @param timer
         */
        void updateCode(long timer);

        <T extends BaseModule> void bindCode(T module);

        <T extends BaseModule> void bindSend(T module);
    }

    /**
     * canGetCode should be checked before getCode so the resend countdown sent to updateCode is
     * respected.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取code
         *
         * @param type
         * @param phone
         */
        void getCode(int type, String phone);

        /**
         * 发送提交
         *
         * @param name
         * @param credentialNo
         * @param birthday
         * @param certificatePositivePic
         * @param certificateNegativePic
         * @param certificateHandPic
         */
        void send(String name, String credentialNo, int birthday, String certificatePositivePic, String certificateNegativePic, String certificateHandPic);

        /**
         * False while a code countdown is still running.
         */
        boolean canGetCode();

        void chooseImage(int imageType);

        /**
         * Must be called from the host screen so the image chosen by chooseImage gets back here.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

    }
}
