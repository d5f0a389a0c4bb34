/*
 * Presenter for the user list of one audio party room, identified by the live uid given at
 * construction. It loads the list from the server and passes successful responses to the view,
 * asks the server to take a user off a seat position and then reloads, and stores the current
 * user's level in global data. Lifecycle annotations tie EventBus registration to ON_CREATE and
 * ON_DESTROY, and a pushed refresh event triggers a reload. Every request's Disposable goes into
 * one CompositeDisposable that is cleared on destroy, so results arriving later never reach the
 * view.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.PartyUserListModule;
import com.daltador.alive.entities.event.VideoChatPushRefreshEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.AudioChatListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioChatListPresenter implements AudioChatListContract.Presenter {

    private AudioChatListContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Sent as live_uid in both the list request and the kick request, so every call targets the
     * room this presenter was built for.
     */
    private int mLiveUid;

    public AudioChatListPresenter(AudioChatListContract.View view, int liveUid) {
        mView = view;
        mLiveUid = liveUid;
        mCompositeDisposable = new CompositeDisposable();

        // Runs last, after the fields are set, so the view can call back into a fully built
        // presenter.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Refresh pushes are only delivered between this registration and the unregister in
        // unsubscribe.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear() disposes in-flight requests but leaves the container usable, unlike dispose(),
        // so later subscriptions can still be added.
        mCompositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceive(VideoChatPushRefreshEvent event) {
        // MAIN thread mode means the reload starts from the UI thread, and each push starts a new
        // request with no merging of repeated events.
        getList();
    }

    @Override
    public void getList() {

        // Identifies the caller by the IM user id, while getSelf uses the account profile id.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("live_uid", mLiveUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .partyUserList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PartyUserListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PartyUserListModule partyUserListModule) {
                        // Only a successful status updates the view; a failed status or a network
                        // error leaves the current list on screen.
                        if (HttpStatusHelp.isSuccess(partyUserListModule)) {
                            mView.bindList(partyUserListModule);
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
     * Passed as a method reference to HttpRepo.request so its subscriptions are also cleared on
     * destroy.
     */
    private void addDisposable(Disposable disposable){
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getSelf() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(body), this::addDisposable, userSelfModule -> {
                    if (HttpStatusHelp.isSuccess(userSelfModule)) {
                        // Only the level number is kept, under KEY_SELF_LEVEL; an unsuccessful
                        // response leaves any earlier stored value untouched.
                        GlobalData.newInstance().setKeyValue(GlobalDef.KEY_SELF_LEVEL, userSelfModule.getSelf().getGrade().getLv());
                    }
        });
    }

    @Override
    public void kickMic(int uid, int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", uid)
                .put("live_uid", mLiveUid)
                .put("position", position)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .partyUserOff(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // On success the list is fetched again so the freed position shows,
                        // otherwise the server's message is shown as a short toast.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            getList();
                        } else {
                            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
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
