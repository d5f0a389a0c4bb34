/*
 * Pairs profile edit commands and an avatar chooser with View callbacks for the chosen path and
 * for completion.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ChooseEditContract {

    interface Presenter extends BasePresenter {

        void editAvatar(String id, String avatar);

        void editBirthday(String id);

        void editGender(int gender);

        void editNational(String id);

        void chooseAvatar();

        /**
         * Takes the standard Android activity result values, so the hosting screen has to pass its
         * own onActivityResult through, because a presenter does not receive it.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseView<Presenter> {

        void onChooseAvatar(String path);

        /**
         * 编辑完成
         */
        void onEditComplete();
    }
}
