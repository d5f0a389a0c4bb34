/*
 * Loads the current account's following list page by page and toggles a followed user.
 * getUserFollowing resets mPageindex to 1 on a refresh or first load and advances it otherwise. It
 * then posts the user ID and page number to the follow-list endpoint on an IO thread and hands
 * each reply, with its load type, to the view on the main thread. The disposable container exists
 * only after ON_CREATE and is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.entities.hprelations.ProfileRelationsService;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.UserFollowingContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserFollowingPresenter implements UserFollowingContract.Presenter {
    private int mPageindex;
    private CompositeDisposable mDisposable;
    private UserFollowingContract.View mView;
    private IHPAccount mAccount;

    public UserFollowingPresenter(UserFollowingContract.View view, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mDisposable.clear();
    }

    @Override
    public void getUserFollowing(final LoadType loadType) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            mPageindex++;
        }

        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageindex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserFollowingModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserFollowingModule userFollowingModule) {
                        mView.dealFollowing(userFollowingModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            // Rolls back the increment made for a failed load-more so a retry asks
                            // for the same page. For example, if page 2 fails, the index returns
                            // to 1 and the next load-more requests page 2 again.
                            mPageindex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addFollow(boolean follow, int uid, int position) {
        // The relations service gets the desired state (!follow), the target ID as a string and
        // the moments token from the account's environment.
        ProfileRelationsService
                .toggleFollowing(mAccount.getEnvironment()
                        , !follow
                        , String.valueOf(uid)
                        , mAccount.getEnvironment().getMomentsEnvironment().getToken());
        // The view is updated right after the toggle call, without waiting for any result, with
        // the new state and the row position.
        mView.dealAddFollow(!follow, position);
    }

}
