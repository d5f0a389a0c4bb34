/*
 * Connects a beauty-settings view to the server. The constructor hands this presenter to the view.
 * When it is registered with a lifecycle, lifecycle events drive subscribe and unsubscribe.
 * toAudio asks the server to close the user's video and then tells the view to switch to audio.
 * When the lifecycle is destroyed, a dismissal event is broadcast on the default EventBus.
 */
package com.daltador.alive.beauty;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.event.BeautyDismissEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class TEBeautyPresenter implements TEBeautyContract.Presenter {

    private TEBeautyContract.View mView;

    public TEBeautyPresenter(TEBeautyContract.View view) {
        mView = view;
        // The view holds this presenter from construction onward, so the view passed in must not
        // be null.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Runs when the owning lifecycle is destroyed. It tells any subscriber on the default
        // EventBus that the beauty panel is gone.
        EventBus.getDefault().post(new BeautyDismissEvent());
    }

    @Override
    public void onProgressChanged(int type, int value) {

    }

    @Override
    public void reset() {
        mView.onReset();
    }

    @Override
    public void save() {
    }

    @Override
    public void toAudio(int uid, int liveUid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", uid)
                .put("to_uid", uid)
                .put("live_uid", liveUid)
                .build();
        // The request runs on the io scheduler. Its result is delivered on the Android main
        // thread, so onNext can call mView directly.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserVideoClose(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The view switches to audio only when HttpStatusHelp judges the response
                        // successful. Any other response, or an error, leaves the view unchanged.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.bindToAudio();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
