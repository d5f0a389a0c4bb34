/*
 * Submits a new club with its payout details and fetches the current user's own data, passing each
 * reply to the view on the main thread. ON_CREATE creates the disposable container and registers
 * on EventBus, and ON_DESTROY undoes both. Requests are built with RequestBodyBuilder, sent
 * through the shared Retrofit user API on the IO scheduler, and observed on the main thread. A
 * certification event received while registered makes the view refresh its certification state to
 * 1.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateCertificationEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubCreateContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubCreatePresenter implements ClubCreateContract.Presenter {


    private ClubCreateContract.View mView;
    private IHPAccount mAccount;
    /**
     * Created in subscribe, so createClub is only valid after the ON_CREATE callback has run.
     */
    private CompositeDisposable mCompositeDisposable;


    public ClubCreatePresenter( ClubCreateContract.View view, IHPAccount account) {
        mView = view;
        mView.setPresenter(this);
        mAccount = account;
        mView.setPresenter(this);
    }

    /**
     * This runs on the main thread only while registered. The event payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCertification(UpdateCertificationEvent event) {
        mView.updateCertification(1);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void getSelf() {

        // The request carries only the uid, and dealSelf receives the reply as is.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        mView.dealSelf(userSelfModule);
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
    public void createClub(String name, String clubName,int verification, String email, String clubNotice,
                           int payType, String bank,String bankCard,String branch) {

        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();


        // The remap must come before the check below so that a payType of 2 also sends bank
        // details. For example, 2 becomes 1, the three bank fields are added, and remit is sent as
        // 1. A payType of 0 skips the bank fields and sends remit 0.
        if(payType == 2) payType = 1;

        // With any other payType, bank, bankCard and branch are dropped and never reach the
        // server.
        if(payType == 1) {
            requestBodyBuilder
                    .put("bank_name",bank)
                    .put("bank_card",bankCard)
                    .put("bank_branch",branch);
        }


        // The fields are added to the same builder that may already hold the bank fields, so one
        // body carries both. The verification argument is not put into the request.
        RequestBody requestBody = requestBodyBuilder
                .put("remit", payType)
                .put("uid", mAccount.getProfile().getUserID())
                .put("truename",name)
                .put("name",clubName)
                .put("email",email)
                .put("notice",clubNotice)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposable is registered so that unsubscribe can cancel a pending create
                        // request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The reply is forwarded without a success check, so bindCreate must
                        // inspect the status itself.
                        mView.bindCreate(emptyModule);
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
