/*
 * Loads an anchor's earnings totals, paged earnings records, settlement dates, level change,
 * family and live-start checks, and user income, and publishes each response through its own
 * public LiveData. Each method builds a request body containing the current user's uid, runs the
 * Retrofit call off the main thread and delivers the result on the main thread, where
 * LiveData.setValue is allowed. Every subscription is passed to addDisposable from BaseViewModel
 * as soon as it starts. Failures are silent: onError leaves the LiveData unchanged, except that
 * the two record loaders undo their page advance. Those two loaders share the mPageindex counter.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.retrofit.module.AnchorLevelModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.UserIncomeModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AnchorEarningsViewModel extends BaseViewModel {
    /**
     * Holds an AnchorEarningsModule despite its name. It is filled by earning and earningAll, and
     * holds whichever answered last.
     */
    public MutableLiveData<AnchorEarningsModule> userEarningsStatisModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveSettleDateModule> liveSettleDateModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the userFamilyCheck response as a UserSelfModule.
     */
    public MutableLiveData<UserSelfModule> checkFamily = new MutableLiveData<>();
    public MutableLiveData<LiveCheckModule> liveCheck = new MutableLiveData<>();
    /**
     * Updated only when the level response passes HttpStatusHelp.isSuccess.
     */
    public MutableLiveData<AnchorLevelModule> anchorLevelModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Shared by rinCianLive and rinCianLiveAll for every page, whether refresh or load-more. The
     * LoadType is not attached, so observers must decide for themselves whether to replace the
     * list or append to it.
     */
    public MutableLiveData<AnchorEarningsRecordModule> anchorEarningsRecordModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<UserIncomeModule> userIncomeModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Page counter shared by both record loaders. It is 0 until the first call, is set to 1 by a
     * TYPE_REFRESH or TYPE_NONE load, and goes up by one with each load-more.
     */
    private int mPageindex;

    /**
     * Earnings totals for a single date, fetched through aEarningStatis.
     */
    public void earning(String data) {
        RequestBody body = new RequestBodyBuilder()
                .put("date", data)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningStatis(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AnchorEarningsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorEarningsModule userEarningsStatisModule) {
                        userEarningsStatisModuleMutableLiveData.setValue(userEarningsStatisModule);
                    }

                    // A failed request is ignored: there is no toast and no LiveData change, so
                    // observers keep the last earnings they received.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Range form of earning: the same endpoint, with dateline_from and dateline_to instead of
     * date, writing to the same LiveData.
     */
    public void earningAll(String startDate, String endDate) {
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", startDate)
                .put("dateline_to", endDate)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningStatis(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AnchorEarningsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorEarningsModule earningsStatisModule) {
                        userEarningsStatisModuleMutableLiveData.setValue(earningsStatisModule);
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
     * The type is not sent to the server. It is written onto the response so that observers can
     * tell which caller requested the dates.
     */
    public void getSettleDate(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).settleDate(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LiveSettleDateModule liveSettleDateModule) {
                        // Set before setValue so that observers notified by setValue already see
                        // the caller's type.
                        liveSettleDateModule.setType(type);
                        liveSettleDateModuleMutableLiveData.setValue(liveSettleDateModule);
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
     * Runs on Schedulers.io() rather than a new thread, and always sends a type of 1 along with
     * the uid.
     */
    public void familyCheck() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", 1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userFamilyCheck(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserSelfModule familyCheckModule) {
                checkFamily.setValue(familyCheckModule);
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
     * Sends is_party as false with the uid and publishes the check result to liveCheck; errors are
     * dropped.
     */
    public void liveCheck() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("is_party", false)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).check(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveCheckModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(LiveCheckModule liveCheckModule) {
                liveCheck.setValue(liveCheckModule);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    public void getLevelChange() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        // Goes through retrofitNewAPI, a different Retrofit instance from the one the earnings
        // calls use.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getLevelChange(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AnchorLevelModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorLevelModule anchorLevelModule) {
                        // A response that arrives but fails HttpStatusHelp.isSuccess is dropped.
                        // Observers keep the previous level and get no sign that the call ran.
                        if (HttpStatusHelp.isSuccess(anchorLevelModule)) {
                            anchorLevelModuleMutableLiveData.setValue(anchorLevelModule);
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
     * Loads one page of 50 earnings records for a single date, always with record type 11. The
     * String parameter named type is the value sent in the date field.
     */
    public void rinCianLive(LoadType loadType, String type) {
        // TYPE_REFRESH and TYPE_NONE restart from page 1, and any other LoadType asks for the next
        // page. For example, a refresh requests page 1, then two load-mores request pages 2 and 3.
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            // The page is advanced before the request and rolled back if that load-more fails.
            mPageindex++;
        }
        // pageindex is read here, after the counter has moved, so the body carries the page that
        // was just chosen.
        RequestBody body = new RequestBodyBuilder()
                .put("date", type)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("pageindex", mPageindex)
                .put("pageSize", 50)
                .put("type", 11)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningRecord(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AnchorEarningsRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule anchorEarningsRecordModule) {
                        // Each page replaces the LiveData value instead of adding to it. An
                        // observer that is inactive while several pages arrive sees only the
                        // latest one.
                        anchorEarningsRecordModuleMutableLiveData.setValue(anchorEarningsRecordModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment. If page 2 fails, mPageindex drops back
                        // to 1 and the next load-more asks for page 2 again; after a failed
                        // refresh the counter stays at 1.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            mPageindex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Range version of rinCianLive with the same paging rules. Because mPageindex is shared,
     * switching between the two queries should start with TYPE_REFRESH or TYPE_NONE so that paging
     * restarts at 1 instead of continuing the other query's count.
     */
    public void rinCianLiveAll(LoadType loadType, String startDate, String endDate) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            mPageindex++;
        }
        // Same page size of 50 and record type 11 as rinCianLive; only the date fields differ.
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", startDate)
                .put("dateline_to", endDate)
                .put("type", 11)
                .put("pageindex", mPageindex)
                .put("pageSize", 50)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningRecord(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AnchorEarningsRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule earningsStatisModule) {
                        anchorEarningsRecordModuleMutableLiveData.setValue(earningsStatisModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as in rinCianLive. A failed load-more frees its page
                        // number for the next attempt.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            mPageindex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //用户收益分析
    public void userIncome(String data) {
        RequestBody body = new RequestBodyBuilder()
                .put("date", data)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        // Same endpoint and Retrofit instance as the agent view model's userIncome, but here
        // failures are silent and the subscription is registered with the base class.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).GetUserIncome(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserIncomeModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserIncomeModule userEarningsStatisModule) {
                        userIncomeModuleMutableLiveData.setValue(userEarningsStatisModule);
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
     * Range form of userIncome; writes to the same userIncomeModuleMutableLiveData.
     */
    public void userIncomeAll(String startDate, String endDate) {
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", startDate)
                .put("dateline_to", endDate)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).GetUserIncome(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserIncomeModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserIncomeModule userEarningsStatisModule) {
                        userIncomeModuleMutableLiveData.setValue(userEarningsStatisModule);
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
