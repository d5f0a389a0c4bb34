/*
 * Pages through a user's fan list and follows or unfollows people in it. The getList method keeps
 * a page counter, resetting it or advancing it by load type and stepping it back when a load-more
 * request fails. The addFollow method picks the delete or add endpoint from the current follow
 * state. An account must be set before either request, and the composite only exists after the
 * ON_CREATE event.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ProfileFansContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ProfileFansPresenter implements ProfileFansContract.Presenter {

    /**
     * The 1-based page number of the last page requested.
     */
    private int mPageIndex;
    private ProfileFansContract.View mView;
    /**
     * Must be set through setAccount before any request, because its profile id goes into every
     * body.
     */
    private IHPAccount mAccount;
    /**
     * Created in subscribe() rather than in the constructor, so requests made before ON_CREATE
     * have no composite to register with.
     */
    private CompositeDisposable mCompositeDisposable;

    public ProfileFansPresenter(ProfileFansContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // A fresh composite is made on each ON_CREATE.
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void setAccount(IHPAccount account) {
        mAccount = account;
    }

    @Override
    public void addFollow(final boolean isFollow, int uid, int position) {
        RequestBody followBody = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("follow_uid", uid).build();
        // isFollow describes the current state, so true calls followDel and false calls followAdd,
        // with the same body for both.
        Observable<? extends BaseModule> response = isFollow ?
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(followBody) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(followBody);
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    // The view gets the new state. For example, isFollow=true and a successful
                    // delete report false for that position.
                    mView.dealAddFollow(!isFollow, position);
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
    public void getList(LoadType loadType) {
        // TYPE_NONE and TYPE_REFRESH restart at page 1, and any other load type asks for the next
        // page.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }

        RequestBody body = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("type", 2)
                .put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).fanList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserFollowingModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserFollowingModule userFollowingModule) {
                        // The list goes to the view with no status check, and loadType is passed
                        // along so it can replace or append rows.
                        mView.bindList(userFollowingModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more rolls the counter back. For example, page 3 advances
                        // to 4 and a failure returns it to 3, so the next attempt asks for page 4
                        // again. Refresh failures leave the counter at 1.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            mPageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
