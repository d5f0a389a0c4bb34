/*
 * Backs the attention dialog: it sends an attention application with a title for the current user.
 * When the server reports success, it broadcasts an AttentionApplyEvent and notifies the view, and
 * for one failure code it passes the server message to the view instead. It also holds the
 * LiveAttentionInfo that the caller stores with setAttention and exposes the account, so the view
 * can read both back through the presenter. Subscriptions go into a CompositeDisposable created in
 * the constructor and disposed at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.event.AttentionApplyEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.DialogAttentionContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class DialogAttentionPresenter implements DialogAttentionContract.Presenter{

    private DialogAttentionContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Stays null until setAttention is called; the presenter only stores and returns it.
     */
    private LiveAttentionInfo mAttentionInfo;

    public DialogAttentionPresenter(DialogAttentionContract.View view, IHPAccount account){
        mView = view;
        mAccount = account;
        // Built eagerly so applyAttention works even before the ON_CREATE callback, leaving
        // subscribe with nothing to do.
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
        // Disposes any pending application request so its reply never reaches a destroyed dialog.
        mCompositeDisposable.clear();
    }

    @Override
    public void applyAttention(String title) {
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
                        // Success posts AttentionApplyEvent on the default EventBus before calling
                        // applySuccess.
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            EventBus.getDefault().post(new AttentionApplyEvent());
                            mView.applySuccess();
                        }else {
                            // Among failures only ret 2 reaches the view, with the server's msg
                            // text; other failure codes and onError show nothing.
                            if (emptyModule.getRet() == 2){
                                mView.applyError(emptyModule.getMsg());
                            }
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
    public void setAttention(LiveAttentionInfo attention) {
        this.mAttentionInfo = attention;
    }

    @Override
    public LiveAttentionInfo getAttention() {
        return this.mAttentionInfo;
    }

    @Override
    public IHPAccount getAccount(){
        // The same account passed to the constructor, whose profile supplies the uid in the
        // request body.
        return mAccount;
    }
}
