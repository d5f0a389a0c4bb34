/*
 * Runs a paged user search and follow toggling for a room's search result list. A RoomFindEvent
 * from the EventBus passes its keyword to the view's find method. getList pages through the
 * results using mPageIndex, a counter kept across calls. addFollow follows or unfollows one user
 * and reports the new state for a list position. Bus registration and the disposable container
 * follow the lifecycle: subscribe registers on ON_CREATE, and unsubscribe unregisters and cancels
 * pending requests on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.entities.event.RoomFindEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomUserFindResultContract;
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

public class RoomUserFindResultPresenter implements RoomUserFindResultContract.Presenter {

    private RoomUserFindResultContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Page number of the most recent getList request; it is kept across calls and reset to 1 by
     * TYPE_NONE or TYPE_REFRESH.
     */
    private int mPageIndex;

    public RoomUserFindResultPresenter(RoomUserFindResultContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posts the event, and find
     * runs on that thread too.
     */
    @Subscribe
    public void onFindReceive(RoomFindEvent event) {
        mView.find(event.getKeyWord());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(String keyWord, LoadType loadType) {
        // An empty or null keyword returns before the page counter changes, so no request is sent
        // and the view is not called.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }

        // Example: a TYPE_REFRESH sends page 1, and two further loads of another type send pages 2
        // and 3. The counter moves before the request is sent and steps back if a load-more fails.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }


        // The page number is copied into the body here, before the call, so a later getList that
        // changes mPageIndex does not alter this request.
        RequestBody bodyParams = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("keyword", keyWord)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userFind(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSearchModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSearchModule userSearchModule) {
                        // The same loadType that chose the page goes back with the result.
                        mView.dealList(userSearchModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            mPageIndex--;
                        }
                        // A failed load still reaches dealList, with null as the result and the
                        // original loadType.
                        mView.dealList(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void addFollow(boolean isFollow, int uid, int position) {
        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("follow_uid", uid)
                .build();
        // Both calls return a subtype of BaseModule, so one observer handles either response.
        Observable<? extends BaseModule> baseModuleObservable = (isFollow ?
                RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .followDel(bodyParams)
                :
                RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .followAdd(bodyParams)

        );
        baseModuleObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        // Only a successful status flips the row; errors and unsuccessful statuses
                        // produce no callback.
                        if (HttpStatusHelp.isSuccess(baseModule)) {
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
}
