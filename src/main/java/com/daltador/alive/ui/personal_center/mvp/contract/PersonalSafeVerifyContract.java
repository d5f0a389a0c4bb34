/*
 * Declares the view and presenter for safety verification. The presenter gets info, adds a medal
 * by an int id, loads the bind list, and binds another account given an int type and an openId.
 * The view has a result method for each of these, and bindSuccess takes an int.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalSafeVerifyContract {
    interface View extends BaseView<Presenter> {
        void bindAddMedal();

        <T extends BaseModule> void bindInfo(T data);

        void bindList(UserBindListModule data);

        void bindSuccess(int wechat);
    }

    interface Presenter extends BasePresenter {

        void getInfo();

        void addMedal(int medalId);

        void getBindList();

        void bindOther(int type, String openId);
    }
}
