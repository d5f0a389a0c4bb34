/*
 * Drives a user-profile screen: it loads another user's profile, follows or unfollows that user,
 * and forwards follow events from the EventBus to the view. The constructor wires itself into the
 * view, and setUser must then supply the target user before addFollow, getProfile, isSelf or
 * getUid run, since each reads mUser. Both network calls run on the io scheduler, deliver on the
 * main thread and add their disposables to one composite that unsubscribe clears. When the
 * presenter observes a lifecycle, subscribe and unsubscribe are tied to ON_CREATE and ON_DESTROY,
 * so event delivery spans that window.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.AuthenticateContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticatePresenter implements AuthenticateContract.Presenter {

    private AuthenticateContract.View mView;
    private IHPAccount mAccount;
    /**
     * The user whose profile is shown; null until setUser is called.
     */
    private MomentInfo.UserBean mUser;
    /**
     * Collects every request subscription so ON_DESTROY can cancel calls still in flight and keep
     * their results from reaching a destroyed view.
     */
    private CompositeDisposable mCompositeDisposable;

    public AuthenticatePresenter(AuthenticateContract.View view, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        // Hands the view its presenter before any request can start.
        this.mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear() disposes the pending requests but leaves the composite usable, so a later
        // subscribe can add new ones.
        mCompositeDisposable.clear();
    }

    @Override
    public void addFollow(boolean isFollow) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("follow_uid", mUser.getUid())
                .build();

        Observable<? extends BaseModule> observable = isFollow ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(requestBody) : RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(requestBody);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        // Only a body that HttpStatusHelp accepts updates the view; errors are
                        // dropped and the view gets no callback for them.
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            mView.followSuccess(!isFollow);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowReceive(MomentFollowEvent event) {
        mView.dealFollow(event);
    }

    @Override
    public void setUser(MomentInfo.UserBean user) {
        this.mUser = user;
    }

    @Override
    public MomentInfo.UserBean getUser() {
        return mUser;
    }

    @Override
    public void getProfile() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mUser.getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).profile(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfileModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserProfileModule userOther) {
                        if (HttpStatusHelp.isSuccess(userOther)) {
                            mView.bindProfile(userOther);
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
    public boolean isSelf() {
        // Compares as strings, since the account ID is a String and the user's uid is turned into
        // one; for example ID "42" and uid 42 match.
        return mAccount.getProfile().getUserID().equals(String.valueOf(mUser.getUid()));
    }

    @Override
    public String getUid() {
        return String.valueOf(mUser.getUid());
    }
}
