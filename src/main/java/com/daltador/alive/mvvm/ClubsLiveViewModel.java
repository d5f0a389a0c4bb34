/*
 * Sends earnings, live-record, club, team and anchor-verification requests and publishes each
 * parsed response into a public LiveData field that the screen observes. Every method builds a
 * form body with RequestBodyBuilder, creates a Retrofit service on retrofitAPI or retrofitNewAPI,
 * and runs the call on a background scheduler while observing on the Android main thread, because
 * LiveData.setValue may only be called there. Paged lists keep their page number in one of two
 * counters. mPageindex is shared by the earnings-log lists and the club-member list, and
 * mLivePageindex by the anchor record lists, so lists sharing a counter move the same page number.
 * Errors reset no LiveData.
 */
package com.daltador.alive.mvvm;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Several request methods publish into the same LiveData field, so an observer sees only the
 * latest response from any of them and cannot tell from the field which method produced it.
 */
public class ClubsLiveViewModel extends BaseViewModel {
    /**
     * Filled by rinCianLiveAll, LiveListAll and LiveDateListAll, all of which call aEarningRecord,
     * so the latest response from any of the three replaces the previous value.
     */
    public MutableLiveData<AnchorEarningsRecordModule> anchorDetailsMutableLiveData = new MutableLiveData<>();
    /**
     * Filled only by earning, with the response published as received.
     */
    public MutableLiveData<EarningsByFamilyModule> earningsByFamilyModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Filled by liveEarningDay, liveEarningAll and liveEarningFromName, which all call
     * EarningsLogByLive with 20 rows per page.
     */
    public MutableLiveData<EarningsLogByLiveModule> liveModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Filled only by getSettleDate, with the caller's type stamped onto each response before it is
     * set.
     */
    public MutableLiveData<LiveSettleDateModule> liveSettleDateModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Filled by earningLiveDate and earningLiveAll, which both call aEarningStatis and differ only
     * in sending one date or a date range.
     */
    public MutableLiveData<AnchorEarningsModule> userEarningsStatisModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Set only when the club info response passes HttpStatusHelp.isSuccess, so a rejected lookup
     * leaves the previous club in place.
     */
    public MutableLiveData<ClubInfoModule> clubInfoModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ClubMembersModule> clubMemberListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<TeamInfoModule> teamInfoModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the isFollow argument of the last followClub call whose request emitted a response,
     * not the follow state after the toggle.
     */
    public MutableLiveData<Boolean> followMutableLiveData = new MutableLiveData<>();
    /**
     * Set only by a successful anchorVerifyApply, because a rejected application shows its message
     * as a toast instead.
     */
    public MutableLiveData<EmptyModule> mutableLiveData = new MutableLiveData<>();
    /**
     * Page counter shared by liveEarningDay, liveEarningAll, liveEarningFromName and
     * getClubMembers, so a refresh of any one of them resets it to 1 for all four.
     */
    private int mPageindex;
    /**
     * Page counter shared by LiveListAll and LiveDateListAll. Both send it under the lowercase key
     * pageindex, while the earnings-log methods use pageIndex.
     */
    private int mLivePageindex;

    /**
     * Requests page 1 with a page size of 1 and type 13 from aEarningRecord. The uid and sysid
     * come from the caller, not from the signed-in account.
     */
    public void rinCianLiveAll(String uid, int sysid, String DatetimeStart, String DatetimeEnd) {
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", DatetimeStart)
                .put("dateline_to", DatetimeEnd)
                .put("type", 13)
                .put("pageindex", 1)
                .put("pageSize", 1)
                .put("sysid", sysid)
                .put("uid", uid)
                .build();

        // Uses the retrofitAPI client, while earning and the three earnings-log methods use
        // retrofitNewAPI.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningRecord(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule earningsStatisModule) {
                        anchorDetailsMutableLiveData.setValue(earningsStatisModule);
                    }

                    // A failed request is dropped here, so anchorDetailsMutableLiveData keeps
                    // whatever value it last held.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the date and type with the signed-in user's id to EarningsByFamily and publishes the
     * response without checking its status.
     */
    public void earning(String date, int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("date", date)
                .put("type", type)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).EarningsByFamily(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EarningsByFamilyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarningsByFamilyModule userEarningsStatisModule) {
                        earningsByFamilyModuleMutableLiveData.setValue(userEarningsStatisModule);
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
     * TYPE_REFRESH and TYPE_NONE restart at page 1, and any other LoadType moves to the next page.
     * The counter is bumped before the request is sent, and a failed load-more steps it back so
     * the next load-more asks for that page again. For example, after a refresh (page 1), if the
     * load-more for page 2 fails, the next load-more requests page 2 again.
     */
    public void liveEarningDay(LoadType loadType, String date) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            ++mPageindex;
        }
        // Captures the page this call asked for, so the error handler can compare it with the
        // shared counter after other calls may have moved it.
        final int requestedPage = mPageindex;
        RequestBody body = new RequestBodyBuilder()
                .put("date", date)
                .put("pageIndex", mPageindex)
                .put("pageSize", 20)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).EarningsLogByLive(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EarningsLogByLiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarningsLogByLiveModule earningsLogByLiveModule) {
                        liveModuleMutableLiveData.setValue(earningsLogByLiveModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back only for a page above 1, and only when no later call has
                        // changed the counter since. For example, if a refresh reset it to 1 while
                        // page 3 was in flight, the failure of page 3 leaves the 1 alone.
                        if (requestedPage > 1 && mPageindex == requestedPage) {
                            mPageindex = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pages the same earnings log as liveEarningDay and uses the same counter and LiveData, but
     * sends a dateline_from to dateline_to range instead of a single date.
     */
    public void liveEarningAll(LoadType loadType, String DatetimeStart, String DatetimeEnd) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            ++mPageindex;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", DatetimeStart)
                .put("dateline_to", DatetimeEnd)
                .put("pageIndex", mPageindex)
                .put("pageSize", 20)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).EarningsLogByLive(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EarningsLogByLiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarningsLogByLiveModule earningsLogByLiveModule) {
                        liveModuleMutableLiveData.setValue(earningsLogByLiveModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back by load type rather than by a captured page. A load-more that
                        // raised the counter from 2 to 3 and fails decrements the current value,
                        // so the next load-more asks for page 3 again.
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
     * Like liveEarningAll, but adds anchorNickname to the request. Results go to the same LiveData
     * and advance the same shared counter.
     */
    public void liveEarningFromName(LoadType loadType, String DatetimeStart, String DatetimeEnd, String name) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            ++mPageindex;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", DatetimeStart)
                .put("dateline_to", DatetimeEnd)
                .put("pageIndex", mPageindex)
                .put("pageSize", 20)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("anchorNickname", name)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).EarningsLogByLive(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EarningsLogByLiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarningsLogByLiveModule earningsLogByLiveModule) {
                        liveModuleMutableLiveData.setValue(earningsLogByLiveModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more decrements the shared counter, as in liveEarningAll,
                        // while a failed refresh leaves it at 1.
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
     * The type argument is never sent, because the body holds only the signed-in user's id.
     */
    public void getSettleDate(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).settleDate(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveSettleDateModule RiseLiveModule) {
                        // Copies the caller's type onto the response before publishing, so the
                        // observer receives it together with the settle date data.
                        RiseLiveModule.setType(type);
                        liveSettleDateModuleMutableLiveData.setValue(RiseLiveModule);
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
     * Pages aEarningRecord with type 11 and 20 rows per page for the given uid and date range,
     * counting pages with mLivePageindex instead of mPageindex.
     */
    public void LiveListAll(LoadType loadType, int uid, String DatetimeStart, String DatetimeEnd) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mLivePageindex = 1;
        } else {
            ++mLivePageindex;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", DatetimeStart)
                .put("dateline_to", DatetimeEnd)
                .put("type", 11)
                .put("pageindex", mLivePageindex)
                .put("pageSize", 20)
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningRecord(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule earningsStatisModule) {
                        anchorDetailsMutableLiveData.setValue(earningsStatisModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more decrements mLivePageindex. For example, a load-more
                        // that raised it from 1 to 2 and fails leaves it at 1, so the next
                        // load-more requests page 2 again.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            mLivePageindex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request as LiveListAll but for a single date. It shares that method's counter and
     * LiveData, so a refresh here also resets paging for LiveListAll.
     */
    public void LiveDateListAll(LoadType loadType, int uid, String date) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mLivePageindex = 1;
        } else {
            ++mLivePageindex;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("date", date)
                .put("type", 11)
                .put("pageindex", mLivePageindex)
                .put("pageSize", 20)
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningRecord(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule earningsStatisModule) {
                        anchorDetailsMutableLiveData.setValue(earningsStatisModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            mLivePageindex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the new avatar URL for club mClubId on behalf of the signed-in user. No LiveData is
     * updated, whether the call succeeds or fails.
     */
    public void editClub(String mImageUrl, int mClubId) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("avatar", mImageUrl)
                .put("id", mClubId).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubEdit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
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
     * Requests aEarningStatis for a single date and the given uid, publishing into the same field
     * as earningLiveAll.
     */
    public void earningLiveDate(int uid, String date) {
        RequestBody body = new RequestBodyBuilder()
                .put("date", date).put("uid", uid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningStatis(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AnchorEarningsModule userEarningsStatisModule) {
                        userEarningsStatisModuleMutableLiveData.setValue(userEarningsStatisModule);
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
     * Same statistics request as earningLiveDate, but over the range dateline_from to dateline_to
     * for the given uid.
     */
    public void earningLiveAll(int uid, String DatetimeStart, String DatetimeEnd) {
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", DatetimeStart)
                .put("dateline_to", DatetimeEnd)
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).aEarningStatis(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
     * Looks up club familyId on behalf of the signed-in user.
     */
    public void getClubInfo(int familyId) {
        RequestBody body = new RequestBodyBuilder()
                .put("id", familyId)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClubInfoModule clubInfoModule) {
                        // Responses that fail HttpStatusHelp.isSuccess are dropped, so observers
                        // only ever receive successful club info.
                        if (HttpStatusHelp.isSuccess(clubInfoModule)) {
                            clubInfoModuleMutableLiveData.setValue(clubInfoModule);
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
     * Submits two video URLs, two image URLs and taskBeginFlag for the signed-in user through
     * retrofitNewAPI.
     */
    public void anchorVerifyApply(String videoUrl, String videoUrl2, String img1Url1, String img1Url2, int taskBeginFlag) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("videoUrl", videoUrl)
                .put("videoSalaryUrl", videoUrl2)
                .put("img1Url", img1Url1)
                .put("img1Ur2", img1Url2)
                .put("taskBeginFlag", taskBeginFlag)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getAnchorVerifyApply(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mutableLiveData.setValue(emptyModule);
                        } else {
                            // TextUtils.isEmpty also covers null, so a rejection without a message
                            // produces no toast and no LiveData change.
                            if (!TextUtils.isEmpty(emptyModule.getMsg())) {
                                ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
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

    /**
     * Pages the member list of clubId through the shared mPageindex. No page size is sent, unlike
     * the earnings-log lists that share this counter.
     */
    public void getClubMembers(LoadType type, int clubId) {
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            ++mPageindex;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("family_id", clubId)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("pageindex", mPageindex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubMemberList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubMembersModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClubMembersModule clubMembersModule) {
                        clubMemberListMutableLiveData.setValue(clubMembersModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more decrements mPageindex, so the next load-more requests
                        // the same page again.
                        if (type != LoadType.TYPE_REFRESH && type != LoadType.TYPE_NONE) {
                            mPageindex--;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * isFollow selects the endpoint. True calls clubFollowDel and false calls clubFollowAdd, so
     * the flag describes the state before the toggle.
     */
    public void followClub(int clubId, boolean isFollow) {
        RequestBody body = new RequestBodyBuilder()
                .put("family_id", clubId)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        Observable<EmptyModule> observable = isFollow ?
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(body) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Publishes the isFollow argument for any emitted response without a
                        // status check, so the posted value is the pre-toggle state.
                        followMutableLiveData.setValue(isFollow);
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
     * Fetches team teamId through the TeamApi service and publishes the response without a status
     * check.
     */
    public void getTeam(int teamId) {
        RequestBody body = new RequestBodyBuilder()
                .put("id", teamId)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).getInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TeamInfoModule module) {
                        teamInfoModuleMutableLiveData.setValue(module);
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
