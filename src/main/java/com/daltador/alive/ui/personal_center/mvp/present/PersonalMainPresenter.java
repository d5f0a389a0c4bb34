/*
 * Loads the data for the user's main profile page: their own profile (getSelf), a party check
 * (roomCheck) and their party info (getInfo), each posted with the account's uid. Between
 * ON_CREATE and ON_DESTROY it also listens on the default EventBus. A ProfileEditEvent tells the
 * view to post the profile, and a RoomCreateEvent that carries room info shows the new room. All
 * three requests share one CompositeDisposable, so subscribe must run before any request, and
 * unsubscribe both clears them and leaves the bus.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.RoomCreateEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalMainPresenter implements PersonalMainContract.Presenter {

    /**
     * Created in subscribe and shared by all three requests.
     */
    private CompositeDisposable mDisposable;
    private PersonalMainContract.View mView;
    /**
     * May be null after construction; each request method first tries to fill it from
     * HPAccountManager.
     */
    private IHPAccount mAccount;

    public PersonalMainPresenter(PersonalMainContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mDisposable = new CompositeDisposable();
        // Must be paired with the unregister in unsubscribe. EventBus throws if the same object
        // registers twice, so subscribe must not run twice without unsubscribe in between.
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view can be touched even when the event
     * is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postSelf(ProfileEditEvent event) {
        mView.postSelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomCreateEvent(RoomCreateEvent event) {
        // Events without room info are ignored.
        if (event.getInfo() != null) {
            mView.onRoomCreate(event.getInfo());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mDisposable.clear();
        // Unregistering stops the bus from holding this presenter, and with it the view, after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getSelf() {
        // If the manager has no account either, the request is skipped and the view hears nothing;
        // roomCheck and getInfo follow the same rule.
        if (mAccount == null) {
            mAccount = HPAccountManager.getHPAccount();
        }
        if (mAccount == null) {
            return;
        }
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule value) {
                        // The reply is also published to the shared MainViewModel's selfData so
                        // its other observers see it. setValue is allowed here because observeOn
                        // puts this callback on the main thread.
                        MainViewModel mMainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
                        if (mMainViewModel != null) {
                            mMainViewModel.selfData.setValue(value);
                        }
                        // The agent flag is stored globally only when the reply holds a self
                        // record, but the view receives the whole reply either way.
                        if (value != null && value.getSelf() != null) {
                            GlobalData.newInstance().setKeyValue(GlobalDef.KEY_SELF_AGENT, value.getSelf().isIs_agent());
                        }
                        mView.dealSelf(value);
                    }

                    // Errors are dropped silently here, as they are in roomCheck and getInfo.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void roomCheck() {
        if (mAccount == null) {
            mAccount = HPAccountManager.getHPAccount();
        }
        if (mAccount == null) {
            return;
        }
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule value) {
                        // The reply is passed on untouched; this method does no status check,
                        // unlike getInfo.
                        mView.checkRoom(value);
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
    public void getInfo() {
        if (mAccount == null) {
            mAccount = HPAccountManager.getHPAccount();
        }
        if (mAccount == null) {
            return;
        }
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyMy(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule value) {
                        // Replies that HttpStatusHelp does not judge successful are dropped, so
                        // bindInfo only ever sees successful room info.
                        if (!HttpStatusHelp.isSuccess(value)) {
                            return;
                        }
                        mView.bindInfo(value);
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
