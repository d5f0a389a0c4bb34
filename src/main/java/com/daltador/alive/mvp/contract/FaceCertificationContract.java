/*
 * Face certification: verifyFace takes a name and an ID number, onVerifySuccess reports success,
 * and the view exposes its Activity.
 */
package com.daltador.alive.mvp.contract;

import android.app.Activity;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface FaceCertificationContract {
  interface View extends BaseView<Presenter> {
    void onVerifySuccess();

    Activity getActivity();
  }

  interface Presenter extends BasePresenter {
    void verifyFace(String name, String idNumber);
  }
}
