package com.daltador.alive.beauty;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

/**
 * Contract of the beauty panel dialog: the presenter saves or resets the effects and can switch a
 * video chat to audio.
 */
public interface TEBeautyContract {

    interface Presenter extends BasePresenter {

        void onProgressChanged(int type, int value);

        void reset();

        void save();

        void toAudio(int uid, int liveUid);
    }

    interface View extends BaseView<Presenter> {

        void onReset();

        void bindToAudio();
    }
}
