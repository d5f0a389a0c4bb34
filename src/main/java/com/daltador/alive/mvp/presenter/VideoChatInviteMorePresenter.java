/*
 * Lets a user search for people to invite into a live video chat and sends the invitations. search
 * runs two requests in sequence. It first fetches the room's status lists for uid and live_uid,
 * and only on success queries users by keyword and page. Each hit becomes a VideoChatInfo.UserBean
 * whose status comes from those lists. The page counter is state shared across calls and is
 * advanced by each search. invite posts one invitation and echoes the caller's status and row
 * position back to the view. Subscriptions in list and search go into a CompositeDisposable that
 * ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.common.retrofit.module.VideoChatStatusModule;
import com.daltador.alive.mvp.contract.VideoChatInviteMoreContract;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class VideoChatInviteMorePresenter implements VideoChatInviteMoreContract.Presenter {

    private VideoChatInviteMoreContract.View mView;

    /**
     * The user id is held as a String here and is passed into every request body as given.
     */
    private String mUid;

    private int mLiveUid;

    /**
     * Page number for the keyword search. It starts at 0 and is changed only inside search, after
     * the status request succeeds.
     */
    private int mPageIndex;

    private List<VideoChatInfo.UserBean> mList;

    private Gson gson;

    private CompositeDisposable mCompositeDisposable;

    public VideoChatInviteMorePresenter(VideoChatInviteMoreContract.View view, String uid, int liveUid) {
        mView = view;
        mUid = uid;
        mLiveUid = liveUid;
        gson = new Gson();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing cancels both the status requests and the nested user searches, because the
        // inner subscriptions are added to the same composite.
        mCompositeDisposable.clear();
    }

    @Override
    public void list() {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mUid).put("live_uid", mLiveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoChatStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(VideoChatStatusModule statusModule) {
                        if (!HttpStatusHelp.isSuccess(statusModule)) {
                            return;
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
    public void search(String key, LoadType type) {
        // The status request carries no keyword; key and type are captured by the callbacks and
        // used only once the status has arrived.
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mUid).put("live_uid", mLiveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoChatStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(VideoChatStatusModule statusModule) {
                        if (!HttpStatusHelp.isSuccess(statusModule)) {
                            return;
                        }
                        // The page is reset or advanced only after the status check, so a failed
                        // status request leaves the counter untouched. For example, a refresh
                        // sends page 1, two following load-more calls send 2 and then 3, and a new
                        // TYPE_NONE search starts again at 1.
                        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                            mPageIndex = 1;
                        } else {
                            mPageIndex++;
                        }
                        // This request sends no live_uid. The room enters only through
                        // statusModule, captured from the outer callback.
                        RequestBody requestBody = new RequestBodyBuilder().put("keyword", key).put("pageindex", mPageIndex).put("uid", mUid).build();
                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                                .userFind(requestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UserSearchModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(UserSearchModule module) {
                                        if (!HttpStatusHelp.isSuccess(module)) {
                                            return;
                                        }
                                        // A fresh list is built for each page and handed over
                                        // together with the load type unchanged.
                                        List<VideoChatInfo.UserBean> newList = new ArrayList<>();
                                        for (UserSearchModule.ListBean listBean : module.getList()) {
                                            VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                                            userBean.setFlag_circle(listBean.getFlag_circle());
                                            userBean.setFlag(listBean.getFlag());
                                            userBean.setNickname(listBean.getNickname());
                                            userBean.setAge(listBean.getAge());
                                            userBean.setGender(listBean.getGender());
                                            userBean.setUid(listBean.getUid());
                                            userBean.setAvatar(listBean.getAvatar());
                                            // The three loops run in the order apply, invite,
                                            // online, and each one overwrites the status, so the
                                            // last match wins. A uid in both the apply and online
                                            // lists ends with 2, and one only in the apply list
                                            // ends with 3. A uid in none of them keeps the status
                                            // a new UserBean starts with.
                                            for (Integer idx : statusModule.getApply_list()) {
                                                if (userBean.getUid() == idx) {
                                                    userBean.setStatus(3);
                                                    break;
                                                }
                                            }
                                            for (Integer idx : statusModule.getInvite_list()) {
                                                if (userBean.getUid() == idx) {
                                                    userBean.setStatus(4);
                                                    break;
                                                }
                                            }
                                            for (Integer idx : statusModule.getOnline_list()) {
                                                if (userBean.getUid() == idx) {
                                                    userBean.setStatus(2);
                                                    break;
                                                }
                                            }
                                            // Users are added in the order the search returned
                                            // them.
                                            newList.add(userBean);
                                        }
                                        mView.bindSearch(newList, type);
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
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void invite(int status, int uid, int position) {
        // invite_uid is the chosen user, uid the inviter and live_uid the room.
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mUid).put("invite_uid", uid).put("live_uid", mLiveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatInviteAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (!HttpStatusHelp.isSuccess(emptyModule)) {
                            return;
                        }
                        // status and position pass through unchanged from the caller. When the
                        // body is not a success or the request errors, no callback reaches the
                        // view.
                        mView.bindInvite(status, position);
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
