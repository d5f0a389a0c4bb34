/*
 * Drives the mic-application list for the account in mUid: it loads pending applications, lets
 * that account accept or reject an applicant, and lets the current IM user withdraw their own
 * application. Requests go out through Retrofit on the io scheduler and results come back on the
 * main thread, where only success responses change the view. The list, accept and reject calls add
 * their subscriptions to mCompositeDisposable, which ON_DESTROY clears after unregistering from
 * EventBus. EventBus handlers turn clear, exit, apply, cancel and user-action events into view
 * calls. The view can be replaced with setView, while mUid and the stored LiveVoiceInfo stay with
 * the presenter.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.event.ExitLiveMicEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserMicApplyRequestEvent;
import com.daltador.alive.common.entities.event.UserMicCancelRequestEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import com.daltador.alive.entities.event.MicRequestClearEvent;
import com.daltador.alive.mvp.contract.LiveMicListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMicListPresenter implements LiveMicListContract.Presenter {

    private LiveMicListContract.View mView;

    /**
     * Set once in the constructor; setView does not replace it.
     */
    private String mUid;

    /**
     * Only stored and handed back through getSetting; no request here reads it, and it is null
     * until setSetting is called.
     */
    private LiveVoiceInfo mVoiceInfo;

    /**
     * cancelRequest does not add its subscription here, so clearing this on destroy does not stop
     * that request.
     */
    private CompositeDisposable mCompositeDisposable;

    public LiveMicListPresenter(LiveMicListContract.View view, String uid) {
        mView = view;
        this.mUid = uid;
        mCompositeDisposable = new CompositeDisposable();
        // The view gets its presenter during construction; setView repeats this step for a
        // replacement view.
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Needed before the @Subscribe handlers below get any events; every handler runs on the
        // main thread, so each can touch the view directly.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestClear(MicRequestClearEvent event) {
        // Empties the view's list on request, with no server call, so it stays empty until the
        // next getList.
        mView.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMicActionReceive(UserMicActionReceiveEvent event) {
        // Only type 1 events are considered, and within them only data types -2, 204 and 205 reach
        // the view along with the sender; any other code is dropped.
        if (event.getType() == 1) {
            int uiType = event.getData().getType();
            if (uiType == -2 || uiType == 204 || uiType == 205) {
                mView.dealUser(event.getData().getType(), event.getData().getSend());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLiveMic(ExitLiveMicEvent event) {
        // Tells the view the mic session ended; the event carries nothing this method reads.
        mView.bindExit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequest(UserMicCancelRequestEvent event) {
        // Also fires after this presenter's own cancelRequest succeeds, because that method posts
        // the same event and this object is registered for it.
        mView.changeStatus(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyRequest(UserMicApplyRequestEvent event) {
        // 1 here and 0 in onCancelRequest are the only status values this presenter gives the
        // view.
        mView.changeStatus(1);
    }

    /**
     * Sends only mUid; a failed or non-success response leaves whatever list the view already
     * shows.
     */
    @Override
    public void getList() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .liveVoiceApplyList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveMicApplyListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveMicApplyListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindList(module);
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

    @Override
    public String getUid() {
        return mUid;
    }

    /**
     * mUid is sent as both uid and live_uid, so the account acts on applications to its own room;
     * the uid argument is the applicant. The position is not sent to the server but handed back to
     * bindDeal so the view can update that row.
     */
    @Override
    public void refuse(int position, int uid) {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("live_uid", mUid)
                .put("apply_uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .liveVoiceApplyReject(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindDeal(position);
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

    /**
     * Same body as refuse, only the endpoint differs; both report success through
     * bindDeal(position), so the view handles an accepted and a rejected row through the same
     * call.
     */
    @Override
    public void accept(int position, int uid) {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("live_uid", mUid)
                .put("apply_uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .liveVoiceApplyAgree(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindDeal(position);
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

    /**
     * Here the argument is the room being applied to, and the current IM user is sent as both uid
     * and to_uid, so the user withdraws their own application.
     */
    @Override
    public void cancelRequest(int mLiveUid) {
        /**
         * 取消申请连麦
         */
        RequestBody requestBody = new RequestBodyBuilder()
                .put("live_uid", mLiveUid)
                .put("to_uid", IMHelp.getInstance().getUserId())
                .put("uid", IMHelp.getInstance().getUserId())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatApplyDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // Reloads the list for mUid first, then posts the cancel event, which
                            // comes back into onCancelRequest and resets the view's status to 0.
                            getList();
                            EventBus.getDefault().post(new UserMicCancelRequestEvent());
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

    @Override
    public void setSetting(LiveVoiceInfo voiceInfo) {
        mVoiceInfo = voiceInfo;
    }

    /**
     * Replaces the view and sets this presenter on it.
     */
    @Override
    public void setView(LiveMicListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public LiveVoiceInfo getSetting() {
        return mVoiceInfo;
    }
}
