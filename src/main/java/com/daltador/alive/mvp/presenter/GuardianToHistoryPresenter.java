/*
 * Pages through a guardian history list for a given uid. A page counter kept in the presenter is
 * reset to 1 for TYPE_NONE or TYPE_REFRESH and advanced for any other LoadType. It is sent as
 * "pageindex" and stepped back when a non-reset load fails, so the next load asks for the same
 * page again. The CompositeDisposable is created in subscribe rather than the constructor, so
 * ON_CREATE must fire before getList or unsubscribe runs, or the field is still null. Each
 * response goes to the view together with the LoadType that requested it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.mvp.contract.GuardianToHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GuardianToHistoryPresenter implements GuardianToHistoryContract.Presenter {
    private GuardianToHistoryContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Last requested page, starting at 0 until the first load sets it. Example: refresh sets 1,
     * two further loads give 2 and 3, and if page 3 fails it drops back to 2, so the next load
     * requests 3 again.
     */
    private int mPageIndex;

    public GuardianToHistoryPresenter(GuardianToHistoryContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // This is the only place the container is created, so both getList and unsubscribe rely on
        // this callback having run first.
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(final LoadType loadType, String uid) {
        // Worked case: TYPE_REFRESH sets the page to 1 whatever it was before; any other type,
        // such as a load-more, increments it before the body is built.
        if ((loadType == LoadType.TYPE_NONE) || (loadType == LoadType.TYPE_REFRESH))
            mPageIndex = 1;
        else
            mPageIndex++;
        RequestBody requestBody = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).ordersGuardFromList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuardianListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GuardianListModule guardianListModule) {
                        // Passed on without an isSuccess check, so non-success responses reach the
                        // view as well.
                        mView.bindList(guardianListModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only incremented loads are rolled back; a failed refresh leaves the
                        // counter at 1, and the view is not told of the error.
                        if ((loadType != LoadType.TYPE_NONE) && (loadType != LoadType.TYPE_REFRESH))
                            mPageIndex--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
