package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

/**
 * Contract for changing the bound phone or email: the view shows results and dialogs, the
 * presenter sends the requests.
 */
public interface PersonalChangedPhoneContract {
    interface View extends BaseView<Presenter> {

        /**
         * 绑定邮箱
         * @param module
         * @param <T>
         */
        <T extends BaseModule> void bindEmail(T module);

        /**
         * 绑定验证码
         * @param module
         * @param <T>
         */
        <T extends BaseModule> void bindVerifyCode(T module);

        /**
         * 显示提示框
         */
        void showHintDialog();

        /**
         * 展示dialog
         */
        void showDialog();

        /**
         * 关闭progress
         */
        void dismissProgress();

        /**
         * 校验是否充足提交所需要的输入项
         * @return
         */
        boolean checkSubmit();

    }

    /**
     * postMobileVerifyCode takes both phone and email so that one call can serve either channel,
     * chosen by type.
     */
    interface Presenter extends BasePresenter{

        /**
         * 获取国家区号
         */
        void getAreaCodes();

        /**
         * 发送验证码
         * @param type
         * @param areaCode
         * @param phone
         * @param email
         */
        void postMobileVerifyCode(String type, String areaCode, String phone, String email);

        /**
         * 发送修改邮箱请求
         * @param phone
         * @param email
         */
        void postEmail(String phone ,String email);

        /**
         * 完成修改
         */
        void submit();

    }

}
