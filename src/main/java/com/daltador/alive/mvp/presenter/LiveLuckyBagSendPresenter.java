/*
 * Runs the outer send-lucky-bag screen: it loads the lucky-bag config and keeps the user's gold
 * balance current for the view. The balance arrives two ways, from getSelf's user request or from
 * UpdateGoldEvent on the EventBus, and both end in the private updateGold, which writes the static
 * currentGold and updates the view. EventBus registration and request cleanup follow the owning
 * lifecycle from ON_CREATE to ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LuckyBagConfigModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.mvp.contract.LiveLuckyBagSendConstract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveLuckyBagSendPresenter implements LiveLuckyBagSendConstract.Presenter {

    private LiveLuckyBagSendConstract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private int liveUid;

    /**
     * Static, so all instances share one value, and the last balance seen stays readable after
     * this presenter is gone.
     */
    public static long currentGold;

    public LiveLuckyBagSendPresenter(LiveLuckyBagSendConstract.View view, int liveUid){
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
        this.liveUid = liveUid;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes pending requests but leaves the container usable, so a later subscribe
        // and request still work; unregistering stops event delivery to a destroyed view.
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadConfig() {
        // The config request carries no fields of its own; the body is built empty.
        RequestBody body = new RequestBodyBuilder()
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).luckBagConfig(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (disposable.isDisposed()) {
                        return;
                    }
                }).subscribe(new Observer<LuckyBagConfigModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(LuckyBagConfigModule luckyBagConfigModule) {
                if (HttpStatusHelp.isSuccess(luckyBagConfigModule)) {
                    // Only a success status binds the config; failure statuses and network errors
                    // leave the view unchanged.
                    mView.bindInfo(luckyBagConfigModule);
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {}
        });
    }

    @Override
    public void loadTag() {

    }

    public void getSelf(String uid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        // This call goes through retrofitAPI and UserApi, not the retrofitNewAPI used by the
        // lucky-bag calls.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            // Takes the gold from the user record and routes it through the same
                            // private update as the event path.
                            updateGold(userSelfModule.getSelf().getGold());
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {}
                });
    }

    public int getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent event) {
        // Events flagged isNeedApiUpdate are ignored here; the rest, such as the one posted after
        // a successful lucky-bag send, apply their gold directly.
        if (!event.isNeedApiUpdate()) {
            updateGold(event.getGold());
        }
    }

    /**
     * Overloads the public event handler by parameter type; EventBus sees only the public method
     * annotated with Subscribe.
     */
    private void updateGold(long gold) {
        currentGold = gold;
        mView.updateGold(gold);
    }
}
