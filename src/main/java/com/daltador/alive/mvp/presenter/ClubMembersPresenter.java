/*
 * Drives a club members screen: it pages through a club's member list, reloads the owner's club
 * summary, approves all applications and removes members, all through the user API. Constructor
 * arguments fix the club id, the uid whose club is shown, and a type that picks between two list
 * endpoints. EventBus events update a shown value, reload the club summary, or refresh the list
 * from page one. ON_CREATE must come before any request, because each request adds its
 * subscription to the container made there, and ON_DESTROY unregisters and clears it. Replies go
 * to the view on the main thread, and failures are ignored.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.event.UpdateClubInfoEvent;
import com.daltador.alive.entities.event.UpdateClubValueEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ClubMembersContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubMembersPresenter implements ClubMembersContract.Presenter {

    private ClubMembersContract.View mView;
    private IHPAccount mAccount;
    /**
     * Sent as family_id when listing members.
     */
    private int mClubId;
    /**
     * The uid the screen was opened for; comparing it with the signed-in id tells whether the
     * viewer owns the screen, so it must not be null.
     */
    private String mUid;
    /**
     * 1 selects clubMemberList; any other value selects clubUserList.
     */
    private int mType;
    /**
     * 1-based page counter for getClubMembers, shared by refresh and load-more calls.
     */
    private int mPageindex;
    private CompositeDisposable mDisposable;

    public ClubMembersPresenter(ClubMembersContract.View view, IHPAccount account, int clubId, String uid, int type) {
        this.mView = view;
        this.mAccount = account;
        this.mClubId = clubId;
        this.mUid = uid;
        this.mType = type;

        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mDisposable.clear();
    }

    /**
     * Only type 1 is handled; its value goes straight to the view, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateValue(UpdateClubValueEvent event) {
        switch (event.getType()) {
            case 1:
                mView.updateValue(event.getValue());
                break;
        }
    }

    /**
     * Types 1 and 2 reload the club summary (a no-op unless the viewer owns the screen), and type
     * 3 reloads members from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClubInfo(UpdateClubInfoEvent event) {
        switch (event.getType()) {
            case 1:
            case 2:
                getClubSelf();
                break;
            case 3:
                getClubMembers(LoadType.TYPE_REFRESH);
                break;
        }
    }

    /**
     * A refresh or none load resets to page 1, and any other load type moves one page on. For
     * example refresh, load more, load more sends pages 1, 2 and 3. The loadType is handed back
     * with the reply so the view knows whether to replace or append.
     */
    @Override
    public void getClubMembers(LoadType loadType) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE)
            mPageindex = 1;
        else mPageindex++;

        RequestBody requestBody = new RequestBodyBuilder()
                .put("family_id", mClubId)
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageindex)
                .build();
        Observable<ClubMembersModule> observable;
        if (mType == 1) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubMemberList(requestBody);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubUserList(requestBody);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubMembersModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubMembersModule clubMembersModule) {
                        mView.dealMembers(clubMembersModule, loadType);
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
     * Returns without a request unless the screen's uid is the signed-in user's, so only the
     * owner's club summary is ever fetched.
     */
    @Override
    public void getClubSelf() {
        if (!mUid.equals(mAccount.getProfile().getUserID())) return;
        // type is always 1 here, and uid equals the signed-in id after the check above.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("type", 1)
                .put("uid", mUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubSelfModule clubSelfModule) {
                        mView.dealClubSelf(clubSelfModule);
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
     * Sends a fixed type of 1 and the signed-in uid; the reply goes unchanged to dealApplyAll.
     */
    @Override
    public void applyAll() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("type", 1)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewApproveAll(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.dealApplyAll(emptyModule);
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
     * Uses the same comparison that guards getClubSelf.
     */
    @Override
    public boolean isSelf() {
        return mUid.equals(mAccount.getProfile().getUserID());
    }

    @Override
    public int getType() {
        return mType;
    }

    /**
     * out_family_id and out_uid name the member to remove, while uid is the signed-in user making
     * the request.
     */
    @Override
    public void removeUser(int out_family_id, int out_uid, int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("out_family_id", out_family_id)
                .put("out_uid", out_uid)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubMemberOut(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A ret of 0 counts as success and removes the row at position; any other
                        // code leaves the list as it is and shows the server's message in a long
                        // toast.
                        if (emptyModule.getRet() == 0) {
                            mView.membersRemove(position);
                        } else {
                            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_LONG);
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
