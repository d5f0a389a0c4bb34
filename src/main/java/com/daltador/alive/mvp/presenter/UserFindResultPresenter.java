/*
 * Loads paged user search results and toggles the follow state for a result row. Each request goes
 * through the Retrofit user API on an IO thread, and replies reach the view on the main thread.
 * mPageIndex is shared state: a first load or a refresh resets it to 1 and any other load type
 * advances it, so successive getList calls walk through the pages. The disposable container is
 * created on ON_CREATE, so subscribe must run before either request method; ON_DESTROY clears it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.UserFindResultContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserFindResultPresenter implements UserFindResultContract.Presenter {
    private UserFindResultContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    /**
     * One-based number of the last requested page. It stays 0 until the first getList call.
     */
    private int mPageIndex;

    public UserFindResultPresenter(UserFindResultContract.View view, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(String keyWord, LoadType loadType) {
        // Example: TYPE_REFRESH requests page 1, and two load-more calls after it request pages 2
        // and 3.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) mPageIndex = 1;
        else mPageIndex++;
        // The keyword goes to the builder's constructor, and the page index is added under
        // pageindex.
        RequestBody body = new RequestBodyBuilder(keyWord)
                .put("pageindex", mPageIndex)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userFind(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSearchModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSearchModule userSearchModule) {
                        // loadType is passed back with the reply so the view knows which kind of
                        // load it answers.
                        mView.dealList(userSearchModule, loadType);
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
    public void addFollow(boolean follow, int uid, int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("follow_uid", uid)
                .build();

        // follow is the row's current state: true sends followDel to unfollow, false sends
        // followAdd to follow.
        Observable<? extends BaseModule> observable = follow ?
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(body) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(body);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule userFollowingModule) {
                        if (HttpStatusHelp.isSuccess(userFollowingModule)) {
                            // The view gets the new state, which is the inverse of follow, and the
                            // row position. For example, follow=false at position 3 ends as
                            // dealAddFollow(true, 3) on success. When the reply reports failure,
                            // the view gets nothing.
                            mView.dealAddFollow(!follow, position);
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
