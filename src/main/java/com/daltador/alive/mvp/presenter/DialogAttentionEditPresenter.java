/*
 * Sends an attention application with a title for the current user from a dialog. On a successful
 * reply it broadcasts an AttentionApplyEvent on the default EventBus and tells the view. The
 * CompositeDisposable is built in the constructor, so requests may start before ON_CREATE, and
 * unsubscribe at ON_DESTROY disposes any still pending.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.event.AttentionApplyEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.DialogAttentionEditContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class DialogAttentionEditPresenter implements DialogAttentionEditContract.Presenter{

    private DialogAttentionEditContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    public DialogAttentionEditPresenter(DialogAttentionEditContract.View view, IHPAccount account){
        mView = view;
        mAccount = account;

        // Created here rather than in subscribe, which is therefore empty.
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes pending requests so a late reply does not reach a destroyed view.
        mCompositeDisposable.clear();
    }

    @Override
    public void applyAttention(String title) {
        // The body carries only the user id from the account profile and the given title.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("title", title)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).attentionApply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a successful status posts the event and notifies the view; a failed
                        // status or an onError leaves the view unchanged.
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            EventBus.getDefault().post(new AttentionApplyEvent());
                            mView.applySuccess();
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
