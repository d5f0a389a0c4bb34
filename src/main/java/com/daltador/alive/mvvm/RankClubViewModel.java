/*
 * Fetches the current and last-week club rankings and lets the user follow or unfollow a club.
 * Both ranking methods send the same uid plus a fixed type 27 over retrofitNewAPI on a new thread.
 * On the main thread they fill in each entry's gap to the entry before it, then publish the result
 * through their own LiveData field. followClub picks one of two UserApi calls from the club's
 * current follow state and reports success to a callback together with the row position.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.entities.profile.HPAccountManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class RankClubViewModel extends BaseViewModel {

    /**
     * Current ranking, published only for ret 0 with non-null data; its list is never null once
     * set.
     */
    public MutableLiveData<RankClubModule.DataBean> rankClubData = new MutableLiveData<>();
    /**
     * Previous week's ranking, prepared the same way as rankClubData but from a separate endpoint.
     */
    public MutableLiveData<RankClubModule.DataBean> lastWeekRankClubData = new MutableLiveData<>();

    /**
     * Loads the current club ranking and computes, for every entry after the first, how far its
     * value is behind the entry ranked just above it.
     */
    public void getRankClubList() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", 27)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).getRankClubList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankClubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RankClubModule module) {
                        if (module.getRet() == 0 && module.getData() != null) {
                            RankClubModule.DataBean dataBean = module.getData();
                            // An absent list is replaced with an empty one, so observers can
                            // iterate the list without a null check.
                            if (dataBean.getList() == null) {
                                dataBean.setList(new ArrayList<>());
                            }
                            // Despite its name, nextListBean holds the entry processed just before
                            // the current one, and it is null only on the first pass, so the first
                            // entry's nextNeedNum is left as received.
                            RankClubModule.ListBean nextListBean = null;
                            for (int i = 0; i < dataBean.getList().size(); i++) {
                                RankClubModule.ListBean listBean = dataBean.getList().get(i);
                                if (nextListBean != null) {
                                    // For values 100, 80, 50 this sets 20 on the second entry (100
                                    // - 80) and 30 on the third (80 - 50).
                                    listBean.setNextNeedNum(nextListBean.getValue() - listBean.getValue());
                                }
                                nextListBean = listBean;
                            }
                            rankClubData.setValue(dataBean);
                        }
                    }

                    // Errors leave rankClubData unchanged and are not reported.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same request and gap calculation as getRankClubList, but against the last-week endpoint,
     * with the result going to lastWeekRankClubData.
     */
    public void getLastWeekRankClubList() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", 27)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).getLastWeekRankClubList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankClubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RankClubModule module) {
                        if (module.getRet() == 0 && module.getData() != null) {
                            RankClubModule.DataBean dataBean = module.getData();
                            if (dataBean.getList() == null) {
                                dataBean.setList(new ArrayList<>());
                            }
                            RankClubModule.ListBean nextListBean = null;
                            for (int i = 0; i < dataBean.getList().size(); i++) {
                                RankClubModule.ListBean listBean = dataBean.getList().get(i);
                                if (nextListBean != null) {
                                    listBean.setNextNeedNum(nextListBean.getValue() - listBean.getValue());
                                }
                                nextListBean = listBean;
                            }
                            lastWeekRankClubData.setValue(dataBean);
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
     * isFollow is the club's current state: true sends clubFollowDel to unfollow, false sends
     * clubFollowAdd to follow. On success, action receives the response and the unchanged position
     * so the caller can update that row; on a failed response or a network error, action is never
     * called.
     */
    public void followClub(boolean isFollow, int familyID, int position, Functions.IAction2<EmptyModule, Integer> action) {
        RequestBody bodyFollowClub = new RequestBodyBuilder()
                .put("family_id", familyID)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        Observable<EmptyModule> observableFollow;
        if (isFollow) {
            observableFollow = RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .clubFollowDel(bodyFollowClub);
        } else {
            observableFollow = RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .clubFollowAdd(bodyFollowClub);

        }
        observableFollow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (action != null) {
                                action.run(module, position);
                            }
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
