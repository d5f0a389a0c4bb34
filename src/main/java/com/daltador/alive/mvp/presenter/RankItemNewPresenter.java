/*
 * Loads a rank list whose tabs come from a fixed array of server type codes. The constructor
 * stores the view, the type array and the account, and registers itself with the view. getList2
 * turns a tab position into a request and hands the reply to the view. getSubList builds the tab
 * entries once, and getFormat reads the current tab's unit type from them. Every request's
 * Disposable goes into one composite, which is disposed on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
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

public class RankItemNewPresenter implements RankItemContract.Presenter {

    private RankModule.ListBean mTag;
    /**
     * Built on the first getSubList call and reused afterwards, so its order always matches
     * mTypeList.
     */
    private List<RankModule.ListBean.SubListBean> subList = null;
    /**
     * Index of the tab last passed to getList2, clamped into range. It stays 0 until a load
     * happens, and getFormat reads it.
     */
    private int mCurrentSubPosition;
    /**
     * Type codes sent as "type"; entry i backs tab i.
     */
    private int[] mTypeList;
    private IHPAccount mAccount;
    /**
     * Holds the subscription of each request so unsubscribe can stop replies that arrive after the
     * screen is gone.
     */
    private CompositeDisposable mCompositeDisposable;
    private RankItemContract.View mView;

    public RankItemNewPresenter(RankItemContract.View view, int[] mTypeList, IHPAccount account) {
        this.mView = view;
        this.mTypeList = mTypeList;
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
        // dispose, unlike clear, leaves the composite unusable: any Disposable added later is
        // disposed at once.
        mCompositeDisposable.dispose();
    }

    /**
     * Left empty because this presenter loads through getList2.
     */
    @Override
    public void getList(int position) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void getList2(int position) {

        // A position outside the array falls back to the first tab. For example, 5 with three
        // types becomes 0. The fallback assumes at least one type exists.
        if (position >= mTypeList.length || position < 0) {
            position = 0;
        }
        mCurrentSubPosition = position;

        // live_uid is always sent as 0; only the user id and the chosen type vary.
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid", 0)
                .put("uid", mAccount.getProfile().getUserID())
                .put("type",mTypeList[position])
                .build();


        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // view can update widgets directly.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).rankList2(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRankListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveRankListModule rankListModule) {
                        mView.initList(rankListModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told only that loading failed; the Throwable is not passed
                        // on.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void claim() {

    }

    @Override
    public String getFormat() {
        // getSubList is called here rather than reading the field, so the list is built if needed;
        // mCurrentSubPosition indexes it in mTypeList order. Unit types 1 to 5 pick their format,
        // and any other value falls through to the empty format.
        switch (getSubList().get(mCurrentSubPosition).getUnit_type()) {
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
        return ContextHelper.getString(R.string.empty_format);
    }

    @Override
    public String prizeFormat() {
        // Only a non-null mTag is read; otherwise the empty format is returned.
        if (mTag != null) {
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
        // This presenter has no per-tab URL and always returns an empty string.
        return "";
    }

    @Override
    public List<RankModule.ListBean.SubListBean> getSubList() {
        if (subList == null) {
            // The i-th type takes the i-th title, in the order day, week, month.
            String[] name = new String[]{ContextHelper.getString(R.string.live_rank_title_day), ContextHelper.getString(R.string.live_rank_title_week), ContextHelper.getString(R.string.live_rank_title_month)};
            subList = new ArrayList<>();
            for (int i = 0; i < mTypeList.length; i++) {
                RankModule.ListBean.SubListBean sub = new RankModule.ListBean.SubListBean(mTypeList[i], false, name[i]);
                subList.add(sub);
            }
            // The first tab starts selected; this needs at least one type.
            subList.get(0).setIs_select(true);
        }

        return subList;
    }
}
