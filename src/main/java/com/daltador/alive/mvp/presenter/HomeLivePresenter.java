/*
 * Coordinates a live-streaming home screen by sending user-ID requests to the backend and passing
 * the results, or events received over EventBus, to the view through HomeLiveContract.View. Going
 * live is a chain: familyCheck runs first and calls liveCheck only when the family state allows
 * it, and liveCheck then picks which view step follows from the role, first-time flag and verify
 * flag. Tag, recommended-live and new-user-gift lookups run on their own. subscribe must run
 * before any @Subscribe handler can fire, and unsubscribe unregisters from EventBus and disposes
 * the tracked requests.
 */
package com.daltador.alive.mvp.presenter;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.entities.event.RechargeSuccessEvent;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.UpdateRankEvent;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.LiveDotUpdateEvent;
import com.daltador.alive.entities.event.LiveEnterPushEvent;
import com.daltador.alive.entities.event.LiveNoticeReceiveEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.HomeLiveContract;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLivePresenter implements HomeLiveContract.Presenter {
    /**
     * Source of the user ID written as "uid" into every request body and into the recharge
     * follow-up.
     */
    private IHPAccount mAccount;
    /**
     * Holds request subscriptions so unsubscribe can dispose them, after which their callbacks no
     * longer reach the view.
     */
    private CompositeDisposable mCompositeDisposable;
    private HomeLiveContract.View mHomeLiveView;

    public HomeLivePresenter(IHPAccount account, HomeLiveContract.View homeLiveView) {
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mHomeLiveView = homeLiveView;
        // Hands the view a back-reference at construction, so the view can call this presenter
        // right away.
        mHomeLiveView.setPresenter(this);
    }

    /**
     * 收到直播通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(LiveNoticeReceiveEvent e) {
        // A notice event without data is dropped, so updateNotice(true) only runs for notices that
        // carry a payload.
        if (e.getData() == null)
            return;
        mHomeLiveView.updateNotice(true);
    }

    /**
     * 收到更新排行榜通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRank(UpdateRankEvent e) {
        mHomeLiveView.updateRank();
    }

    /**
     * 收到更新红点通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDot(LiveDotUpdateEvent e) {
        // Unlike onReceiveNotice, a dot update always calls updateNotice, with false, and checks
        // no payload.
        mHomeLiveView.updateNotice(false);
    }

    /**
     * 从推送进入开播流程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterLiveFromPush(LiveEnterPushEvent e) {
        // A push entry starts at the family check, not at liveCheck, so the family gate applies
        // here too.
        familyCheck();
    }

    @Override
    public void loadTag() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.HomeApi.class)
                .getTag(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so unsubscribe can cancel a pending tag request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HomeTagModule homeTagModule) {
                        // A response that is not a success is ignored without a view call, and
                        // only a thrown error reaches onError below.
                        if (HttpStatusHelp.isSuccess(homeTagModule)) {
                            mHomeLiveView.initTag(homeTagModule);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHomeLiveView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void liveCheck() {
        // Sends is_party as false along with the user ID.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("is_party", false)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .check(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mHomeLiveView.showFullProgress(true))
                .doFinally(() -> mHomeLiveView.showFullProgress(false))
                .subscribe(new Observer<LiveCheckModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveCheckModule liveCheckModule) {
                        // A ret of 0 marks success, and only then are role and check flags read.
                        if (liveCheckModule != null && liveCheckModule.getRet() == 0) {
                            // A user_role of 2 gets errorTip and goes no further.
                            if (liveCheckModule.getUser_role() != 2) {
                                if (liveCheckModule.getCheck().isIs_first()) {// 是第一次直播
                                    // On a first broadcast, anchorVerifyFlag 1 goes straight to
                                    // checkLive, while any other flag value goes to checkClub with
                                    // the family ID and that flag.
                                    if (liveCheckModule.getCheck().getAnchorVerifyFlag() == 1) {
                                        mHomeLiveView.checkLive(liveCheckModule);
                                    } else {
                                        mHomeLiveView.checkClub(liveCheckModule.getSelf().getFamily_id(), liveCheckModule.getCheck().getAnchorVerifyFlag());
                                    }
                                } else {//不是第一次直播
                                    // Users who have already broadcast skip the verify-flag gate.
                                    mHomeLiveView.checkLive(liveCheckModule);
                                }
                            } else {
                                mHomeLiveView.errorTip();
                            }
                        } else {
                            // The server message is shown as a long toast only when it is
                            // non-empty, so a failure with an empty message shows nothing.
                            if (liveCheckModule.getRet() != 0 && !liveCheckModule.getMsg().isEmpty()) {
                                ContextHelper.showToast(liveCheckModule.getMsg(), Toast.LENGTH_LONG);
                            }
                        }
                    }

                    // Network errors are ignored here, though doFinally still hides the progress
                    // overlay.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void familyCheck() {
        // Sends type 1 with the user ID for the family check.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("type", 1)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userFamilyCheck(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule familyCheckModule) {
                        // Only apply 3 goes on to liveCheck, and every other value is handed to
                        // the view with the family name and IDs. For example, apply 3 starts a
                        // second request, and its progress overlay then appears.
                        if (familyCheckModule.getApply() != 3) {
                            mHomeLiveView.checkFamily(familyCheckModule.getApply(), familyCheckModule.getFamily_name(), familyCheckModule.getFamily_id(), familyCheckModule.getFamily_apply_id());
                        } else {
                            // The nested request adds its own disposable to the same composite.
                            liveCheck();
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
    public void getRecommendLive() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        // Calls the taskInto endpoint and shows a successful result as the recommended live.
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .taskInto(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveOneModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveOneModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mHomeLiveView.showRecommendLive(module);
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

    /**
     * 查询新人礼包，有礼包时记录标记
     */
    @Override
    public void getNewGuyGift() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        // Runs on a new thread rather than the io scheduler, and results still come back on the
        // main thread.
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .packetGiftList(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackGiftListModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(PackGiftListModule packGiftListModule) {
                        if (HttpStatusHelp.isSuccess(packGiftListModule)) {
                            // The flag is set to 1 only when the gift list is non-empty. An empty
                            // list writes nothing, so a flag stored earlier stays as it was.
                            if (packGiftListModule.getList().size() > 0) {
                                SharedPreferences.Editor editor = ContextHelper.getSharedPreferences().edit();
                                editor.putInt("hasNewGuyGift", 1);
                                // apply writes the preference in the background, and the main
                                // thread does not wait for the disk write.
                                editor.apply();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadyPopupCard(ReadyPopupCardEvent e) {
        // Passes the event's type straight to the view.
        mHomeLiveView.readyPopupCard(e.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccess(RechargeSuccessEvent e) {
        // After a recharge, the new-user gift is requested again through the shared MainViewModel
        // rather than this presenter's getNewGuyGift, so the SharedPreferences flag is not written
        // here.
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        mainViewModel.newGuyGift(mAccount.getProfile().getUserID());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Unregistering first stops new events from reaching this presenter before its pending
        // requests are dropped.
        EventBus.getDefault().unregister(this);
        // clear disposes every tracked request but leaves the composite usable, so requests made
        // after a later subscribe are still tracked.
        mCompositeDisposable.clear();
    }
}
