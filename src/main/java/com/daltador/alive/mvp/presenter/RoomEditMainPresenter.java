/*
 * Loads one room's details for the current user, keeps the last good reply, and sends those
 * details back to save them. getInfo fills mModule, and editSave reads that state, so a save needs
 * a successful load first. Both requests run on the RxJava IO scheduler and report on the Android
 * main thread. Their subscriptions go into one CompositeDisposable, which is cleared on
 * ON_DESTROY. A successful save posts an UpdateRoomInfoEvent on the default EventBus and then
 * tells the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.event.UpdateRoomInfoEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomEditMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomEditMainPresenter implements RoomEditMainContract.Presenter {

    private IHPAccount mAccount;

    private RoomEditMainContract.View mView;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Room id fixed at construction and sent as "id" in getInfo.
     */
    private int mId;

    /**
     * Last successful info reply. It is set only in the success branch of getInfo, so a failed
     * reload keeps the earlier value.
     */
    private RoomInfoModule mModule;

    public RoomEditMainPresenter(RoomEditMainContract.View view, IHPAccount account, int id) {
        mView = view;
        mAccount = account;
        mId = id;
        mCompositeDisposable = new CompositeDisposable();
        // The presenter hands itself to the view only after every field is assigned, so any call
        // the view makes back finds them set.
        mView.setPresenter(this);
    }

    /**
     * Nothing happens on create. These annotations take effect only when the presenter is added as
     * an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear() disposes any request still in flight, so its callbacks never reach a destroyed
        // view, and it leaves the composite usable afterwards.
        mCompositeDisposable.clear();
    }

    @Override
    public void getInfo() {

        // The request names both the room and the user asking for it.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("id", mId)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        // The network call runs off the main thread, and results come back on the main thread,
        // where the view can be touched.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable here is what lets unsubscribe cancel this
                        // request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule baseModule) {
                        // A reply that arrives but fails the status check is treated the same as a
                        // transport error: the view gets onError.
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            mModule = baseModule;
                            mView.bindInfo(baseModule);
                        } else {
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

    /**
     * Sends back every field held in mModule. It must only run after getInfo has succeeded,
     * because mModule is dereferenced without a null check here.
     */
    @Override
    public void editSave() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("id", mModule.getInfo().getId())
                .put("bulletin", mModule.getInfo().getBulletin())
                .put("title", mModule.getInfo().getTitle())
                .put("cover", mModule.getInfo().getCover())
                .put("mic_type", mModule.getInfo().getMic_type())
                .put("dues", mModule.getInfo().getDues())
                .put("tag_id", mModule.getInfo().getUser_party_tag() == null ? 0
                        : mModule.getInfo().getUser_party_tag().getId())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyEdit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            // Other EventBus subscribers get the saved info before the view hears
                            // of success. A failed status or error gives the view no callback.
                            EventBus.getDefault().post(new UpdateRoomInfoEvent(baseModule.getInfo()));
                            mView.editSuccess();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
