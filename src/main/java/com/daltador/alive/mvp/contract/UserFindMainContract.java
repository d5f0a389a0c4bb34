/*
 * The Presenter fetches the caller's own data. The View binds it as any BaseModule subtype,
 * switches panels, and has an onError hook.
 */
package com.daltador.alive.mvp.contract;

import android.os.Bundle;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface UserFindMainContract {
    interface Presenter extends BasePresenter {
        void getSelf();
    }

    interface View extends BaseView<UserFindMainContract.Presenter> {
        /**
         * Panels switch by a string value plus a Bundle, so arguments reach the new panel through
         * the Android Bundle.
         */
        void changePanel(String value, Bundle bundle);

        <T extends BaseModule> void bindSelf(T module);

        void onError();
    }
}
