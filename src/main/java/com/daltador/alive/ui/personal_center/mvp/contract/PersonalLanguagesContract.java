/*
 * Declares the view and presenter for editing native and learning languages. The presenter's
 * addMore, initOriginalData and postInfo each take the same int type. The view has separate edit
 * and display calls for speaking and learning.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalLanguagesContract {
    interface View extends BaseView<Presenter> {

        void editNativeLanguage();

        void editLearnLanguage();

        void displaySpeaking();

        void displayLeaning();

        void exit();
    }

    interface Presenter extends BasePresenter {

        void addMore(int type);

        void exitFragment();

        void initOriginalData(int type);

        void postInfo(EditorProfile instance, int type);
    }
}
