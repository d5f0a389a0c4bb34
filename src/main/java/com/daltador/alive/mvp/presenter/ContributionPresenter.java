/*
 * Feeds the contribution ranking screen of a live stream. It loads the ranking tags for the
 * current user and streamer, hands them to the view, and forwards overall-ranking changes from
 * EventBus to the view. The LiveModule given to the constructor supplies both uids and is also
 * exposed to the view through getModule. The CompositeDisposable exists from construction, and
 * EventBus registration runs from ON_CREATE to ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.entities.event.LiveOverAllChangeEvent;
import com.daltador.alive.mvp.contract.ContributionContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContributionPresenter  implements ContributionContract.Presenter {

    /**
     * Source of both uids for the tag request, so getSelf and getLive must be non-null when
     * loadTag runs.
     */
    private LiveModule mModule;

    private CompositeDisposable mCompositeDisposable;

    private ContributionContract.View mContributionView;

    public ContributionPresenter(LiveModule module , ContributionContract.View contributionView) {
        this.mModule = module;
        mCompositeDisposable = new CompositeDisposable();
        this.mContributionView = contributionView;
        contributionView.setPresenter(this);
    }

    @Override
    public void loadTag() {
        // uid is the viewing user; live_uid is the streamer.
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mModule.getSelf().getUid())
                .put("live_uid",mModule.getLive().getUid())
                .build();


        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).rankTag2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveUserRankModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveUserRankModule module) {
                        mContributionView.initTag(module);
                    }

                    // A failed tag request is not reported to the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public LiveModule getModule() {
        return mModule;
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverAllChange(LiveOverAllChangeEvent event){
        // Delivered on the main thread, so the view can update its widgets directly.
        mContributionView.hasOverAll(event.isOverAll());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Disposes a pending tag request so that initTag is not called after destroy.
        mCompositeDisposable.clear();
    }
}
