/*
 * Presenter for a gift screen tied to one moment: it loads the gift list for the current user,
 * sends a chosen gift for the moment, and reloads the user's own profile when an update event
 * arrives. Each request builds a body with the user's uid, runs on the io scheduler, and delivers
 * results to the view on the main thread. setMoment must be called before sendGift or getReceive,
 * since both read mMoment. Lifecycle callbacks register with EventBus on ON_CREATE and, on
 * ON_DESTROY, unregister and dispose tracked requests.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.MomentGiftModule;
import com.daltador.alive.common.retrofit.module.MomentGiftSendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.MomentActionEvent;
import com.daltador.alive.entities.event.MomentInfoActionEvent;
import com.daltador.alive.entities.event.UpdateSelfEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.MomentGiftContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentGiftPresenter implements MomentGiftContract.Presenter {

    /**
     * Moment being gifted; sendGift mutates this same object in place and broadcasts it.
     */
    private MomentInfo mMoment;
    private IHPAccount mAccount;
    private MomentGiftContract.View mView;
    /**
     * Holds subscriptions from getList and sendGift so unsubscribe can dispose them together.
     */
    private CompositeDisposable mCompositeDisposable;

    public MomentGiftPresenter(MomentGiftContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        // Hands the view this presenter during construction, so the view can call back as soon as
        // it exists.
        mView.setPresenter(this);
    }

    @Override
    public void getList() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        API.MomentApi api = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class);
        api.giftList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MomentGiftModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(MomentGiftModule momentGiftModule) {
                // The view is updated only when the response reports success; failed statuses and
                // transport errors leave the list unchanged.
                if (HttpStatusHelp.isSuccess(momentGiftModule))
                    mView.bindList(momentGiftModule);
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
     * Delivered on the main thread, and only while registered between subscribe and unsubscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(UpdateSelfEvent updateSelfEvent) {
        getSelf();
    }

    /**
     * Unlike the other requests, this subscription is not added to mCompositeDisposable, so
     * unsubscribe does not cancel it.
     */
    public void getSelf() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        API.UserApi api = RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        api.userSelf(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserSelfModule userSelfModule) {
                // Passes the module straight to the view without checking its success status.
                mView.updateSelf(userSelfModule);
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
    public IHPAccount getAccount() {
        return mAccount;
    }

    @Override
    public void sendGift(int gift_id, int gift_number) {
        // Reads mMoment, so a null moment here throws before any request is made.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("moment_id", mMoment.getId())
                .put("gift_id", gift_id)
                .put("gift_number", gift_number)
                .build();
        API.MomentApi api = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class);
        api.giftSend(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MomentGiftSendModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(MomentGiftSendModule momentGiftSendModule) {
                if (HttpStatusHelp.isSuccess(momentGiftSendModule)) {
                    // Adds the sent count to the local total, for example 10 existing gifts plus 3
                    // sent gives 13, without refetching the moment.
                    mMoment.setSum_gift(mMoment.getSum_gift() + gift_number);
                    mMoment.setIs_gift(true);
                    // Replaces the moment's gifter list with the one returned by the send
                    // response.
                    mMoment.setMoment_gift_user_list(momentGiftSendModule.getList());
                    // Both events carry the same mutated mMoment instance, so every subscriber
                    // sees the new total, gift flag and user list.
                    EventBus.getDefault().post(new MomentActionEvent(4, mMoment));
                    EventBus.getDefault().post(new MomentInfoActionEvent(1, mMoment));
                    mView.onSendSuccess();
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
    public MomentInfo.UserBean getReceive() {
        // Recipient of the gift is the moment's author.
        return mMoment.getUser();
    }

    @Override
    public void setMoment(MomentInfo moment) {
        mMoment = moment;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

        // Needed for onUpdateSelfReceive to receive UpdateSelfEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes pending list and send requests so their callbacks no longer reach the
        // view, while leaving the container reusable.
        mCompositeDisposable.clear();
    }
}
