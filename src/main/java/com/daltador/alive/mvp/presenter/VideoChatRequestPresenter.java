/*
 * Manages the queue of applications to join a live room's chat, for both the host and the viewers.
 * getList asks one of two endpoints for the list, chosen by whether mLiveUid matches the signed-in
 * IM user id. The host can agree to, refuse, ignore or cancel an entry, and each success is
 * reported back by the list row it came from. A viewer can apply for a voice or a video slot;
 * success reloads the list and posts an event. The presenter is on EventBus from ON_CREATE to
 * ON_DESTROY, so each VideoChatPushRefreshEvent in that time reloads the list. getSelf caches the
 * user's level in GlobalData instead of passing it to the view.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.UserMicApplyRequestEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;
import com.daltador.alive.entities.event.VideoChatPushRefreshEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.VideoChatRequestContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoChatRequestPresenter implements VideoChatRequestContract.Presenter{
    /**
     * Compared with the IM user id to tell whether the current user is the host of this room; it
     * is also sent as "live_uid".
     */
    private int mLiveUid;
    private VideoChatRequestContract.View mView;
    /**
     * Collects subscriptions so unsubscribe can cancel them; the requests that add to it are
     * getList, the two apply calls and getSelf.
     */
    private CompositeDisposable mCompositeDisposable;
    public VideoChatRequestPresenter(VideoChatRequestContract.View view, int liveUid){
        mView = view;
        mLiveUid = liveUid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // EventBus throws if the same object registers twice, so each subscribe must be paired
        // with one unsubscribe.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Unregistering first stops refresh events from starting new list requests while the
        // pending ones are being cancelled.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    /**
     * Delivered on the main thread; each push reloads the whole list instead of patching the
     * current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceive(VideoChatPushRefreshEvent event){
        // A refresh before subscribe or after unsubscribe never arrives here, because the
        // presenter is only registered in between.
        getList();
    }
    @Override
    public void getList() {
        // mLiveUid is an int, so it is turned into a string to compare with the IM user id. For
        // example, 1024 matches "1024" and takes the host branch, but "01024" would not match and
        // would take the viewer branch.
        if (String.valueOf(mLiveUid).equals(IMHelp.getInstance().getUserId())){
            // The host's list is looked up by the host's own uid alone.
            RequestBody body = new RequestBodyBuilder()
                    .put("uid",IMHelp.getInstance().getUserId())
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VideoChatApplyListModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(VideoChatApplyListModule videoChatApplyListModule) {
                            if (HttpStatusHelp.isSuccess(videoChatApplyListModule)){
                                // The whole module goes to the view; failed replies and network
                                // errors leave the shown list as it was.
                                mView.bindList(videoChatApplyListModule);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // A viewer also sends live_uid so the server knows which room's list to return.
            RequestBody body = new RequestBodyBuilder()
                    .put("uid",IMHelp.getInstance().getUserId())
                    .put("live_uid",mLiveUid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyListForUser(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VideoChatApplyListModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(VideoChatApplyListModule videoChatApplyListModule) {
                            if (HttpStatusHelp.isSuccess(videoChatApplyListModule)){
                                mView.bindList(videoChatApplyListModule);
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

    /**
     * id is the applicant's user id and is sent as apply_uid. positionMic is sent to the server as
     * "position", while position is the row in the view's list and only goes back to the view. For
     * example, agree(55, 3, 2) sends apply_uid 55 and position 2, and on success calls
     * bindAgree(3).
     */
    @Override
    public void agree(int id, final int position , int positionMic) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getUserId())
                .put("apply_uid",id)
                .put("live_uid",mLiveUid)
                .put("position",positionMic)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyAgree(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if(HttpStatusHelp.isSuccess(emptyModule)){
                            // position is final so this callback can hand it back; the view
                            // removes or updates that row.
                            mView.bindAgree(position);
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
     * Same body as agree but without a mic position, sent to the refuse endpoint; success is
     * reported by list row.
     */
    @Override
    public void refuse(int id, final int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getUserId())
                .put("apply_uid",id)
                .put("live_uid",mLiveUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyRefuse(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if(HttpStatusHelp.isSuccess(emptyModule)){
                            mView.bindRefuse(position);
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
     * ignore and cancel share the videoChatApplyOperate endpoint; opera_type 1 chooses ignore here
     * and 2 chooses cancel.
     */
    @Override
    public void ignore(int id, final int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getUserId())
                .put("apply_uid",id)
                .put("live_uid",mLiveUid)
                .put("opera_type",1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyOperate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if(HttpStatusHelp.isSuccess(emptyModule)){
                            mView.bindIgnore(position);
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
     * Same request as ignore except opera_type 2, and success goes to bindCancel instead of
     * bindIgnore.
     */
    @Override
    public void cancel(int id, final int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getUserId())
                .put("apply_uid",id)
                .put("live_uid",mLiveUid)
                .put("opera_type",2)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyOperate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if(HttpStatusHelp.isSuccess(emptyModule)){
                            mView.bindCancel(position);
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
     * The current user applies for itself, so apply_uid and uid are both the IM user id; video 0
     * asks for a voice slot, while applyVideo sends 1.
     */
    @Override
    public void applyVoice() {
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid",mLiveUid)
                .put("apply_uid",IMHelp.getInstance().getUserId())
                .put("uid",IMHelp.getInstance().getUserId())
                .put("video",0)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            // On success the list is reloaded so the new entry shows up, other
                            // subscribers hear of the request through UserMicApplyRequestEvent,
                            // and then the view is told.
                            getList();
                            EventBus.getDefault().post(new UserMicApplyRequestEvent());
                            mView.bindApply();
                        } else {
                            // A refused application shows the server's own message as a long
                            // toast.
                            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_LONG);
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
     * Identical to applyVoice except video is 1, which asks for a video slot.
     */
    @Override
    public void applyVideo() {
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid",mLiveUid)
                .put("apply_uid",IMHelp.getInstance().getUserId())
                .put("uid",IMHelp.getInstance().getUserId())
                .put("video",1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            getList();
                            EventBus.getDefault().post(new UserMicApplyRequestEvent());
                            mView.bindApply();
                        } else {
                            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_LONG);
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
     * Passed to HttpRepo.request as a method reference, so getSelf's subscription joins the same
     * container that unsubscribe clears.
     */
    private void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
    @Override
    public void getSelf() {
        // The uid comes from the HPAccountManager profile here, not from IMHelp as in the other
        // requests.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body), this::addDisposable, module -> {
            if (HttpStatusHelp.isSuccess(module)){
                // Stores the user's grade level under KEY_SELF_LEVEL for other code to read; the
                // view is not told, and a failed reply leaves the stored value as it was.
                GlobalData.newInstance().setKeyValue(GlobalDef.KEY_SELF_LEVEL,module.getSelf().getGrade().getLv());
            }
        });
    }
}
