/*
 * Sends the edited bulletin text of one party room to the server and passes the updated room info
 * to the view only when the response reports success. The request's Disposable is kept in a
 * CompositeDisposable that is cleared at ON_DESTROY, so a reply arriving after that does not reach
 * the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomNoticeEditContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 编辑房间公告
 */
public class RoomNoticeEditPresenter implements RoomNoticeEditContract.Presenter {
    private RoomNoticeEditContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    /**
     * Party id, sent under the key "id" rather than "party_id".
     */
    private int mPartyId;

    public RoomNoticeEditPresenter(RoomNoticeEditContract.View view, IHPAccount account,int partyId) {
        this.mView = view;
        this.mAccount = account;
        this.mPartyId = partyId;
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
        mCompositeDisposable.clear();
    }

    @Override
    public void edit(String notice) {

        // The body carries the current user's id, the party id and the new text under "bulletin";
        // the text is sent exactly as given.
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("id",mPartyId)
                .put("bulletin",notice)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyEdit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule module) {
                        // Only a response that HttpStatusHelp accepts reaches the view, so a
                        // failed status or a network error leaves the view without any callback.
                        if (HttpStatusHelp.isSuccess(module)){
                            // getInfo is the room info returned by the server, which the view
                            // receives in place of the text it submitted.
                            mView.editSuccess(module.getInfo());
                        }

                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }
}
