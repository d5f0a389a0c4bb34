/*
 * Loads a paged list of club coin records for the signed-in user and publishes each successful
 * page through getCoinData, tagged with how it was loaded. Two getList overloads query either a
 * single date or a from/to range. Each one records its mode in status and its dates in fields, so
 * the two-argument getList can repeat the last query for later pages. getSettleDate first fetches
 * settlement periods and then starts a range query for the first or second period in that list.
 * All overloads share mPageIndex, so refreshes and load-more calls move one counter.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubGetCoinViewModel extends BaseViewModel {

    /**
     * Each value carries a loadType code so observers can tell a fresh list from an appended page.
     */
    private final MutableLiveData<ClubGetCoinListModule> getCoinData = new MutableLiveData<>();

    /**
     * Reset to 1 on refresh or first load and incremented on load-more. For example, a refresh
     * followed by two TYPE_LOAD calls requests pages 1, 2, then 3.
     */
    private int mPageIndex;

    public MutableLiveData<ClubGetCoinListModule> getCoinListData() {
        return getCoinData;
    }

    public void getList(int id, LoadType loadType, String dateLine) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        // Status 1 marks single-date mode, so getList(id, loadType) replays this query with the
        // saved dateline.
        status = 1;
        this.dateline = dateLine;
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount()
                        .getProfile()
                        .getUserID())
                .put("date", dateLine)
                .put("family_id", id)
                .put("pageindex", mPageIndex)
                .put("pagesize", 20)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubGetCoinList(body),this::addDisposable,module -> {
            if (HttpStatusHelp.isSuccess(module)) {
                formatLoadType(module, loadType);
                getCoinData.setValue(module);
            }
        });
    }

    /**
     * Maps LoadType to the integer code stored on the module: TYPE_NONE becomes 0, TYPE_REFRESH 1
     * and TYPE_LOAD 2. Any other type leaves the module's code as it came from the server.
     */
    private void formatLoadType(ClubGetCoinListModule module, LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE) {
            module.setLoadType(0);
        } else if (loadType == LoadType.TYPE_REFRESH) {
            module.setLoadType(1);
        } else if (loadType == LoadType.TYPE_LOAD) {
            module.setLoadType(2);
        }
    }

    private String dateline;

    private String dateFrom;

    private String dateTo;

    /**
     * Stays 0 until a dated getList runs, becomes 1 after a single-date query and 2 after a range
     * query.
     */
    private int status;

    public void getList(int id, LoadType loadType, String from, String to) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        // Status 2 selects range mode, so later replays reuse dateFrom and dateTo.
        status = 2;
        this.dateFrom = from;
        this.dateTo = to;
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount()
                        .getProfile()
                        .getUserID())
                .put("dateline_from", from)
                .put("dateline_to", to)
                .put("family_id", id)
                .put("pageindex", mPageIndex)
                .put("pagesize", 20)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubGetCoinList(body),this::addDisposable,module -> {
            if (HttpStatusHelp.isSuccess(module)) {
                formatLoadType(module, loadType);
                getCoinData.setValue(module);
            }
        });
    }

    /**
     * Replays the last dated query with the given load type. For example, after a range query, a
     * TYPE_LOAD call fetches the next page of that same range. While status is still 0, nothing is
     * sent.
     */
    public void getList(int id, LoadType loadType) {
        if (status == 1) {
            getList(id, loadType, dateline);
        } else if (status == 2) {
            getList(id, loadType, dateFrom, dateTo);
        }

    }

    /**
     * The last argument picks the settlement period: 1 uses the first entry of the returned list
     * and 2 uses the second. The list must hold at least that many entries, otherwise no coin list
     * request is made.
     */
    public void getSettleDate(int id, LoadType loadType, int last) {
        RequestBody body = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).settleDate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveSettleDateModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (last == 1 && module.getList() != null && module.getList().size() >= 1) {
                                // Both period bounds pass through StringUtils.subTimeString before
                                // being sent as dateline_from and dateline_to.
                                getList(id, loadType, StringUtils.subTimeString(module.getList().get(0).getDateline_from()), StringUtils.subTimeString(module.getList().get(0).getDateline_to()));
                            } else if (last == 2 && module.getList() != null && module.getList().size() >= 2) {
                                getList(id, loadType, StringUtils.subTimeString(module.getList().get(1).getDateline_from()), StringUtils.subTimeString(module.getList().get(1).getDateline_to()));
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
