/*
 * Loads the video list for one user profile and hands it to a view. At ON_CREATE the presenter
 * registers on EventBus, and a profile-update event of type 1 pushes the profile module into the
 * view and then calls getList. getList sends the profile owner's id and the logged-in user's id,
 * runs the request on an io thread and delivers the result on the main thread. Its subscription
 * joins a CompositeDisposable that ON_DESTROY clears, at the same time as the presenter
 * unregisters from EventBus.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.entities.event.UpdateUserProfileEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.UserVideoListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVideoListPresenter implements UserVideoListContract.Presenter {

    private UserVideoListContract.View mView;

    private IHPAccount mAccount;

    private int mUid;

    private CompositeDisposable mCompositeDisposable;

    public UserVideoListPresenter(UserVideoListContract.View view, IHPAccount account, int uid) {
        mView = view;
        mAccount = account;
        mUid = uid;
        mCompositeDisposable = new CompositeDisposable();
        // The view receives this presenter through setPresenter as the last step, after every
        // field is set.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserProfile(UpdateUserProfileEvent<? extends BaseModule> event) {
        // Events of any other type are ignored, so neither the view nor the list is touched.
        if (event.getType() != 1) {
            return;
        }
        mView.bindInfo(event.getModule());
        getList();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes in-flight requests but leaves the composite usable, so a later getList
        // can still register its subscription.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList() {
        // to_uid is the profile being shown and uid the current account; the account id is read
        // again on every call.
        RequestBody requestBody = new RequestBodyBuilder().put("to_uid", mUid).put("uid", mAccount.getProfile().getUserID()).build();
        // doFinally fires after completion, error or disposal, so bindOver reaches the view even
        // when the request fails or the body is not a success.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .videoList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> mView.bindOver()
                )
                .subscribe(new Observer<VideoListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(VideoListModule module) {
                        // A non-success body leaves the view's current list as it is, and only
                        // bindOver follows.
                        if (!HttpStatusHelp.isSuccess(module)) {
                            return;
                        }
                        mView.bindList(module.getList());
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
