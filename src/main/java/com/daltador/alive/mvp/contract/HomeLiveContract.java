/*
 * Connects the home live screen's presenter to its view. The presenter has five requests that take
 * no arguments: recommendations, the new-user gift, tags, a family check and a live check. The
 * view has callbacks for each result, plus progress, notice and rank updates. It also has two
 * failure callbacks with no details, onError and errorTip.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface HomeLiveContract {

    interface Presenter extends BasePresenter {

        void getRecommendLive();

        void getNewGuyGift();

        void loadTag();

        void familyCheck();

        void liveCheck();

    }

    interface View extends BaseView<Presenter> {

        void updateRank();

        void showRecommendLive(LiveOneModule module);

        void onError();

        void showNewGuyGift();

        void showFullProgress(boolean progress);

        void updateNotice(boolean show);

        void readyPopupCard(int position);

        <T extends BaseModule> void initTag(T module);

        <T extends BaseModule> void checkFamily(int familyId, String name, int cert, int valid);

        <T extends BaseModule> void checkClub(int clubId, int valid);

        void errorTip();

        <T extends BaseModule> void checkLive(T module);

    }

}
