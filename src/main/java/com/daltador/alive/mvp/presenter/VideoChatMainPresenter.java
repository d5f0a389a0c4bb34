/*
 * Opens a live video chat from the room screen after a server-side check. check and checkAndOpen
 * both post uid and live_uid to videoChatCheck: check only reports success through bindCheck,
 * while checkAndOpen goes on into openTRTC. openTRTC raises the onChangeEngine flag on the shared
 * HPMicStatusHelper singleton and switches the voice setting off. Only after that succeeds does it
 * turn video chat on. Each error and non-success callback lowers the flag again, as does handling
 * the open result. closeAndOpen only posts a UI event. All request subscriptions share one
 * CompositeDisposable, cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveMicSettingModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.mvp.contract.VideoChatMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VideoChatMainPresenter implements VideoChatMainContract.Presenter {

    private VideoChatMainContract.View mView;

    private int mUid;

    private int mLiveUid;

    private CompositeDisposable mCompositeDisposable;

    public VideoChatMainPresenter(VideoChatMainContract.View view, int uid, int liveUid) {
        mView = view;
        mUid = uid;
        mLiveUid = liveUid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing cancels the check and both chained open requests, since every one of them adds
        // its disposable here.
        mCompositeDisposable.clear();
    }

    @Override
    public void check() {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mUid).put("live_uid", mLiveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatCheck(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (!HttpStatusHelp.isSuccess(emptyModule)) {
                            return;
                        }
                        // bindCheck is called only for a success body. A failed body or an error
                        // gives the view no callback.
                        mView.bindCheck();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkAndOpen() {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mUid).put("live_uid", mLiveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatCheck(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (!HttpStatusHelp.isSuccess(emptyModule)) {
                            return;
                        }
                        // openTRTC is reached only after the check succeeds; check on its own
                        // never opens anything.
                        openTRTC();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void openTRTC() {
        // The flag is raised before any request, so the helper reports an engine change while both
        // requests are in flight.
        HPMicStatusHelper.getInstance().setOnChangeEngine(true);
        // is_open and is_dismiss are both false, which switches the voice setup off before video
        // chat is turned on.
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mUid).put("is_open", false).put("is_dismiss", false).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .liveVoiceSettingEdit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveMicSettingModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveMicSettingModule liveMicSettingModule) {
                        // A failed voice-setting edit stops here and lowers the flag, and the
                        // video chat edit is never sent.
                        if (!HttpStatusHelp.isSuccess(liveMicSettingModule)) {
                            HPMicStatusHelper.getInstance().setOnChangeEngine(false);
                            return;
                        }
                        // This body carries only uid and is_open true; no live_uid is sent.
                        RequestBody requestBody = new RequestBodyBuilder().put("uid", mUid).put("is_open", true).build();
                        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                                .videoChatEdit(requestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<VideoChatEditModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(VideoChatEditModule module) {
                                        // Success here means ret equals 0, not
                                        // HttpStatusHelp.isSuccess. Any other ret lowers the flag
                                        // and calls bindOpenError.
                                        if (module.getRet() == 0) {
                                            // live_multi decides whether the room state is set.
                                            // With it, both open flags turn true and two events
                                            // are posted; without it, only the engine flag is
                                            // lowered. bindOpen follows in both cases.
                                            if (module.getLive_multi() != null) {
                                                // The helper flags are set before the events are
                                                // posted, so subscribers that read the helper
                                                // already see the room as open.
                                                HPMicStatusHelper.getInstance().setVideoChatOpen(true);
                                                HPMicStatusHelper.getInstance().setVideoChatRoom(true);
                                                HPMicStatusHelper.getInstance().setOnChangeEngine(false);
                                                EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, module.getLive_multi()));
                                                EventBus.getDefault().post(new UiReceiveEvent(12));
                                            } else {
                                                HPMicStatusHelper.getInstance().setOnChangeEngine(false);
                                            }
                                            mView.bindOpen();
                                        } else {
                                            HPMicStatusHelper.getInstance().setOnChangeEngine(false);
                                            mView.bindOpenError();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed request lowers the flag without calling back to
                                        // the view.
                                        HPMicStatusHelper.getInstance().setOnChangeEngine(false);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed voice-setting request lowers the flag here too, and no video
                        // chat edit follows.
                        HPMicStatusHelper.getInstance().setOnChangeEngine(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void closeAndOpen() {
        // Nothing is requested here; posting UiReceiveEvent with -3 is all this method does.
        EventBus.getDefault().post(new UiReceiveEvent(-3));
    }
}
