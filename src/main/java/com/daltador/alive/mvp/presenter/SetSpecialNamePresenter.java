/*
 * Lets the user set a nickname, claiming a reward from the server before the first rename.
 * setSpecialName checks the isReceived flag. When the flag is false it posts an award request with
 * reward id 4; on a successful reply it notifies the view, sets the flag and chains into
 * editNickname. When the flag is true it calls editNickname directly, which posts the new nickname
 * and, on success, writes it into the local editable profile before passing it to the view. Every
 * request's Disposable goes into one CompositeDisposable, which is cleared on the lifecycle
 * ON_DESTROY event.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.SetSpecialNameContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SetSpecialNamePresenter implements SetSpecialNameContract.Presenter {

    private SetSpecialNameContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mDisposable;
    /**
     * Editable profile taken from the account environment once, in the constructor; every
     * successful rename writes into this same instance.
     */
    private EditorProfile mEditProfile;

    /**
     * Starts false for each new presenter and becomes true only after a successful award reply, so
     * later calls on this instance skip the award request.
     */
    private boolean isReceived;

    public SetSpecialNamePresenter(SetSpecialNameContract.View view, IHPAccount account){
        mView = view;
        mAccount = account;
        mDisposable = new CompositeDisposable();
        mEditProfile = HPAccountManager.edit(account.getEnvironment());
        // Registering with the view comes last, so any callback the view makes already finds every
        // field set.
        mView.setPresenter(this);
    }

    @Override
    public void setSpecialName(final String name) {
        // When the award is already held, only the rename request is sent; otherwise the rename
        // waits until the award request succeeds.
        if (isReceived){
            editNickname(name);
        }else {

            RequestBody body = new RequestBodyBuilder()
                    .put("uid",mAccount.getProfile().getUserID())
                    .put("reward_id", 4)
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .awardAdd(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserSelfModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable.add(d);
                        }

                        @Override
                        public void onNext(UserSelfModule userSelfModule) {
                            // A non-success status or a network error leaves isReceived false and
                            // sends no rename, so the next call retries the award first.
                            if (HttpStatusHelp.isSuccess(userSelfModule)) {
                                mView.bindSuccess();
                                isReceived = true;
                                // The flag is set before the rename starts, so a rename that fails
                                // here will not repeat the award on the next attempt.
                                editNickname(name);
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

    private void editNickname(final String name){
        RequestBody body = new RequestBodyBuilder()
                .put("nickname", name)
                .put("uid",mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .edit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The local profile changes only after the server accepts the name,
                            // and it is applied before the view is told, so the view reads the new
                            // value.
                            mEditProfile.setFirstName(name);
                            HPAccountManager.applyLocal(mEditProfile);
                            mView.bindSet(name);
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
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
       // Clearing disposes any requests still in flight, so their callbacks never reach a
       // destroyed view; unlike dispose, clear leaves the container usable.
       mDisposable.clear();
    }
}
