/*
 * Loads the signed-in user's visitor list in pages of ten and passes each page to the view
 * together with the LoadType that asked for it. It also forwards role updates that arrive over
 * EventBus. mPageIndex is the only paging state: a first load or a refresh resets it to 1, and any
 * other load type moves it forward by one before the request is built. EventBus registration
 * happens on ON_CREATE and is undone on ON_DESTROY, together with clearing pending requests.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.entities.event.UpdateVisitDataEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.MyVisitorContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVisitorPresenter implements MyVisitorContract.Presenter {

    private MyVisitorContract.View mView;
    private IHPAccount mAccount;
    /**
     * 1-based index of the page most recently requested; it stays 0 until the first getVisitor
     * call.
     */
    private int mPageIndex;
    private CompositeDisposable mCompositeDisposable;

    public MyVisitorPresenter(MyVisitorContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // EventBus rejects registering the same object twice, so this must not run again before
        // unsubscribe.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(UpdateVisitDataEvent event) {
        mView.bindRole(event.getRole());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void getVisitor(final LoadType loadType) {
        // Example: after pages 1 and 2 have loaded, a load-more call moves the index to 3, and a
        // refresh puts it back to 1.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex = mPageIndex + 1;
        }

        // Captured so that the error handler can tell whether a later call has already moved
        // mPageIndex.
        final int requestedPage = mPageIndex;
        RequestBody requestBody = new RequestBodyBuilder().
                put("pageindex",mPageIndex).
                put("pagesize",10).
                put("uid",mAccount.getProfile().getUserID()).
                build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).visitList(requestBody).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserVisitorModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserVisitorModule userVisitorModule) {
                        // Every emission goes to the view without an HttpStatusHelp check, along
                        // with the unchanged loadType.
                        mView.bindVisitor(userVisitorModule,loadType);
                    }

                    // The index only moves back when it still equals this call's page and that
                    // page is above 1. If a refresh started meanwhile it has set the index to 1,
                    // and a failed page 3 then leaves that 1 in place.
                    @Override
                    public void onError(Throwable e) {
                        // Step back so the next load-more asks for the failed page again.
                        if (mPageIndex == requestedPage && requestedPage > 1) {
                            mPageIndex = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
