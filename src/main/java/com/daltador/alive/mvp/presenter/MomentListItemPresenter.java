/*
 * Loads pages of moments from one of four endpoints chosen by the type given to the constructor,
 * filters them against the current user's block list and moment status, and hands them to the
 * view; it also sends like, follow, block, delete, profile and watch requests for single list
 * items. getList resets or advances a shared page counter, then starts a block-list request from
 * inside the list response, so both results are checked together before bindList. Most
 * subscriptions go into one CompositeDisposable, which unsubscribe clears while also unregistering
 * from EventBus; subscribe registers the presenter for moment action, refresh and follow events.
 * Every network call runs on the io scheduler and delivers its result on the Android main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.event.MomentActionEvent;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.entities.event.MomentRefreshEvent;
import com.daltador.alive.entities.event.ProfileFollowEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.contract.MomentListItemContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表元素逻辑
 */
public class MomentListItemPresenter implements MomentListItemContract.Presenter {

    /**
     * View that receives every result; the constructors give it this presenter through
     * setPresenter, so it must be non-null.
     */
    private MomentListItemContract.View mView;
    private IHPAccount mHPAccount;
    /**
     * Chooses both the request body and the endpoint in getList: 2 uses to_uid, 4 uses family_id,
     * 5 uses team_id, and any other value uses the general moment list keyed by mTagId.
     */
    private int mType;
    /**
     * Target id for types 2, 4 and 5; it stays 0 when the presenter is built through the
     * three-argument or topic constructors.
     */
    private int mId;
    /**
     * One-based page number shared by all getList calls; it is changed before the request is sent,
     * and no path in this class lowers it again.
     */
    private int mPageIndex;
    /**
     * Collects the subscriptions added in onSubscribe so that unsubscribe can cancel the requests
     * still running.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Live uids for which a watch request is pending or has succeeded; it is created on first use,
     * and an entry is removed when its request fails so that a later watch call can send it again.
     */
    private Map<Integer, Boolean> mWatchMap;
    /**
     * Sent as tag_id for the general list; only the topic constructor sets it, otherwise it is 0.
     */
    private int mTagId;

    /**
     * All other constructors delegate here, so the disposable container and the setPresenter call
     * are always set up.
     */
    public MomentListItemPresenter(MomentListItemContract.View view, IHPAccount hpAccount, int type) {
        mView = view;
        mHPAccount = hpAccount;
        mType = type;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * topicId becomes the tag_id of the general list request, and mId stays 0.
     */
    public MomentListItemPresenter(MomentListItemContract.View view, IHPAccount hpAccount, int type, int topicId, boolean isTopic) {
        this(view, hpAccount, type);
        mTagId = topicId;
    }

    /**
     * @param view
     * @param hpAccount
     * @param type
     * @param id        type=2时，此处为toId
     */
    public MomentListItemPresenter(MomentListItemContract.View view, IHPAccount hpAccount, int type, int id) {
        // The same id is also sent as family_id when type is 4 and as team_id when type is 5.
        this(view, hpAccount, type);
        mId = id;
    }

    @Override
    public void getList(LoadType loadType) {
        // None and refresh start again at page 1; any other load type moves on, so a load-more
        // after page 3 asks for page 4.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        // beginInit comes before the request; the matching endInit comes from the block-list
        // observer's onComplete or from either onError.
        mView.beginInit();
        RequestBody requestBody = null;
        // Every body carries pageindex and the current uid; only the key and value of the target
        // id change between branches.
        if (mType == 2) {
            requestBody = new RequestBodyBuilder()
                    .put("pageindex", mPageIndex)
                    .put("uid", mHPAccount.getProfile().getUserID())
                    .put("to_uid", mId)
                    .build();
        } else if (mType==4){
            requestBody = new RequestBodyBuilder()
                    .put("pageindex", mPageIndex)
                    .put("uid", mHPAccount.getProfile().getUserID())
                    .put("family_id", mId)
                    .build();
        } else if (mType==5){
            requestBody = new RequestBodyBuilder()
                    .put("pageindex", mPageIndex)
                    .put("uid", mHPAccount.getProfile().getUserID())
                    .put("team_id", mId)
                    .build();
        } else {
            requestBody = new RequestBodyBuilder()
                    .put("pageindex", mPageIndex)
                    .put("tag_id", mTagId)
                    .put("uid", mHPAccount.getProfile().getUserID())
                    .build();
        }
        // Uses the same mType branches as the body above, so each body goes to the endpoint that
        // expects its keys.
        Observable<MomentListModule> observable;
        if (mType == 2) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).momentList(requestBody);
        } else if (mType==4){
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).familyMomentList(requestBody);
        } else if (mType==5){
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).momentList(requestBody);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).list(requestBody);
        }

        Observer<MomentListModule> moduleObserver = new Observer<MomentListModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(MomentListModule module) {
                // If the account or profile is gone when a page arrives, the page is dropped and
                // the view receives nothing more for this load.
                if (HPAccountManager.getHPAccount()==null||HPAccountManager.getHPAccount().getProfile()==null){
                    return;
                }
                // The block list is fetched again for every page that arrives, so blocks added
                // since the last load also apply to this page.
                RequestBody requestBody=new RequestBodyBuilder().put("uid",HPAccountManager.getHPAccount().getProfile().getUserID()).build();
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BlockAllListModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BlockAllListModule blockListModule) {
                                // Both the block list and the page must report success; otherwise
                                // nothing is bound, but onComplete below still calls endInit.
                                if (HttpStatusHelp.isSuccess(blockListModule) && HttpStatusHelp.isSuccess(module)) {
                                    List<MomentInfo> momentInfoList = module.getList();
                                    // hasMore is taken from the page size before filtering, so a
                                    // page of 10 moments that are all removed still reports more,
                                    // and bindList gets an empty list.
                                    boolean hasMore = momentInfoList.size() > 0;
                                    // Walks backward so that remove(i) only shifts entries that
                                    // were already checked; the inner break stops checking an
                                    // entry once it has been removed.
                                    for (int i = momentInfoList.size() - 1; i >= 0; i--) {
                                        for (Integer blackUid : blockListModule.getList()) {
                                            if (momentInfoList.get(i).getUser() != null && momentInfoList.get(i).getUser().getUid() == blackUid) {
                                                momentInfoList.remove(i);
                                                break;
                                            }
                                        }
                                    }
                                    // Drops every moment with status 1 whose author is not the
                                    // current user, scanning from the end of the page.
                                    for (int i = momentInfoList.size() - 1; i >= 0; i--) {
                                        // The author's uid is turned into a string because the
                                        // profile's user ID is compared as a string; moments
                                        // without a user are kept.
                                        if (momentInfoList.get(i).getStatus() == 1 && momentInfoList.get(i).getUser()!=null && !String.valueOf(momentInfoList.get(i).getUser().getUid()).equals(mHPAccount.getProfile().getUserID())) {
                                            momentInfoList.remove(i);
                                        }
                                    }
                                    // Passes on the load type that chose the page index, together
                                    // with the filtered module.
                                    mView.bindList(module, loadType, hasMore);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed block-list request still closes the loading state after
                                // reporting the error.
                                mView.bindError();
                                mView.endInit();
                            }

                            @Override
                            public void onComplete() {
                                // On the success path, this is the only place that ends the
                                // loading state.
                                mView.endInit();
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                mView.bindError();
                mView.endInit();
            }

            // Left empty because endInit is handled by the nested block-list request.
            @Override
            public void onComplete() {

            }
        };

        // The request starts only when this subscription is made.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(moduleObserver);
    }

    @Override
    public void dealLike(final MomentListModel model) {
        // The current like state of the moment picks the endpoint, so each call switches the like
        // on or off.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mHPAccount.getProfile().getUserID())
                .put("moment_id", model.getMoment().getId())
                .build();
        Observable<EmptyModule> observable;
        if (model.getMoment().isIs_praise()) {
            observable = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).praiseDel(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).praiseAdd(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        observable.subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                // The view is told only when the server reports success; errors and failed
                // statuses leave the view unchanged.
                if (HttpStatusHelp.isSuccess(emptyModule)) {
                    mView.bindLike(model);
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
    public void dealFollow(final MomentListModel model) {
        // Follows or unfollows the user of the moment's highlighted tag; the same uid is sent as
        // both live_uid and follow_uid, with is_moment_tag_highlight set to true.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mHPAccount.getProfile().getUserID())
                .put("live_uid", model.getMoment().getMoment_tag_highlight().getUid())
                .put("follow_uid", model.getMoment().getMoment_tag_highlight().getUid())
                .put("is_moment_tag_highlight", true)
                .build();
        // Declared with a wildcard so that either follow endpoint can feed the one BaseModule
        // observer below.
        Observable<? extends BaseModule> observable;
        if (model.getMoment().getMoment_tag_highlight().isIs_follow()) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(requestBody);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(requestBody);
        }

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        // On success the view updates both the highlight follow state and the
                        // author follow state.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindFollow(model);
                            mView.bindFollowUser(model);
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
    public void followUser(final MomentListModel model) {
        // Follows or unfollows the moment's author, depending on the author's current is_follow
        // flag.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mHPAccount.getProfile().getUserID())
                .put("follow_uid", model.getMoment().getUser().getUid())
                .build();
        boolean isAddFollow;
        Observable<? extends BaseModule> observable;
        if (model.getMoment().getUser().isIs_follow()) {
            isAddFollow = false;
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(requestBody);
        } else {
            isAddFollow = true;
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(requestBody);
        }
        // An effectively final copy is needed because the anonymous observer captures it.
        boolean finalIsAddFollow = isAddFollow;
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindFollowUser(model);
                            // Other screens learn through EventBus whether this was a follow
                            // (true) or an unfollow (false).
                            EventBus.getDefault().post(new ProfileFollowEvent(model.getUid(), finalIsAddFollow));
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
    public void blockUser(MomentListModel model, int status) {
        // Takes the uid from HPAccountManager instead of mHPAccount; status is sent as type and
        // handed back unchanged to bindBlock.
        RequestBody requestBody=new RequestBodyBuilder()
                .put("uid",HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type",status)
                .put("black_uid",model.getMoment().getUser().getUid())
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
                            mView.bindBlock(model,status);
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
    public void getInfo(int uid, Functions.IAction1<UserProfileModule> action) {
        // Fetches the profile of uid as seen by the current user.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", uid)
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
                    public void onNext(UserProfileModule module) {
                        // The callback runs only for a successful response; errors and failed
                        // statuses never reach it.
                        if (HttpStatusHelp.isSuccess(module)) {
                            action.run(module);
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
    public void delMoment(final MomentListModel model) {
        // The moment id is sent as id, and the view removes the item only after the server reports
        // success.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("id", model.getMoment().getId())
                .put("uid", mHPAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).del(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindDel(model);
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
    public void watch(MomentListModel model) {
        // Ends early if this live uid is already marked, so two calls for uid 42 send only one
        // watch request while the first is pending or after it succeeds.
        if (mWatchMap != null && mWatchMap.get(model.getMoment().getMoment_tag_highlight().getLive().getUid()) != null) {
            return;
        }
        if (mWatchMap == null) {
            mWatchMap = new HashMap<>();
        }
        // The uid is marked before the request is sent, so repeat calls during the request are
        // ignored too.
        mWatchMap.put(model.getMoment().getMoment_tag_highlight().getLive().getUid(), true);
        RequestBody requestBody = new RequestBodyBuilder()
                .put("live_uid", model.getMoment().getMoment_tag_highlight().getLive().getUid())
                .put("uid", mHPAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).userWatch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // On a failed status the mark is removed, so the next watch call for this
                        // uid sends the request again.
                        if (!HttpStatusHelp.isSuccess(module)) {
                            if (mWatchMap == null) {
                                mWatchMap = new HashMap<>();
                            }
                            mWatchMap.remove(model.getMoment().getMoment_tag_highlight().getLive().getUid());
                        }
                    }

                    // A network error also removes the mark, the same way a failed status does.
                    @Override
                    public void onError(Throwable e) {
                        if (mWatchMap == null) {
                            mWatchMap = new HashMap<>();
                        }
                        mWatchMap.remove(model.getMoment().getMoment_tag_highlight().getLive().getUid());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The EventBus handlers run on the main thread and receive events only between subscribe and
     * unsubscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionReceive(MomentActionEvent event) {
        mView.dealAction(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceive(MomentRefreshEvent event) {
        // A refresh event reloads from page 1 with the current type and target id.
        getList(LoadType.TYPE_REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowReceive(MomentFollowEvent event) {
        mView.dealFollow(event);
    }

    /**
     * Registers with EventBus when the lifecycle owner is created; EventBus throws if the same
     * object is registered twice, so the paired unsubscribe must run first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear cancels the tracked requests but keeps the container usable, so requests made
        // later can still be added.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }
}
