/*
 * Declares the view and presenter for editing interests. The presenter loads the original data
 * from an IPublicProfile, adds more, posts an EditorProfile and exits. The view edits and exits,
 * and shows interests built from an IHPAccountEnvironment together with an IPublicProfile.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalInterestsContract {
    interface View extends BaseView<Presenter> {

        void editInterests();


        void exit();

        /**
         * 绑定pre/post值，如果post有值，那么就优化post
         *
         * @param module
         * @param profile
         */
        void updateInterests(IHPAccountEnvironment module, IPublicProfile profile);
    }

    interface Presenter extends BasePresenter {

        void exitFragment();

        void addMore();


        void initOriginalData(IPublicProfile instance);

        void postInfo(EditorProfile instance);
    }
}
