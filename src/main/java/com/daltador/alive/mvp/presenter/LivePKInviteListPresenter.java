/*
 * Builds the sectioned list of streamers that can be invited to PK, supports a local search over
 * it, and starts random matching. list() chains two requests: pkInviteList first, then, only if
 * that succeeds, pkInviteAllList, and merges both into one list with header rows (id -2) and a
 * placeholder row (id -1) when the first list is empty. The merged list is kept in mList for
 * search, which filters it without a network call and so works only after a list() has succeeded.
 * All requests go into mCompositeDisposable and are cancelled on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LivePKInviteListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class LivePKInviteListPresenter implements LivePKInviteListContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private LivePKInviteListContract.View mView;
    private String mUid;
    /**
     * Null until the first merged list is built; replaced, not appended to, on each successful
     * list().
     */
    private List<LivePKInviteListModule.ListBean> mList;

    public LivePKInviteListPresenter(LivePKInviteListContract.View view, String uid) {
        this.mView = view;
        this.mUid = uid;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        this.mCompositeDisposable.clear();
    }

    @Override
    public void list() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkInviteList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivePKInviteListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LivePKInviteListModule parentModule) {

                        // The second request starts from inside this callback so the first
                        // response (parentModule) is at hand when merging; if the first call fails
                        // or errors, the second never runs and the view is not updated.
                        if (HttpStatusHelp.isSuccess(parentModule)) {

                            RequestBody requestBody = new RequestBodyBuilder()
                                    .put("uid", mUid)
                                    .build();

                            RetrofitNetwork.retrofitAPI
                                    .create(API.LiveApi.class)
                                    .pkInviteAllList(requestBody)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<LivePKInviteListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(LivePKInviteListModule module) {

                                            if (HttpStatusHelp.isSuccess(module)) {

                                                List<LivePKInviteListModule.ListBean> list = new ArrayList<>();

                                                // The placeholder row with id -1 takes the first
                                                // list's place when that list is empty.
                                                if (parentModule.getList().isEmpty()) {
                                                    // 没有好友
                                                    LivePKInviteListModule.ListBean friendBean = new LivePKInviteListModule.ListBean();
                                                    friendBean.setId(-1);

                                                    list.add(friendBean);

                                                } else {
                                                    // 好友列表
                                                    LivePKInviteListModule.ListBean friendBean = new LivePKInviteListModule.ListBean();
                                                    // A header row: id -2, with need_refresh set and the
                                                    // invite_live_pk_friends text, followed by every
                                                    // first-list entry.
                                                    friendBean.setId(-2);
                                                    friendBean.setNeed_refresh(true);
                                                    friendBean.setText(ContextHelper.getString(R.string.invite_live_pk_friends));
                                                    list.add(friendBean);
                                                    list.addAll(parentModule.getList());
                                                }

                                                // Example: a first list of 2 entries and a second of
                                                // 3 give 7 rows: header, 2 entries, header "can
                                                // invite more", 3 entries. With an empty first list
                                                // the same second list gives placeholder, header
                                                // "recommended for you", 3 entries, 5 rows; when
                                                // both are empty only the placeholder remains.
                                                if (!module.getList().isEmpty()) {

                                                    // 更多可邀请主播
                                                    LivePKInviteListModule.ListBean allBean2 = new LivePKInviteListModule.ListBean();
                                                    allBean2.setId(-2);
                                                    allBean2.setText(parentModule.getList().isEmpty() ? ContextHelper.getString(R.string.recommended_for_you) : ContextHelper.getString(R.string.can_invite_more_streamer));
                                                    list.add(allBean2);
                                                    list.addAll(module.getList());
                                                }

                                                // Stored before binding so search filters the same
                                                // list that was bound.
                                                mList = list;
                                                mView.bindList(list);
                                            }
                                        }

                                        // A failure of the second request leaves mList and the
                                        // view as they were, even though the first request
                                        // succeeded.
                                        @Override
                                        public void onError(Throwable e) {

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
     * Sends only uid to pkMatch and reports a success status through onMatchSuccess; errors give
     * no callback.
     */
    @Override
    public void match() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkMatch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {

                            mView.onMatchSuccess();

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
    public void search(String s) {
        // Returns without touching the view when no list has loaded yet or the query is empty, so
        // the view keeps its last search output.
        if (mList == null) return;

        if (TextUtils.isEmpty(s)) return;

        List<LivePKInviteListModule.ListBean> list = new ArrayList<>();
        for (LivePKInviteListModule.ListBean bean : mList) {
            // Rows with no user object are never matched; this check also keeps getUser() below
            // from throwing.
            if (bean.getUser() == null) continue;

            // A match is an exact uid or uidx as text, or a nickname containing the query; e.g.
            // "12" matches uid 12 but not uid 123, yet matches nickname "ab12c". String.contains
            // is case-sensitive.
            if (s.equals(String.valueOf(bean.getUid()))
                    || s.equals(String.valueOf(bean.getUser().getUidx()))
                    || String.valueOf(bean.getUser().getNickname()).contains(s)) {

                list.add(bean);
            }
        }

        // The search_results header goes first only when something matched; with no match the view
        // gets an empty list.
        if (!list.isEmpty()) {
            LivePKInviteListModule.ListBean bean = new LivePKInviteListModule.ListBean();
            bean.setId(-2);
            bean.setText(ContextHelper.getString(R.string.search_results));
            list.add(0, bean);
        }

        mView.bindSearch(list);
    }
}
