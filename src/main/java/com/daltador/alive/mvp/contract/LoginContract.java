/*
 * Declares a login host contract. The presenter adds nothing, and the view shows a fragment picked
 * by an EFragment value with a Bundle.
 */
package com.daltador.alive.mvp.contract;

import android.os.Bundle;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.activities.ActivityLogin2;

public interface LoginContract {
    interface View extends BaseView<Presenter> {
        void showFragment(ActivityLogin2.EFragment eFragment, Bundle bundle);
    }

    interface Presenter extends BasePresenter {
    }
}
