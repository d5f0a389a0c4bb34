/*
 * Presenter for a ranking panel. It passes panel-switch and dismiss events from the EventBus to
 * its view, and it spreads the "rank over all" choice to the live model, to other bus subscribers
 * and to the server. subscribe runs at ON_CREATE and creates the CompositeDisposable and the bus
 * registration, so setOverAll must not be called before it. unsubscribe runs at ON_DESTROY and
 * undoes both. The module given at construction, or swapped in through setModule, is the state
 * that setOverAll reads and writes.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.entities.event.LiveOverAllChangeEvent;
import com.daltador.alive.entities.event.LiveRankChangePanelEvent;
import com.daltador.alive.entities.event.LiveRankDismissEvent;
import com.daltador.alive.mvp.contract.LiveRankContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRankPresenter implements LiveRankContract.Presenter{

    private LiveRankContract.View mView;

    private CompositeDisposable mCompositeDisposable;
    private LiveModule mModule;

    /**
     * The presenter hands itself to the view here, so the view can call back into it as soon as
     * construction ends.
     */
    public LiveRankPresenter(LiveRankContract.View view, LiveModule module){
        this.mView = view;
        this.mModule = module;

        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // The container is created here rather than in the constructor, so every request made
        // through setOverAll depends on ON_CREATE having already run.
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whatever thread posted it, so the view
     * can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePanel(LiveRankChangePanelEvent event){
        mView.changePanel(event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialog(LiveRankDismissEvent event){
        mView.dismissDialog();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes any request still pending, so its callbacks stop after destruction, and
        // it leaves the container usable.
        mCompositeDisposable.clear();
    }

    @Override
    public LiveModule getModule() {
        return mModule;
    }

    @Override
    public void setModule(LiveModule module) {
        mModule = module;
    }

    @Override
    public void setOverAll(final boolean isAll) {

        // The event is posted and the local model updated before the request is sent, so the UI
        // shows the new choice at once whatever the server answers.
        EventBus.getDefault().post(new LiveOverAllChangeEvent(isAll));

        mModule.getLive().setIs_rank_all(isAll);

        RequestBody requestBody = new RequestBodyBuilder()
                .put("is_rank_all", isAll)
                .put("uid", mModule.getSelf().getUid())
                .build();

        // The call runs on the IO scheduler and reports on the main thread. The EmptyModule
        // response is not inspected.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).hasOverAll(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable lets unsubscribe cancel this request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {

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
