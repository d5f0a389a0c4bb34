/*
 * Sends the current user's requests to switch a live video chat to video or to audio, or to leave
 * it, and tells the view when the server reports success. Each call builds a request body from
 * mUid, plus mLiveUid when the caller is not the host. Each request runs on the IO scheduler and
 * its result is handled on the main thread. Every subscription goes into one CompositeDisposable,
 * which unsubscribe clears on ON_DESTROY. Network errors and non-success replies leave the view
 * unchanged.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.mvp.contract.VideoChatOnlineSettingContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VideoChatOnlineSettingPresenter implements VideoChatOnlineSettingContract.Presenter {
    /**
     * Sent as "uid" in every request, and also as "to_uid" in the non-host requests and in
     * exitChatVideo.
     */
    private String mUid;
    private VideoChatOnlineSettingContract.View mView;
    /**
     * Holds the subscription of each request this presenter starts, so unsubscribe can cancel any
     * that are still in flight when the owner is destroyed.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Sent as "live_uid" only in the non-host branches and in exitChatVideo; the host branches
     * never read it.
     */
    private int mLiveUid;
    public VideoChatOnlineSettingPresenter(VideoChatOnlineSettingContract.View view,int liveUid,String uid){
        mView = view;
        mUid = uid;
        mLiveUid = liveUid;
        mCompositeDisposable = new CompositeDisposable();
        // Hands itself to the view only after every field is set, so a call the view makes back
        // from setPresenter finds them ready.
        mView.setPresenter(this);
    }
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so requests started
     * after it can still be added and cancelled later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Nothing needs setting up on create; the method exists for the contract and the lifecycle
     * hook.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
    }

    @Override
    public void toVideo(boolean isStreamer) {
        // The host sends only uid to the streamer endpoint, while anyone else sends uid, to_uid
        // and live_uid to the user endpoint.
        if(isStreamer){
            RequestBody body = new RequestBodyBuilder()
                    .put("uid",mUid)
                    .build();
            // The request runs on the IO scheduler and its result comes back on the main thread,
            // because the callbacks touch the view.
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatStreamerVideo(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the disposable here is what lets unsubscribe cancel this
                            // request.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            // Only a reply that HttpStatusHelp counts as a success reaches the
                            // view; any other status is dropped without notice.
                            if(HttpStatusHelp.isSuccess(emptyModule)){
                                // The flag passed back is the branch taken, so the view knows the
                                // host path succeeded.
                                mView.bindToVideo(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Non-host body: the same mUid fills both uid and to_uid.
            RequestBody body = new RequestBodyBuilder()
                    .put("uid",mUid)
                    .put("to_uid",mUid)
                    .put("live_uid",mLiveUid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserVideo(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if(HttpStatusHelp.isSuccess(emptyModule)){
                                mView.bindToVideo(false);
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

    /**
     * Switching to audio is done by calling the "video close" endpoints, with the same role split
     * and request bodies as toVideo.
     */
    @Override
    public void toAudio(boolean isStreamer) {
        if(isStreamer){
            RequestBody body = new RequestBodyBuilder()
                    .put("uid",mUid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatStreamerVideoClose(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if(HttpStatusHelp.isSuccess(emptyModule)){
                                // true tells the view the host's switch to audio succeeded.
                                mView.bindToAudio(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            RequestBody body = new RequestBodyBuilder()
                    .put("uid",mUid)
                    .put("to_uid",mUid)
                    .put("live_uid",mLiveUid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserVideoClose(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if(HttpStatusHelp.isSuccess(emptyModule)){
                                // false marks the non-host path.
                                mView.bindToAudio(false);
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

    /**
     * Leaving has no host branch; it always sends the three-field non-host body to videoChatExit.
     */
    @Override
    public void exitChatVideo() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mUid)
                .put("to_uid",mUid)
                .put("live_uid",mLiveUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatExit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if(HttpStatusHelp.isSuccess(emptyModule)){
                            // bindExit runs only once the server confirms the exit, so a failed
                            // call leaves the view in the chat.
                            mView.bindExit();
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
