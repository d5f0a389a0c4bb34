/*
 * Presenter returns a ChatRoomData.LiveHeatsBean through getRankData, and the view's update takes
 * a bean of that same type.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveActiveValueContract {

    interface Presenter extends BasePresenter {

        ChatRoomData.LiveHeatsBean getRankData();

    }

    interface View extends BaseView<Presenter> {

        void update(ChatRoomData.LiveHeatsBean data);

    }

}
