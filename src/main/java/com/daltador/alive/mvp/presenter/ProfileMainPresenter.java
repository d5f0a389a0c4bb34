/*
 * Loads profile data for a uid chosen at creation and decides between two endpoints. If that uid
 * matches the signed-in account, it calls the self endpoint. Otherwise it calls the profile
 * endpoint with the viewer's id as uid and the target as to_uid. Both branches send the result to
 * the view's bindInfo on success and to onError on a failure status or network error. Their
 * subscriptions are cleared when the ON_DESTROY event fires.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ProfileMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ProfileMainPresenter implements ProfileMainContract.Presenter {

    private ProfileMainContract.View mView;
    private IHPAccount mAccount;
    /**
     * The id of the user whose profile is shown; it may be the account holder's own id.
     */
    private String mUid;
    private CompositeDisposable mCompositeDisposable;

    public ProfileMainPresenter(ProfileMainContract.View view, IHPAccount account,String uid){
        mView = view;
        mAccount = account;
        mUid = uid;
        // The composite exists from construction, so getInfo can run before ON_CREATE.
        mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Clearing cancels whichever request is pending, so bindInfo or onError never reaches a
        // destroyed view.
        mCompositeDisposable.clear();
    }

    @Override
    public void getInfo() {
        if(isSelf()){
            //获取自己的信息
            RequestBody body = new RequestBodyBuilder().put("uid",mUid).build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserSelfModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each branch registers its own request, so either kind can be
                            // cancelled by unsubscribe().
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(UserSelfModule userSelfModule) {
                            if(HttpStatusHelp.isSuccess(userSelfModule)){
                                mView.bindInfo(userSelfModule);
                            }else{
                                mView.onError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.onError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            //获取别人的信息
            RequestBody body = new RequestBodyBuilder().put("uid",mAccount.getProfile().getUserID()).put("to_uid",mUid).build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).profile(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserProfileModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(UserProfileModule userProfileModule) {
                            if(HttpStatusHelp.isSuccess(userProfileModule)){
                                mView.bindInfo(userProfileModule);
                            }else{
                                mView.onError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.onError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private boolean isSelf(){
        // Calls equals on mUid, so mUid must not be null. A match sends getInfo down the self
        // branch, for example when a user opens their own profile.
        return mUid.equals(mAccount.getProfile().getUserID());
    }
}
