/*
 * Drives the user-info panel that opens on a member of a party room, where the viewer can follow,
 * report, blacklist, mute, ban, kick, or invite that member to a mic seat. The view, the account
 * and the target are supplied first through the constructor, setUid, setExtra, setLiveUid and
 * setManager. Each action then builds a form body from the viewer's user ID, the target uid and
 * the room ids, sends it through a Retrofit UserApi or LiveApi call on the io scheduler, and
 * reports a successful status to the view on the main thread. Failed requests leave the view
 * unchanged. A one-second ticker counts down a pending mic invite, and most request subscriptions
 * plus the ticker sit in one CompositeDisposable that exists from ON_CREATE until it is cleared on
 * ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.entities.event.RoomMainActionEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.RoomUserInfoContract;
import com.daltador.alive.ui.activities.ActivityUserReport;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomUserInfoPresenter implements RoomUserInfoContract.Presenter {

    /**
     * Account of the viewer, whose profile user ID goes into every request body and is compared
     * against the target and the room owner.
     */
    private IHPAccount mAccount;

    /**
     * Whether the viewer manages this room; it is written by setManager or setSelfManager and read
     * back only through isSelfManager.
     */
    private boolean isManager;

    /**
     * Target user's ID, kept as a string and sent as to_uid, black_uid, invite_uid or follow_uid;
     * reportUser parses it as an int, so it must be numeric there.
     */
    private String mUid;

    /**
     * Live-room user ID, sent as live_uid only by the mute requests in dealMute.
     */
    private int mLiveUid;

    /**
     * Room being viewed, set by setExtra. kickMic and the is* checks test it for null, but the
     * other room requests read its ids directly, so setExtra must run before them.
     */
    private RoomInfo mRoom;

    /**
     * One-based mic seat of the target: kickMic sends it as position, and isPk reads list index
     * mPosition - 1.
     */
    private int mPosition;

    /**
     * True from the moment startInviteCountdown creates a ticker until endInviteCountDown disposes
     * it.
     */
    private boolean isOnInvite;

    private RoomUserInfoContract.View mView;

    private boolean mIsSelfMute;

    /**
     * Holds request subscriptions and the invite ticker so unsubscribe can cancel them together;
     * it is null until subscribe runs on ON_CREATE, so requests that add to it must come after
     * that.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Running invite ticker; null or disposed means no countdown is active, which is the condition
     * startInviteCountdown checks before creating one.
     */
    private Disposable mInviteCountDown;

    /**
     * Registers itself with the view at once, so the view can call back before any other setter
     * runs.
     */
    public RoomUserInfoPresenter(RoomUserInfoContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mView.setPresenter(this);
    }


    @Override
    public void setUid(String uid) {
        this.mUid = uid;
    }

    /**
     * Supplies the room and the target's seat that kickMic, isPk and the room-scoped requests
     * read.
     */
    public void setExtra(RoomInfo roomInfo, int position) {
        this.mRoom = roomInfo;
        this.mPosition = position;
    }

    public void setManager(boolean isManager) {
        this.isManager = isManager;
    }

    @Override
    public String getUid() {
        return mUid;
    }

    @Override
    public void setLiveUid(int liveUid) {
        this.mLiveUid = liveUid;
    }

    @Override
    public void reportUser() {
        // Opens the report screen for the target; Integer.parseInt throws NumberFormatException if
        // mUid is not a plain integer.
        mView.getContext().startActivity(ActivityUserReport.createIntent(mView.getContext(), 2, Integer.parseInt(mUid)));
    }

    /**
     * isBlack true adds the target to the room blacklist and false removes it. On success the view
     * is told the inverse of the request, bindBlack(false) after an add and bindBlack(true) after
     * a removal, so the flag it receives is the next action to offer.
     */
    @Override
    public void blackUser(boolean isBlack) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("black_uid", mUid)
                .put("party_id", mRoom.getId())
                .put("roomid", mRoom.getRoomid()).build();
        if (isBlack) {

            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBlackAdd(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                mView.bindBlack(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {

            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBlackDel(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                mView.bindBlack(true);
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
    public void kickMic() {
        // Without a room there are no party_id, roomid or seat to send, so the kick is skipped
        // with no callback to the view.
        if (mRoom == null) {
            return;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mUid)
                .put("party_id", mRoom.getId())
                .put("roomid", mRoom.getRoomid())
                .put("position", mPosition).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMicKick(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.kickSuccess();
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
    public void kickoutRoom() {

        // Removes the target from the whole room rather than from a seat; on success a long toast
        // is shown before the view is notified.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mRoom.getId())
                .put("roomid", mRoom.getRoomid())
                .put("to_uid", mUid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyUserKick(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            ContextHelper.showToast(R.string.kickout_success, Toast.LENGTH_LONG);
                            mView.kickOutRoomSuccess();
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
    public void initUserInfo() {
        // Loads the target's profile in this room's context, keyed by viewer, target and party_id.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mUid)
                .put("party_id", mRoom.getId()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserInfoModule userInfoModule) {
                        // The module is bound on every response without an isSuccess check, so the
                        // view must cope with an unsuccessful payload.
                        mView.bindUserInfo(userInfoModule);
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
    public void inviteAdd() {
        // Sends a mic invite to the target. When the response carries info, its count_down seeds
        // the countdown, and if a ticker is already running, startInviteCountdown keeps the old
        // one.
        RequestBody body = new RequestBodyBuilder()
                .put("party_id", mRoom.getId())
                .put("invite_uid", mUid)
                .put("uid", mAccount.getProfile().getUserID()).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomMicInviteAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomMicInviteInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomMicInviteInfoModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (module.getInfo() != null) {
                                startInviteCountdown(module.getInfo().getCount_down());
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
    public void inviteDel() {
        // Withdraws the pending mic invite for the target in this room.
        RequestBody body = new RequestBodyBuilder()
                .put("party_id", mRoom.getId())
                .put("invite_uid", mUid)
                .put("uid", mAccount.getProfile().getUserID()).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomMicInviteDel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // The ticker is stopped before bindInviteDel, so isOnInvite already
                            // reads false when the view reacts.
                            endInviteCountDown();
                            mView.bindInviteDel();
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
    public void inviteInfo() {

        // Queries the state of any existing invite for the target, for example when the panel
        // opens.
        RequestBody body = new RequestBodyBuilder()
                .put("party_id", mRoom.getId())
                .put("invite_uid", mUid)
                .put("uid", mAccount.getProfile().getUserID()).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomMicInviteInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomMicInviteInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomMicInviteInfoModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // The countdown restarts only when info is present, but the module is
                            // bound on any successful status, with or without info.
                            if (module.getInfo() != null) {
                                startInviteCountdown(module.getInfo().getCount_down());
                            }
                            mView.bindInviteInfo(module);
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
     * Shows countDown immediately on subscribe, then on each tick it (0, 1, 2, …) shows countDown
     * - it until it reaches countDown. For countDown 3 the display goes 3 (subscribe), 3, 2, 1,
     * then 0 at tick 3, about four seconds in, and the ticker ends. A countDown of 0 or less shows
     * 0 on the first tick and stops.
     */
    public void startInviteCountdown(final int countDown) {
        // A call while a ticker is running is ignored, including its new countDown, so repeated
        // inviteInfo or inviteAdd responses do not stack timers.
        if (mInviteCountDown == null || mInviteCountDown.isDisposed()) {
            isOnInvite = true;
            mInviteCountDown = Flowable
                    .interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(it -> mView.bindInviteCountDown(countDown))
                    .subscribe(it -> {
                        if (countDown <= it) {
                            mView.bindInviteCountDown(0L);
                            endInviteCountDown();
                        } else {
                            mView.bindInviteCountDown(countDown - it);
                        }
                    }, LogWriter::e);
            // Added to the composite so that unsubscribe on ON_DESTROY also stops the ticker.
            mCompositeDisposable.add(mInviteCountDown);
        }
    }

    @Override
    public void endInviteCountDown() {
        // Does nothing when no ticker is active. Nulling the field lets the next
        // startInviteCountdown create a fresh ticker.
        if (mInviteCountDown != null && !mInviteCountDown.isDisposed()) {
            isOnInvite = false;
            mInviteCountDown.dispose();
            mInviteCountDown = null;
        }
    }

    @Override
    public void setFollow(final boolean isFollow) {
        // isFollow is the current state: true sends followDel and false sends followAdd. On
        // success the view receives the flipped state !isFollow.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("follow_uid", mUid).build();
        // Both calls produce subtypes of BaseModule, so one Observer<BaseModule> handles either
        // response.
        Observable<? extends BaseModule> observable = isFollow ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(body) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindFollow(!isFollow);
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
    public void ban(final boolean ban) {
        // ban is the current state: true sends roomBanDel with the lift-ban toast, and false sends
        // roomBanAdd with the ban toast. On success the view is told !ban.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mUid)
                .put("party_id", mRoom.getId())
                .put("roomid", mRoom.getRoomid()).build();
        Observable<EmptyModule> observable = ban ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBanDel(body) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBanAdd(body);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.bindBan(!ban);
                            if (ban) {
                                ContextHelper.showToast(R.string.lift_ban_success, Toast.LENGTH_LONG);
                            } else {
                                ContextHelper.showToast(R.string.ban_success, Toast.LENGTH_LONG);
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
    public boolean isSelf() {
        // Checks whether the target is the viewer by comparing the viewer's user ID with mUid as
        // strings.
        return mAccount.getProfile().getUserID().equals(String.valueOf(mUid));
    }

    @Override
    public boolean isRoomOwn() {
        if (mRoom != null) {
            // The room owner's uid is turned into a string so it can be compared with the viewer's
            // user ID.
            return mAccount.getProfile().getUserID().equals(String.valueOf(mRoom.getUid()));
        }
        return false;
    }

    @Override
    public boolean isUserRoomOwn() {
        if (mRoom != null) {
            // Checks whether the target, not the viewer, owns the room; it throws if mUid is still
            // null.
            return mUid.equals(String.valueOf(mRoom.getUid()));
        }
        return false;
    }

    @Override
    public boolean isPk() {
        // PK status 1 or 2 on the target's seat counts as in PK; position 1 reads index 0. Any
        // exception, such as a null list, a missing seat or position 0, yields false.
        if (mRoom != null) {
            try {
                return (mRoom.getUser_party_mic_list().get(mPosition - 1).getPkStatus() == 1)
                        || (mRoom.getUser_party_mic_list().get(mPosition - 1).getPkStatus() == 2);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean isOnInvite() {
        return isOnInvite;
    }

    @Override
    public boolean isSelfManager() {
        return isManager;
    }

    @Override
    public void setSelfManager(boolean isManager) {
        this.isManager = isManager;
    }

    @Override
    public void dealMute(final boolean isMute) {
        // isMute is the current state: false sends liveVoiceUserMute and reports dealMute(true),
        // and true sends liveVoiceUserUnMute and reports dealMute(false). Both go to LiveApi with
        // mLiveUid instead of the room ids.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mUid)
                .put("live_uid", mLiveUid).build();

        if (!isMute) {
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceUserMute(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                mView.dealMute(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceUserUnMute(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                mView.dealMute(false);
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
    public void dealLocalMute() {
        // Flips the locally stored mic status for this uid without any server call.
        HPMicStatusHelper.getInstance().setStatus(mUid, !HPMicStatusHelper.getInstance().getStatus(mUid));
        // The room screen is told of the change only while mute-all is off; otherwise the stored
        // flag changes silently. The event carries the uid and the flipped status.
        if (!HPMicStatusHelper.getInstance().isMuteAll()) {
            EventBus.getDefault().post(new RoomMainActionEvent(5, String.valueOf(mUid), HPMicStatusHelper.getInstance().getStatus(mUid)));
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Creates the composite on ON_CREATE; every onSubscribe that adds to it relies on this
        // having run first.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every tracked request and the invite ticker, yet leaves the composite
        // able to accept new disposables if the presenter is used again.
        mCompositeDisposable.clear();
    }

}
