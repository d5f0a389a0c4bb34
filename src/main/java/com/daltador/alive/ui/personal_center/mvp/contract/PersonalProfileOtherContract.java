/*
 * Declares the view and presenter for another user's profile page. The presenter blocks or
 * unblocks for an int target and sets the follow state. It starts a timer from a last-active time
 * string, fetches moments, and loads interests and languages. The view gets success or error
 * calls, an already formatted timer string, the interests, the languages, and moments with a
 * total.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface PersonalProfileOtherContract {
    interface View extends BaseView<Presenter> {
        void blockSuccess();

        void unBlockSuccess();

        void followerSuccess();

        void followerError();

        void bindTimer(String format);

        void updateInterests(String label);

        void showLanguages(String nativeLanguage, String learningLanguage);

        void showMoments(List<MomentInfo> list, int total);
    }

    interface Presenter extends BasePresenter {
        void blockUser(int to);

        void unBlockUser(int to);

        /**
         * Takes the account, two ints and a boolean, which the view's followerSuccess or
         * followerError would report on.
         */
        void setFollow(IHPAccount pre, int cnt, int pp, boolean yes);

        void startTime(String lastActiveTime);

        void getMoments(IHPAccountEnvironment pre, String toAccountId);

        void initOtherInterest();

        void initLanguages();
    }
}
