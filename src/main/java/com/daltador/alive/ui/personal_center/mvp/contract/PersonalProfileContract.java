/*
 * Declares the view and presenter for the user's own profile page. The presenter fetches info,
 * loads the original data, and fetches moments for an IHPAccountEnvironment and an account UID.
 * The view shows the native and learning language strings, a tags string and the bound info. It
 * also gets an edit-finished signal and a moment list with a total count.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface PersonalProfileContract {
    interface View extends BaseView<Presenter> {

        void showOriginalData(String nativeLanguages, String learningLanguages);

        void updateInterests(String tags);

        <T extends BaseModule> void bindInfo(T entity);

        void editInfoFinished();

        void showMoments(List<MomentInfo> list, int total);
    }

    interface Presenter extends BasePresenter {

        void getInfo();

        void initOriginalData();

        void getMoments(IHPAccountEnvironment pre, String hpAccountUID);
    }
}
