/*
 * Declares the view and presenter pair for editing the user's own profile. The presenter loads the
 * user's details, the info-edit task and the labels. It takes, picks, edits and sorts photos, and
 * posts the edited EditorProfile. The view gets each result through a bind method or callback,
 * including the progress and result of each image upload. Both sides declare updateOriginalData
 * and updateBirthDate. The presenter also joins state saving through onSaveData and putSaveData,
 * and activity results through onActivityResult.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoTaskModule;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.io.File;
import java.util.List;

public interface PersonalEditContract {
    interface View extends BaseView<Presenter> {
        /**
         * 用户详情数据加载完成
         *
         * @param userSelfModule
         */
        void bindSelf(UserSelfModule userSelfModule);

        /**
         * Gets the info-edit task that the presenter's getUserInfoTask asks for by an int type.
         */
        void bindUserInfoEditTask(UserInfoTaskModule baseModule);

        /**
         * 绑定提交结果
         *
         * @param model
         * @param <T>
         */
        <T extends BaseModule> void postInfoFinished(T model);

        void bindUserLabel(UserLabelModule userLabelModule);

        /**
         * Reports upload progress for one image as a float. filePath, position and isSecondGroup
         * name the image, and uploadImageFinished uses the same three parameters, so a maintainer
         * can match each update to the slot it belongs to.
         */
        void uploadProgress(float progress, String filePath, int position, boolean isSecondGroup);

        /**
         * Carries only the file path, so the view can tell which image failed but gets no position
         * or group.
         */
        void uploadError(String filePath);

        /**
         * Gives back the server's data string for the uploaded image, together with the same file
         * path, position and group as the progress callback.
         */
        void uploadImageFinished(String data, String filePath, int position, boolean isSecondGroup);

        void postCallBack(EmptyModule emptyModule);

        /**
         * 展示当前的用户详情,清空之前update的值
         */
        void displayNowData();

        /**
         * 更新原始数据instance
         *
         * @param mProfile
         */
        void updateOriginalData(EditorProfile mProfile);

        /**
         * 展示已经保存的图片
         */
        void displayOriginalData();

        void updateBirthDate();

        /**
         * Hands the view a chosen File and its slot, given by position and isSecondGroup, before
         * any upload callback for it.
         */
        void chooseImage(File file, int position, boolean isSecondGroup);

        /**
         * 关闭进度条
         */
        void dismissProgress();
    }

    interface Presenter extends BasePresenter {
        /**
         * 当保存或者需要被保存
         */
        void onSaveData(Bundle outState);

        /**
         * 获取用户详情
         */
        void getSelf();

        /**
         * 拍照
         *
         * @param ratio   (对应一寸证件照，个人自拍，底片)
         * @param isCrop  (是否需要剪裁后缀)
         */
        void takePhoto(int ratio, boolean isCrop);

        /**
         * 挑选照片
         * @param ratio   (对应一寸证件照，个人自拍，底片)
         * @param isGallery  (拍照仅一张,使用数据对象 setSelectMode 修改 / 拍摄方式:true 表示多类型混合,false 表示只能单类型选择)
         */
        void chooseImage(int ratio, boolean isCrop, boolean isGallery);

        /**
         * 预编辑
         *
         * @param data
         */
        void editImage(List<ImageAddInfo> data);

        /**
         * 排序
         *
         * @param data
         */
        void sortImage(List<ImageAddInfo> data);

        /**
         * 数据旧数据数据到instance
         */
        void initOriginalData();

        /**
         * 提交信息
         *
         * @param instance
         * @param info         (默认为空，只有验证头像的时候使用)
         */
        void postInfo(EditorProfile instance, List<String> info);

        /**
         * Mirrors View.updateOriginalData. Both sides take the same EditorProfile type, so the
         * profile can be passed in either direction.
         */
        void updateOriginalData(EditorProfile mProfile);

        void updateBirthDate();

        /**
         * Has the same signature as the Android activity result callback, so a screen can forward
         * its result here.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void putSaveData(Bundle baseBundle);

        void getUserInfoTask(int type);

        void getUserLabelSelf();

        /**
         * The only presenter method here that returns a value. It gives a UserLabelModule straight
         * back instead of through a view callback.
         */
        UserLabelModule getUserLabelModel();

        /**
         *
         * @param type  0交友目标 1兴趣爱好
         * @param data
         */
        void saveUserLabel(int type, List<UserLabelModule.SubConfig> data);
    }
}
