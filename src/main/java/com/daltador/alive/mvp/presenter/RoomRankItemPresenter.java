/*
 * Presents one ranking tab (mTag) and its sub-entries. It fetches the rank list for a chosen
 * sub-entry, claims that entry's prize, and maps the entry's type and prize_type codes to display
 * formats. getList records the chosen index in mCurrentSubPosition, and claim, getFormat, getUrl
 * and prizeFormat all read it, so until getList runs they use index 0. Requests run on the IO
 * scheduler, deliver on the main thread, and are held in a composite that is disposed on
 * ON_DESTROY.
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
import com.daltador.alive.mvp.contract.RoomRankItemContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class RoomRankItemPresenter implements RoomRankItemContract.Presenter {

    private RoomRankItemContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    /**
     * The tab whose sub_list every position in this class indexes.
     */
    private RankModule.ListBean mTag;
    /**
     * The index of the sub-entry last passed to getList, after range checking. It stays 0 until
     * then.
     */
    private int mCurrentSubPosition;

    public RoomRankItemPresenter(RoomRankItemContract.View view, RankModule.ListBean tag, IHPAccount account) {
        mView = view;
        mTag = tag;
        mAccount = account;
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
        // dispose, not clear: once disposed, the composite disposes anything added later at once,
        // so a request started after ON_DESTROY is cancelled as it subscribes.
        mCompositeDisposable.dispose();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getList(int subPosition) {
        // An out-of-range index falls back to the first entry. With three sub-entries, both 5 and
        // -1 become 0.
        if(subPosition >= mTag.getSub_list().size() || subPosition < 0){
            subPosition = 0;
        }
        // The index is stored before the request, so claim and the format getters follow this
        // choice even if the request fails.
        mCurrentSubPosition = subPosition;
        // tag_id and sub_id pick the list, and uid is the current user.
        RequestBody body = new RequestBodyBuilder().put("tag_id", mTag.getId())
                .put("sub_id",mTag.getSub_list().get(subPosition).getId()).put("uid",mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankPartyList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RankListModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(RankListModule module) {
                // The whole response goes to the view, and an error calls onError with no details.
                mView.initList(module);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void claim() {
        // With no tag, or a tag without sub-entries, nothing is sent.
        if(mTag != null && !mTag.getSub_list().isEmpty()) {
            RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                    .put("tag_id", mTag.getId())
                    .put("sub_id", mTag.getSub_list().get(mCurrentSubPosition).getId()).build();
            RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankPrizeReceive(body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(EmptyModule module) {
                    // Only a success status reaches the view. Failures and errors are not
                    // reported.
                    if (HttpStatusHelp.isSuccess(module)) {
                        mView.onPrizeReceiveSuccess();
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

    @Override
    public String getFormat() {
        if(mTag != null) {
            // Chooses the label format from the current sub-entry's type code. Types 2 and 6 share
            // charm_format, and any code not listed falls through to empty_format.
            switch (mTag.getSub_list().get(mCurrentSubPosition).getType()) {
                case 1:
                    return ContextHelper.getString(R.string.wealth_format);
                case 2:
                case 6:
                    return ContextHelper.getString(R.string.charm_format);
                case 3:
                    return ContextHelper.getString(R.string.earn_format);
                case 4:
                    return ContextHelper.getString(R.string.blessing_format);
                case 5:
                    return ContextHelper.getString(R.string.wins_format);
                case 7:
                    return ContextHelper.getString(R.string.awesome_points_received_colon_format);
                case 8:
                    return ContextHelper.getString(R.string.charm_water_earning_format);
            }
        }
        return ContextHelper.getString(R.string.empty_format);
    }

    @Override
    public String getUrl() {
        return mTag.getSub_list().get(mCurrentSubPosition).getUrl();
    }

    @Override
    public String prizeFormat() {
        if(mTag != null) {
            // prize_type 1 gives reward_format and 2 gives reward_charm_format. Any other code, or
            // no tag, gives empty_format.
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
    public List<RankModule.ListBean.SubListBean> getSubList() {
        // With no tag or no entries, a new empty list is returned.
        if(mTag == null || mTag.getSub_list().size() <= 0){
            return new ArrayList<>();
        }
        // Resets the selection so only the first entry is flagged. Three entries with the second
        // selected become true, false, false.
        for(RankModule.ListBean.SubListBean bean : mTag.getSub_list()){
            bean.setIs_select(false);
        }
        mTag.getSub_list().get(0).setIs_select(true);
        return mTag.getSub_list();
    }
}
