/*
 * Pairs a single-picture presenter that has one no-argument request with a view. The view supplies
 * its Context and receives a success carrying the V2TIMMessage, a failure, or a Bitmap to bind.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.tencent.imsdk.v2.V2TIMMessage;

public interface MessagePictureItemContract {
    interface Presenter extends BasePresenter {
        void requestOriImage();
    }

    interface View extends BaseView<Presenter> {
        Context getContext();
        void onDownloadSuccess(V2TIMMessage message);
        void onDownloadFail();
        void bindImage(Bitmap bitmap);
    }
}
