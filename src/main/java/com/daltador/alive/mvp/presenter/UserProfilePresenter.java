/*
 * Backs a user profile screen: it loads profile data for one user id, follows or unfollows, blocks
 * or unblocks, and loads that user's video list, handing results to the view. Each request is
 * built with RequestBodyBuilder, sent through the Retrofit UserApi on the IO scheduler and
 * observed on the main thread, so view callbacks run on the UI thread. Comparing the shown id with
 * the logged-in account's id picks between the self and other-profile requests. subscribe and
 * unsubscribe are tied to ON_CREATE and ON_DESTROY; the EventBus handlers receive events only
 * while the presenter is registered between those calls.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.LiveFollowEvent;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.entities.event.ProfileFollowEvent;
import com.daltador.alive.entities.event.ProfileToEditEvent;
import com.daltador.alive.entities.event.UpdateUserProfileEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.UserProfileContract;
import com.daltador.chat.event.OnlineStateEventCache;
import com.daltador.chat.event.OnlineStateEventSubscribe;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfilePresenter implements UserProfileContract.Presenter
{
    private UserProfileContract.View mView;
    /**
     * Id of the profile being shown; it is compared with the account's own id to choose the
     * request in getInfo and is sent as to_uid for the video list.
     */
    private String mUid;
    private IHPAccount mAccount;
    /**
     * Holds the subscriptions that requests add in onSubscribe; unsubscribe clears it so those
     * callbacks no longer reach the view.
     */
    private CompositeDisposable mCompositeDisposable;


    /**
     * Binds itself to the view at once through setPresenter; mAccount must already have a profile,
     * since most requests read its user id.
     */
    public UserProfilePresenter(UserProfileContract.View mView, IHPAccount _acc, String _uid) {
        this.mView = mView;
        this.mUid = _uid;
        this.mAccount = _acc;
        this.mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    
    @Override
    public void getInfo() {
        // For the account's own id only uid is sent and the self endpoint returns a
        // UserSelfModule; otherwise the viewer is uid and the shown user is to_uid, e.g. viewer 10
        // opening profile 42 sends uid 10 and to_uid 42.
        if (isSelf()) {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", mUid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserSelfModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the disposable lets unsubscribe cancel the call before
                            // it reaches a destroyed view.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(UserSelfModule module) {
                            // The module is bound without a HttpStatusHelp check, unlike the
                            // follow and video responses.
                            mView.bindInfo(module);
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("to_uid", mUid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).profile(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserProfileModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(UserProfileModule module1) {
                            mView.bindInfo(module1);
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void setFollow(final String follow_uid, final boolean follow) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("follow_uid", follow_uid)
                .build();
        Observable<? extends BaseModule> observable;
        if (follow)
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(requestBody);
        else
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        // All side effects below run only when HttpStatusHelp reports success.
                        if (HttpStatusHelp.isSuccess(baseModule)){
                            if (follow){
                                // The PowerConfig flag makes the first-follow tracking event fire
                                // once: the first successful follow sets it and later follows skip
                                // the event.
                                if (!PowerConfig.getInstance().IsFollow()) {
                                    PowerConfig.getInstance().putIsFollow(true);
                                    AdjustUtils.trackEvent(AdjustUtils.first_follow_host);
                                }
                                if (follow){
                                    //点击follow streamer
                                    JSONObject obj = new JSONObject();
                                    try {
                                        // A JSONException here is ignored and the click is still
                                        // reported with whatever obj holds.
                                        obj.put("follow_entry",4);
                                    } catch (JSONException e) {
                                    }
                                    // Reports the follow button click to DataCollectHelper with
                                    // the JSON extra.
                                    DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.followStreamerEventId,obj.toString(),"");
                                }
                            }
                            //更新动态页面
                            EventBus.getDefault().post(new MomentFollowEvent(follow_uid, follow));
                            EventBus.getDefault().post(new LiveFollowEvent(follow_uid, follow));
                            // Called for both directions once the server accepts the change.
                            mView.followerSuccess();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void blockUser(final String uid, final int block_type) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("type", block_type)
                .put("black_uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            mView.blockSuccess( block_type);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void unBlockUser(String unblock_uid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("black_uid", unblock_uid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            mView.unBlockSuccess();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getVideoList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("to_uid", mUid)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).videoList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(VideoListModule videoListModule) {
                        if (HttpStatusHelp.isSuccess(videoListModule)){
                            mView.bindVideoList(videoListModule);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * mUid must be non-null, since equals is called on it.
     */
    private boolean isSelf() {
        return mUid.equals(mAccount.getProfile().getUserID());
    }

    private void subscribeEvent() {
        if (!OnlineStateEventCache.hasSubscribed(mUid)) {
            List<String> uids = new ArrayList<>();
            uids.add(mUid);
            OnlineStateEventSubscribe.subscribeOnlineStateEvent(uids, 86400L);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration enables the three @Subscribe handlers below.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear cancels pending requests but keeps the container usable.
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUpdate(ProfileFollowEvent event) {
        mView.followerSuccess();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserProfile(UpdateUserProfileEvent<? extends BaseModule> event) {
        // Only events of type 2 change the follow state, using the event's follow flag.
        if (event.getType() == 2) {
            mView.updateFollower(event.isFollow());
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onGoEditEventReceive(ProfileToEditEvent event) {
        mView.goEdit();
    }
}
