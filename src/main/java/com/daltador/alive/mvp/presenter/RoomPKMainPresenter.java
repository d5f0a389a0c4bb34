/*
 * Holds the opponent chosen for a PK invite and sends the invite. The opponent arrives through an
 * EventBus RoomPKInviteEvent and is dropped when an UpdateRoomPKInviteEvent list no longer shows
 * that user as joined; EventBus registration follows ON_CREATE and ON_DESTROY. invite sends a
 * request only while an opponent is held. The two join methods post a RoomUiActionEvent carrying
 * invite as a callback for whoever handles that event. The room's RoomModule answers whether the
 * current user is on the mic, is a member, or may join.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.event.RoomPKInviteEvent;
import com.daltador.alive.entities.event.RoomUiActionEvent;
import com.daltador.alive.entities.event.UpdateRoomPKInviteEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomPKMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * pk 邀请相关逻辑
 */
public class RoomPKMainPresenter implements RoomPKMainContract.Presenter {
    private RoomPKMainContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    private RoomModule mRoomModule;
    /**
     * Chosen opponent, or null when there is none; it is set by onUserInvite and cleared by
     * onUpdateInviteList.
     */
    private RoomJoinUserInfo mInviteUser;

    public RoomPKMainPresenter(RoomPKMainContract.View view, RoomModule module, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        this.mRoomModule = module;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Subscribe
    public void onUserInvite(RoomPKInviteEvent event) {
        // Stored even when null, so an event with no user clears the choice without telling the
        // view.
        mInviteUser = event.getUser();
        if (event.getUser() != null) {
            mView.receiveInviteUser(event.getUser());
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // EventBus delivers to the @Subscribe methods only while this presenter is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public RoomJoinUserInfo getInviteUser() {
        return mInviteUser;
    }

    @Override
    public RoomModule getModule() {
        return mRoomModule;
    }

    @Override
    public boolean isOnMic() {
        // Returns false for a null or empty mic list. Otherwise it compares each uid as a string
        // with the profile's user ID, so uid 1024 matches "1024".
        List<RoomJoinUserInfo> list = mRoomModule.getUser_party().getUser_party_mic_list();
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (RoomJoinUserInfo info : list) {
            if (String.valueOf(info.getUid()).equals(mAccount.getProfile().getUserID())) {
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onUpdateInviteList(UpdateRoomPKInviteEvent event) {
        // A null or empty list leaves the current choice as it is.
        List<RoomJoinUserInfo> list = event.getList();
        if (list == null || list.isEmpty()) {
            return;
        }

        if (mInviteUser != null) {
            for (RoomJoinUserInfo info : list) {
                // The choice is kept only if the list has the same uid and both the listed copy
                // and the stored copy report joined. If opponent 7 is listed but isJoin is false,
                // the choice is cleared and the view receives null.
                if (info.getUid() == mInviteUser.getUid() && info.isJoin() && mInviteUser.isJoin()) {
                    return;
                }
            }
            mInviteUser = null;
            mView.receiveInviteUser(null);
        }
    }

    @Override
    public void invite(int min) {
        // No request is made without an opponent; min is sent as "duration".
        if (mInviteUser != null) {
            RequestBody body = new RequestBodyBuilder()
                    .put("uid",mAccount.getProfile().getUserID())
                    .put("duration",min)
                    .put("party_id",mRoomModule.getUser_party().getId())
                    .put("invite_uid",mInviteUser.getUid())
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                            .roomPkInviteAdd(body)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(EmptyModule emptyModule) {
                                    if (HttpStatusHelp.isSuccess(emptyModule)){
                                        // mInviteUser is read when the response arrives, not when
                                        // the request was sent.
                                        mView.inviteSuccess(mInviteUser);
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

    @Override
    public void joinAndInvite(int min) {
        // The lambda captures min, so the handler of the event calls invite with the same
        // duration.
        RoomUiActionEvent event = new RoomUiActionEvent(18, () -> invite(min));
        EventBus.getDefault().post(event);
    }

    @Override
    public void joinAndMemberAndInvite(int min) {
        RoomUiActionEvent event = new RoomUiActionEvent(19, () -> invite(min));
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean isMember() {
        if (mRoomModule != null) {
            return mRoomModule.isIs_member();
        } else {
            return false;
        }
    }

    @Override
    public boolean hasJoinAuthority() {
        // A mic_type of 1 is enough on its own; any other value falls back to membership.
        return (mRoomModule.getUser_party().getMic_type() == 1) || isMember();
    }

    public interface IObserver {
        void onJoin();
    }
}
