/*
 * Loads and claims rankings for one server-supplied tag whose sub-list supplies the tabs. getList
 * turns a tab position into a request using the tag id and that tab's id, then passes the reply to
 * the view. It also records the position, which claim, getFormat, prizeFormat and getUrl all use.
 * getSubList marks the first tab selected and returns the tag's own list. Disposables are
 * collected and disposed on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RankItemContract;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class RankItemPresenter implements RankItemContract.Presenter {

    /**
     * Supplies the tab list; each entry gives the id, unit type, prize type and URL for its tab.
     */
    private RankModule.ListBean mTag;
    /**
     * Index into the tag's sub-list set by getList. Until the first load it is 0, so claim and the
     * format methods use the first tab.
     */
    private int mCurrentSubPosition;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private RankItemContract.View mView;

    public RankItemPresenter(RankItemContract.View view, RankModule.ListBean tag, IHPAccount account) {
        this.mView = view;
        this.mTag = tag;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.dispose();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getList(int position) {
        // An out-of-range position falls back to the first tab, e.g. 4 with two tabs becomes 0.
        // The fallback assumes the sub-list is not empty.
        if (position >= mTag.getSub_list().size() || position < 0) {
            position = 0;
        }
        mCurrentSubPosition = position;

        // The server identifies the list by the pair of tag id and sub-list entry id, plus the
        // requesting user.
        RequestBody body = new RequestBodyBuilder()
                .put("tag_id", mTag.getId())
                .put("sub_id", mTag.getSub_list().get(position).getId())
                .put("uid", mAccount.getProfile().getUserID())
                .build();


        // The work runs on the io scheduler and the result comes back on the main thread.
        RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankList(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RankListModule rankListModule) {
                        mView.initList(rankListModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view only learns that the load failed, without the cause.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Left empty because this presenter loads through getList.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getList2(int position) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void claim() {
        // With no tag or no tabs there is nothing to claim, so no request is sent.
        if (mTag == null || mTag.getSub_list().isEmpty()) {
            return;
        }

        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("tag_id", mTag.getId())
                .put("sub_id", mTag.getSub_list().get(mCurrentSubPosition).getId())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankPrizeReceive(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The view is told only when HttpStatusHelp accepts the reply; a rejected
                        // reply does nothing.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.onPrizeReceiveSuccess();
                        }
                    }

                    // A failed claim gives no feedback to the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public String getFormat() {
        if (mTag != null) {
            // Unit types 1 to 5 each have their own format; other values and a null tag give the
            // empty format.
            switch (mTag.getSub_list().get(mCurrentSubPosition).getUnit_type()) {
                case 1:
                    return ContextHelper.getString(R.string.wealth_format);
                case 2:
                    return ContextHelper.getString(R.string.charm_format);
                case 3:
                    return ContextHelper.getString(R.string.earn_format);
                case 4:
                    return ContextHelper.getString(R.string.blessing_format);
                case 5:
                    return ContextHelper.getString(R.string.wins_format);
            }
        }
        return ContextHelper.getString(R.string.empty_format);
    }

    @Override
    public String prizeFormat() {
        if (mTag != null) {
            // Prize type 1 uses the reward format and 2 the charm reward format; anything else
            // gives the empty format.
            switch (mTag.getSub_list().get(mCurrentSubPosition).getPrize_type()) {
                case 1:
                    return ContextHelper.getString(R.string.reward_format);
                case 2:
                    return ContextHelper.getString(R.string.reward_charm_format);
            }
        }
        return ContextHelper.getString(R.string.empty_format);
    }

    @Override
    public String getUrl() {
        // Unlike the format methods, this reads mTag without a null check, so it expects a tag to
        // be set.
        return mTag.getSub_list().get(mCurrentSubPosition).getUrl();
    }

    @Override
    public List<RankModule.ListBean.SubListBean> getSubList() {
        // Clears every selection flag and then selects the first tab, so each call resets the
        // selection on the shared entries. It returns the tag's own list rather than a copy.
        if (mTag != null && mTag.getSub_list().size() > 0) {
            for (RankModule.ListBean.SubListBean item : mTag.getSub_list()
            ) {
                item.setIs_select(false);
            }
            mTag.getSub_list().get(0).setIs_select(true);
            return mTag.getSub_list();
        }
        // No tag or an empty sub-list gives a fresh empty list.
        return new ArrayList<>();
    }
}
