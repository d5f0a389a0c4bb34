/*
 * Connects a presenter that starts video selection and receives the activity result with a view
 * handed the selected path.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoUploadSelectContract {
    interface Presenter extends BasePresenter {
        void selectVideo();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseView<Presenter> {
        void bindSelect(String path);
    }
}
