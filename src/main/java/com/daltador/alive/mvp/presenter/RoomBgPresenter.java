/*
 * Loads the background data of one party as a single response and buys or applies backgrounds for
 * it. Each request carries the account's user id and the fixed party id, runs on an IO thread and
 * answers on the main thread. Disposables go into the composite made in the constructor, which is
 * cleared on ON_DESTROY. A successful buy updates shared user data and then reloads through
 * getList, so the view sees the change through bindList. A successful use is reported through the
 * caller's AdapterRoomBg.IActionSuccess.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.adapters.AdapterRoomBg;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateRoomModuleEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomBgContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomBgPresenter implements RoomBgContract.Presenter {

    private RoomBgContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Fixed at construction; sent as party_id in every request and returned by getId.
     */
    private int mPartyId;

    /**
     * The composite is ready once this returns, so getList can run before any lifecycle event; the
     * presenter also registers itself with the view here.
     */
    public RoomBgPresenter(RoomBgContract.View view, IHPAccount account, int partyId) {
        mView = view;
        mAccount = account;
        mPartyId = partyId;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * No paging or load type: the whole response for the party goes to bindList in one call.
     */
    @Override
    public void getList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mPartyId)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getBg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomBgModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomBgModule object) {
                        mView.bindList(object);
                    }

                    // A failed load leaves the view unchanged and is not reported.
                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends uid, party_id and bg_id to partyBgBuy; a successful purchase shows up through the
     * reloaded list.
     */
    @Override
    public void buy(int id, final AdapterRoomBg.IActionSuccess action) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mPartyId)
                .put("bg_id", id)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyBgBuy(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule object) {
                        // Only a response accepted by isSuccess goes on. It posts the returned
                        // user data on the default EventBus, sets the cached gold from it, and
                        // then sends one more getList request so the view rebinds.
                        if(HttpStatusHelp.isSuccess(object)){
                            EventBus.getDefault().post(new UpdateRoomModuleEvent(object.getSelf()));
                            HPChatContextHelper.getInstance().setGold(object.getSelf().getGold());
                            getList();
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

    /**
     * Sends the same body as buy to partyBgUse; the list is not reloaded afterwards.
     */
    @Override
    public void use(int id, final AdapterRoomBg.IActionSuccess action) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mPartyId)
                .put("bg_id", id)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyBgUse(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule object) {
                        if(HttpStatusHelp.isSuccess(object)){
                            // The callback is optional; with a null action, a successful use
                            // reports nothing.
                            if(action != null){
                                action.onSuccess();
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

    /**
     * Returns the party id given to the constructor, the same value sent as party_id.
     */
    @Override
    public int getId() {
        return mPartyId;
    }

    /**
     * Empty because the composite is built in the constructor.
     */
    @Override
    public void subscribe() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes pending requests, including a reload started by buy, so their callbacks
        // stop.
        mCompositeDisposable.clear();
    }

}
