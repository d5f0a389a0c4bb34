/*
 * Handles the request to join the current party as a member. add() sends the user id and party id.
 * On success it broadcasts the returned gold and user data through EventBus, where other listeners
 * such as the room presenter merge them. It then posts a member-flagged UI action and tells the
 * view the join succeeded. The request's disposable lives in a composite that is cleared on
 * destroy. Failures are ignored.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.RoomUiActionEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateRoomModuleEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomMemberAddContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomMemberAddPresenter implements RoomMemberAddContract.Presenter {

    private RoomMemberAddContract.View mView;
    private IHPAccount mAccount;
    private RoomInfo mRoomInfo;
    /**
     * Holds the add() request's subscription so ON_DESTROY can dispose it.
     */
    private CompositeDisposable mCompositeDisposable;

    public RoomMemberAddPresenter(RoomMemberAddContract.View view, IHPAccount account, RoomInfo roomInfo) {
        mView = view;
        mAccount = account;
        mRoomInfo = roomInfo;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Cancelling a pending add() here means its success events are never posted after the
        // screen is gone.
        mCompositeDisposable.clear();
    }

    @Override
    public void add() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mRoomInfo.getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyMemberAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule value) {
                        // The member-joined action and the view callback are sent whenever the
                        // status is successful, even when no self data came back. The gold and
                        // module updates need that self data.
                        if (HttpStatusHelp.isSuccess(value)) {
                            if (value.getSelf() != null) {
                                EventBus.getDefault().post(new UpdateGoldEvent(value.getSelf().getGold()));
                                EventBus.getDefault().post(new UpdateRoomModuleEvent(value.getSelf()));
                            }
                            // Action 15 with member set to true tells room UI listeners that the
                            // user is now a member.
                            RoomUiActionEvent roomUiActionEvent = new RoomUiActionEvent(15);
                            roomUiActionEvent.setMember(true);
                            EventBus.getDefault().post(roomUiActionEvent);
                            mView.bindJoinSuccess();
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
    public RoomInfo getRoomInfo() {
        // Returns the RoomInfo passed to the constructor, the same one whose id add() sends.
        return mRoomInfo;
    }
}
