/*
 * Drives a club screen: it fetches the club's stream list page by page, fetches the club's own
 * info when the profile shown belongs to the logged-in account, and approves all pending club
 * reviews in one request. Each request runs on the io scheduler, delivers its result to the view
 * on the main thread, and adds its Disposable to a shared CompositeDisposable. subscribe must run
 * before any request, because it creates that container and registers for EventBus. unsubscribe
 * clears the container, so responses still pending are dropped. Club events arriving through
 * EventBus update a shown value, reload club info, or refresh the stream list.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.event.UpdateClubInfoEvent;
import com.daltador.alive.entities.event.UpdateClubValueEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubStreamsContract;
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

public class ClubStreamsPresenter implements ClubStreamsContract.Presenter{

    private ClubStreamsContract.View mView ;
    private IHPAccount mAccount;

    /**
     * Page number sent as pageindex. It holds 0 until the first getClubStreams call, so a
     * load-more with no refresh before it asks for page 1.
     */
    private int mPageindex ;
    /**
     * Created in subscribe; every request and unsubscribe use it, so subscribe must have run
     * first.
     */
    private CompositeDisposable mDisposable;

    private int mClubId;
    /**
     * Uid of the profile being shown. It is compared with the logged-in account's id to decide
     * whether this is the user's own club page.
     */
    private String mUid;
    private int mType;

    public ClubStreamsPresenter(ClubStreamsContract.View view, IHPAccount account, int ClubId, String mUid, int type) {
        mView = view;
        mAccount = account;
        this.mClubId = ClubId;
        this.mUid = mUid;
        this.mType = type;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mDisposable = new CompositeDisposable();
        // Registered after the container exists, because the event handlers start requests that
        // add to it.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes every request still in flight, so no onNext reaches the view after
        // destroy, while the container itself stays usable.
        mDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateValue(UpdateClubValueEvent event){
        // Only type 1 value events are shown; events of other types are ignored here.
        if (event.getType() == 1){
            mView.updateValue(event.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClubInfo(UpdateClubInfoEvent event){
        // Types 1 and 2 reload club info, which does nothing unless the page is the user's own.
        // Type 3 reloads the stream list from page 1. Any other type is ignored.
        switch (event.getType()){
            case 1 :
            case 2: {
                getClubSelf();
            }
            break;
            case 3 :
                getClubStreams(LoadType.TYPE_REFRESH);
            break;
        }
    }


    @Override
    public void getClubStreams(LoadType loadType) {

        // Refresh and initial load restart at page 1. Any other type moves one page on, so two
        // load-more calls after a refresh ask for page 3. The index moves on before the response
        // arrives and steps back if the request for that page fails.
        if(loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE){
            mPageindex = 1;
        }else {
            mPageindex++;
        }

        // is_best is always true, and uid is the logged-in account's id, not mUid.
        RequestBody body = new RequestBodyBuilder()
                .put("family_id",mClubId)
                .put("uid",mAccount.getProfile().getUserID())
                .put("is_best",true)
                .put("pageindex",mPageindex)
                .build();

        // Records the page this request is for, so the error handler can tell whether a later call
        // has already moved the index.
        final int requestedPage = mPageindex;
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubLiveList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubStreamersModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubStreamersModule clubStreamersModule) {
                        mView.dealStreams(clubStreamersModule,loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back only if no later call has changed the index and the page is
                        // past 1. For example, page 3 failing while mPageindex is still 3 resets
                        // it to 2, so the next load-more asks for page 3 again. A failed page 1
                        // stays at 1, and the view gets no callback on failure.
                        if (mPageindex == requestedPage && requestedPage > 1) {
                            mPageindex = requestedPage - 1;
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void getClubSelf() {
        if(!mUid.equals(mAccount.getProfile().getUserID())){
            // only load club info for the logged-in user
            return;
        }

        // mUid here equals the account's own id, because the guard above has already passed.
        RequestBody body = new RequestBodyBuilder()
                .put("type",1)
                .put("uid",mUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubSelfModule clubSelfModule) {
                        mView.dealClubSelf(clubSelfModule);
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
    public void applyAll() {

        // Approves all pending reviews for the account's own club. The result goes to the view
        // with no status check, and a failed request is not reported.
        RequestBody body = new RequestBodyBuilder()
                .put("type",1)
                .put("uid",mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewApproveAll(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.dealApplyAll(emptyModule);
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
    public boolean isSelf() {
        // True when the page shown belongs to the logged-in account; getClubSelf uses the same
        // test.
        return mUid.equals(mAccount.getProfile().getUserID());
    }
}
