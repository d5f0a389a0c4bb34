/*
 * Pairs a picture presenter with a view. The presenter reports a first index and loads or requests
 * the original image for a V2TIMMessage. The view binds the message list, shows one image or
 * reports a download failure.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface MessagePictureContract {
    interface Presenter extends BasePresenter {
        int getFirstIndex();
        void loadImage(V2TIMMessage message);
        void requestOriImage(V2TIMMessage message);
    }

    interface View extends BaseView<Presenter> {
        void bindUI(List<V2TIMMessage> messageList);
        void displaySimpleImage(V2TIMMessage message);
        void onDownloadFail();
    }
}
