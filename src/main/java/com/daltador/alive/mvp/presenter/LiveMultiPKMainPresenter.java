/*
 * Runs the multi-PK screen, where the account in mUid invites or applies to other streamers and
 * sees two sections: mutual friends and recommended streamers. list() first fetches a status
 * snapshot of online, applied and invited uids. Only if that succeeds does it fetch the friends
 * list, and after the friends call succeeds or fails, it fetches the full recommended list. Both
 * lists are tagged with each user's status from that one snapshot and passed to bindItem, with
 * true for friends and false for recommended. Invite and apply call list() after any server
 * response, and every subscription goes into mCompositeDisposable, which ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MultiPKInviteListModule;
import com.daltador.alive.common.retrofit.module.MultiPKStatusModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LiveMultiPKMainContract;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveMultiPKMainPresenter implements LiveMultiPKMainContract.Presenter {

    private LiveMultiPKMainContract.View mView;

    private String mUid;

    private CompositeDisposable mCompositeDisposable;

    private Gson gson;

    public LiveMultiPKMainPresenter(LiveMultiPKMainContract.View view, String uid) {
        this.mView = view;
        this.mUid = uid;
        this.gson = new Gson();
        this.mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Nothing to register on ON_CREATE; this presenter takes part in no EventBus traffic.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 进行邀请
     *
     * @param uid
     */
    @Override
    public void invite(int uid, int position) {
        // mUid is the inviter and the argument is sent as invite_uid; position is not sent but
        // passed back to the view on success.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("invite_uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .multiPKUserAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The refresh runs before the success check, so both lists reload whether
                        // or not the server accepted the invite, while inviteSuccess is only
                        // called on success.
                        list();
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.inviteSuccess(position);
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
     * 获取列表
     */
    @Override
    public void list() {

        // Starts a three-step chain: status, then friends, then recommended. The status module is
        // captured by the nested observers, so both lists are tagged from the same snapshot.
        final RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .multiPKUserStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MultiPKStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MultiPKStatusModule statusModule) {
                        // A failed or non-success status response stops the chain here, so neither
                        // section is bound.
                        if (HttpStatusHelp.isSuccess(statusModule)) {
                            RequestBody requestBody = new RequestBodyBuilder()
                                    .put("uid", mUid)
                                    .build();
                            RetrofitNetwork.retrofitAPI
                                    .create(API.LiveApi.class)
                                    .multiPKUserList(requestBody)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<MultiPKInviteListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(MultiPKInviteListModule module) {
                                            if (HttpStatusHelp.isSuccess(module)) {
                                                // The header is only added when the friends list has
                                                // entries; a null or empty list still reaches
                                                // bindItem, just without a header.
                                                if (module.getList() != null && !module.getList().isEmpty()) {
                                                    MultiPkInfo headMultiPkInfo = new MultiPkInfo();
                                                    headMultiPkInfo.setId(-1);
                                                    headMultiPkInfo.setText(ContextHelper.getString(R.string.mutual_friends));
                                                    headMultiPkInfo.setNeed_refresh(true);
                                                    // Inserts into the server's own list at index 0, so
                                                    // 3 friends become 4 entries with the id -1 header
                                                    // first; need_refresh is set on it.
                                                    module.getList().add(0, headMultiPkInfo);//添加头部

                                                    for (MultiPkInfo user : module.getList()) {
                                                        // dealUser skips entries whose user is null and tags
                                                        // the rest with a status from the snapshot.
                                                        dealUser(user.getUser(), statusModule);
                                                    }
                                                }
                                                // true marks this batch as the friends section.
                                                mView.bindItem(module.getList(), true);
                                            }
                                            // Called after any friends response, success or not,
                                            // and again from onError, so the recommended section
                                            // still loads when the friends call fails.
                                            inviteList(statusModule);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            inviteList(statusModule);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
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
     * 进行申请
     *
     * @param uid
     * @param position
     */
    @Override
    public void apply(int uid, int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("to_uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .multiPKUserApply(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        list();
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.applySuccess(position);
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
     * Loads the recommended section. Unlike the friends section, the header is added whenever the
     * list is non-null, so an empty result becomes a single header entry.
     */
    private void inviteList(final MultiPKStatusModule statusModule) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .multiPKUserAllList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MultiPKInviteListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MultiPKInviteListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (module.getList() != null) {
                                MultiPkInfo headMultiPkInfo = new MultiPkInfo();
                                headMultiPkInfo.setId(-1);
                                headMultiPkInfo.setText(ContextHelper.getString(R.string.recommended_streamers));
                                headMultiPkInfo.setNeed_refresh(true);
                                module.getList().add(0, headMultiPkInfo);//添加头部
                                for (MultiPkInfo user : module.getList()) {
                                    dealUser(user.getUser(), statusModule);
                                }
                            }
                            // false marks this batch as the recommended section; a non-success
                            // response binds nothing.
                            mView.bindItem(module.getList(), false);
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
     * Sets a user's status from the snapshot by checking three lists in order: online gives 2 and
     * copies the online value, apply gives 3, invite gives 4. A later match overwrites an earlier
     * one, so a uid found in both the online and invite lists ends at 4. A user in none of them
     * keeps the status the server sent. Each loop stops at its first match.
     */
    private void dealUser(MultiPkInfo.UserInfo user, MultiPKStatusModule statusModule) {
        if (user != null) {
            //遍历在线列表
            for (MultiPKStatusModule.StatusBean onlineModule : statusModule.getOnline_list()) {
                if (user.getUid() == onlineModule.getUid()) {
                    user.setStatus(2);
                    user.setOnline(onlineModule.getOnline());
                    break;
                }
            }
            //遍历申请列表
            for (int apply_uid : statusModule.getApply_list()) {
                if (user.getUid() == apply_uid) {
                    user.setStatus(3);
                    break;
                }
            }
            //邀请列表已经加入的
            for (int invite_uid : statusModule.getInvite_list()) {
                if (user.getUid() == invite_uid) {
                    user.setStatus(4);
                    break;
                }
            }
        }
    }
}
