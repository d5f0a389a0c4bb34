/*
 * Declares an emoji panel contract: getPlusList returns a List of MessagePlushInfo synchronously,
 * and the view only exposes getContext.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;

import com.daltador.alive.entities.live.MessagePlushInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface MessageEmojiContract {
    interface View extends BaseView<Presenter> {
        Context getContext();
    }

    interface Presenter extends BasePresenter {
        List<MessagePlushInfo> getPlusList();
    }
}
