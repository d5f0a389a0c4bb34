/*
 * Pairs a presenter for actions on a mic participant, such as follow, kick by position, loading
 * user info and switching to audio or video, with a view that receives the UserInfoModule and the
 * result of each action.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveMicActionContract {
    interface Presenter extends BasePresenter {

        void setFollow();

        void kickMic(int position);

        void initUserInfo();

        void toAudio();

        void toVideo();
    }

    interface View extends BaseView<Presenter> {

        void onChangeVideo();

        void onCloseVideoChange(boolean close);

        void onMuteChange(boolean close);

        void onFollowSuccess();

        void bindUserInfo(UserInfoModule data);

        void onKickSuccess();
    }
}
