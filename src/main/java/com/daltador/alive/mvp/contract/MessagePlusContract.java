/*
 * Couples a presenter that lists MessagePlushInfo entries and sends a list of image Files with a
 * view that exposes only its Android Context.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;

import com.daltador.alive.entities.live.MessagePlushInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.io.File;
import java.util.List;

public interface MessagePlusContract {
    interface Presenter extends BasePresenter {
        List<MessagePlushInfo> getPlusList();
        void sendImages(List<File> list);
    }

    interface View extends BaseView<Presenter> {
        Context getContext();
    }
}
