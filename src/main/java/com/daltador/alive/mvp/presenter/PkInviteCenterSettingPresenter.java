/*
 * Loads and updates a user's invitation settings for co-hosting, for a uid fixed at creation. The
 * settingInfos method fetches the user's own record and passes it to the view only on success. The
 * setValue method sends the two invite flags together with the uid. Both requests report back on
 * the main thread and register their subscriptions in a shared composite, which the ON_DESTROY
 * event clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.PkInviteCenterSettingModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.contract.PkInviteCenterSettingConstract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PkInviteCenterSettingPresenter implements PkInviteCenterSettingConstract.Presenter{

    private PkInviteCenterSettingConstract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * The user id sent with every request; it is set once through bindView.
     */
    private String mUid;

    /**
     * The only way to create an instance, because the constructor is private; the new presenter
     * attaches itself to the given view.
     */
    public static PkInviteCenterSettingPresenter bindView(PkInviteCenterSettingConstract.View view,String uid){
        return new PkInviteCenterSettingPresenter(view,uid);
    }

    private PkInviteCenterSettingPresenter(PkInviteCenterSettingConstract.View view,String uid){
        mView=view;
        mUid=uid;
        mCompositeDisposable =new CompositeDisposable();

        // The view receives the presenter before bindView returns.
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)

    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
    @Override
    public void settingInfos() {
        // Only the uid is sent, so the user id given to bindView decides whose settings are
        // loaded.
        RequestBody body = new RequestBodyBuilder().put("uid",mUid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if(disposable.isDisposed()){
                        return;
                    }
                }).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the request lets unsubscribe() cancel it if the screen is destroyed
                // before the response arrives.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(UserSelfModule module) {
                // A response without a success status is dropped, so the view never sees a failed
                // record, and network errors are ignored as well.
                if (!HttpStatusHelp.isSuccess(module)) {
                    return;
                }
                mView.bindInfo(module);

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
    public void setValue(boolean invite_all,boolean invite_by_friend) {

        // Both flags are always sent together, so a caller changing one of them must pass the
        // current value of the other.
        RequestBody body = new RequestBodyBuilder().put("is_live_mike_invite_by_all", invite_all)
                .put("is_live_mike_invite_by_friend", invite_by_friend).put("uid", mUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).inviteSettingInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PkInviteCenterSettingModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(PkInviteCenterSettingModule module) {
                        // Nothing is passed to the view here, even on success, so the screen gets
                        // no confirmation callback from this request.
                        if (!HttpStatusHelp.isSuccess(module)) {
                            return;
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
