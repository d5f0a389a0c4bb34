/*
 * Loads the list of users who can be invited to a live video chat and marks each one with its
 * state in the room. getList chains two requests: first the room status lists for the current
 * account and live_uid, then, on success, the invite list for the account alone. The list entries
 * are tagged in place and the whole module goes to the view. At ON_CREATE the presenter registers
 * on EventBus, so a VideoChatPushRefreshEvent reloads the list. ON_DESTROY unregisters it and
 * clears pending requests. invite sends one invitation and reports the row position back.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.VideoChatInviteListModule;
import com.daltador.alive.common.retrofit.module.VideoChatStatusModule;
import com.daltador.alive.entities.event.VideoChatPushRefreshEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.VideoChatInviteContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoChatInvitePresenter implements VideoChatInviteContract.Presenter {

    private VideoChatInviteContract.View mView;

    /**
     * The account is kept rather than its id, so each request reads the user id from the profile
     * at call time.
     */
    private IHPAccount mAccount;

    private int mLiveUid;

    private CompositeDisposable mCompositeDisposable;

    public VideoChatInvitePresenter(VideoChatInviteContract.View view, IHPAccount account, int liveUid) {
        mView = view;
        mAccount = account;
        mLiveUid = liveUid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    /**
     * Runs on the main thread, and every event starts a full two-step reload no matter what the
     * event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceive(VideoChatPushRefreshEvent event) {
        getList();
    }

    @Override
    public void getList() {
        // The status is fetched first because its three id lists are needed to tag the invite list
        // entries.
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("live_uid", mLiveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoChatStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(VideoChatStatusModule statusModule) {
                        if (!HttpStatusHelp.isSuccess(statusModule)) {
                            return;
                        }
                        //邀请列表
                        RequestBody requestBody = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
                        // The invite list request carries only uid; the room enters through
                        // statusModule, captured from the enclosing callback. Its subscription
                        // joins the same composite, so unsubscribe cancels it as well.
                        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                                .videoChatInviteList(requestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<VideoChatInviteListModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(VideoChatInviteListModule module) {
                                        if (!HttpStatusHelp.isSuccess(module)) {
                                            return;
                                        }
                                        // Entries are changed in place, so bindList receives the
                                        // module with statuses already set. The loops run apply,
                                        // invite, online and each overwrites the last: a uid in
                                        // both the invite and online lists ends with 2, and one
                                        // only in the invite list ends with 4. A uid in none of
                                        // the lists keeps the status it arrived with.
                                        for (VideoChatInfo.UserBean userBean : module.getList()) {
                                            for (Integer idx : statusModule.getApply_list()) {
                                                if (userBean.getUid() == idx) {
                                                    userBean.setStatus(3);
                                                    break;
                                                }
                                            }
                                            for (Integer idx : statusModule.getInvite_list()) {
                                                if (userBean.getUid() == idx) {
                                                    userBean.setStatus(4);
                                                    break;
                                                }
                                            }
                                            for (Integer idx : statusModule.getOnline_list()) {
                                                if (userBean.getUid() == idx) {
                                                    userBean.setStatus(2);
                                                    break;
                                                }
                                            }
                                        }
                                        mView.bindList(module);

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
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void invite(int uid, int position) {
        // uid is the inviter taken from the account, invite_uid the chosen user and live_uid the
        // room.
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("invite_uid", uid).put("live_uid", mLiveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatInviteAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (!HttpStatusHelp.isSuccess(emptyModule)) {
                            return;
                        }
                        // Only the position is reported. A non-success body or an error produces
                        // no view callback.
                        mView.bindInvite(position);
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
