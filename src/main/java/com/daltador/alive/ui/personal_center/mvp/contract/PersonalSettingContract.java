/*
 * Declares the view and presenter for settings. The presenter logs out and handles the cache,
 * taking an HPFragment in handleCache and a File array in showCache. The view logs out, switches
 * the isCity flag, toggles a progress display and shows a dialog.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.fragments.HPFragment;

import java.io.File;

public interface PersonalSettingContract {

    interface View extends BaseView<Presenter> {

        void logout();

        void changeCity(boolean isCity);

        void showProgress(boolean show);

        void showDialog();
    }

    interface Presenter extends BasePresenter {
        void logout();

        void handleCache(HPFragment context);

        void dealCache();

        void showCache(File[] cacheDir);
    }
}
