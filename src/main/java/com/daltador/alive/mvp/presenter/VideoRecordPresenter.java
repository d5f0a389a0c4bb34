/*
 * Builds the camera preview surface for recording, hands it to the view, and listens for filter
 * and beauty changes on the default EventBus. It registers with the bus when the lifecycle reaches
 * ON_CREATE and unregisters on ON_DESTROY. Between those events, the ON_RESUME and ON_PAUSE
 * handlers only write a log line.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.event.LiveBeautyChangeEvent;
import com.daltador.alive.entities.event.LiveFilterChangeEvent;
import com.daltador.alive.mvp.contract.VideoRecordContract;
import com.daltador.alive.ui.view.live.HPGLSurfaceView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoRecordPresenter implements VideoRecordContract.Presenter {
    private VideoRecordContract.View mView;
    private HPGLSurfaceView mGlSurfaceView;
    private String mVideoFilePath =null;
    public VideoRecordPresenter(VideoRecordContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void initPreviewConfig(Context context, boolean beauty) {
        // Each call creates a new surface, so calling it twice gives the view a second surface
        // instead of reusing the first.
        mGlSurfaceView = new HPGLSurfaceView(context);
        // MATCH_PARENT in both directions makes the preview fill whatever container the view
        // places it in.
        mGlSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mView.bindUi(mGlSurfaceView);
    }

    @Override
    public void startRecording() {

    }

    @Override
    public void stopRecording() {

    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        LogUtils.d("HPVideoRecord1","resume");
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        LogUtils.d("HPVideoRecord1","pause");
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread whatever thread posted them, so
     * handlers may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterChange(LiveFilterChangeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyChange(LiveBeautyChangeEvent event) {
        event.getType();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // EventBus rejects classes without @Subscribe methods; the two handlers above satisfy
        // that, and registration must be paired with the unregister below.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Removing the presenter from the bus on destroy stops the bus from delivering events to
        // it after the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
