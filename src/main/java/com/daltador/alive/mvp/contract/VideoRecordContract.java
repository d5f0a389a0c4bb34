/*
 * Connects a recording presenter and view: preview setup takes a Context and an FU flag, and
 * recording can be started, stopped and queried, while the view gets a GLSurfaceView and the
 * finished file path.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoRecordContract {
    interface Presenter extends BasePresenter {
        void initPreviewConfig(Context ctx, boolean isOpenFU);
        void startRecording();
        void stopRecording();
        boolean isRecording();
    }

    interface View extends BaseView<Presenter> {
        void bindUi(GLSurfaceView glSurfaceView);
        void bindRecordingComplete(String path);
    }
}
