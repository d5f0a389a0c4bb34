/*
 * Fetches fan-club ranking data, room details and a recommended live room over Retrofit, and
 * publishes each successful response into public LiveData fields for the UI to observe. Each
 * method builds a request body and runs the call off the main thread. It switches back to the main
 * thread before calling setValue, because LiveData requires setValue to run there. The rank and
 * room methods take an int type and use it to route the result: 33 writes to the first field of
 * each pair, and any other value writes to its guard or Gd counterpart. Transport errors and
 * responses that fail their check leave the current LiveData value unchanged.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.FansClubLastWeekRankModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.common.retrofit.module.UserLiveInfo2Module;
import com.daltador.alive.entities.profile.HPAccountManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

//粉丝榜 守护榜
public class FansRankingViewModel extends BaseViewModel{
    /**
     * Holds last-week data for type 33 and is filled only by getLastWeekRankInfo; the field below
     * receives every other type.
     */
    public MutableLiveData<FansClubLastWeekRankModule> popularityModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<FansClubLastWeekRankModule> guardModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Holds current rank lists from getRankList, split by type the same way; the two lastWeek
     * fields below come from getLastWeekRankClubList.
     */
    public MutableLiveData<RankClubModule.DataBean> popularityRankData = new MutableLiveData<>();
    public MutableLiveData<RankClubModule.DataBean> guardRankData = new MutableLiveData<>();
    public MutableLiveData<RankClubModule.DataBean> lastWeekPopularityRankData = new MutableLiveData<>();
    public MutableLiveData<RankClubModule.DataBean> lastWeekGuardRankData = new MutableLiveData<>();
    /**
     * Holds room details from getRoomInfo; the Gd field receives the results for any type other
     * than 33.
     */
    public MutableLiveData<UserLiveInfo2Module> userLiveInfo2ModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<UserLiveInfo2Module> userLiveInfo2GdModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveOneModule> recommendLiveMutableLiveData = new MutableLiveData<>();


    /**
     * 上周粉丝榜，守护榜
     */
    public void getLastWeekRankInfo(int type) {
        // The uid here comes from IMHelp, not from the account profile that the other methods
        // read.
        RequestBody build = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("type", type)
                .build();
        // Schedulers.io runs the request, and observeOn moves onNext to the main thread so that
        // setValue is legal.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getFansClubLastWeekRankInfo(build)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubLastWeekRankModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull FansClubLastWeekRankModule fansClubLastWeekRankModule) {
                        // Any response that HttpStatusHelp does not count as a success is dropped
                        // without updating either field.
                        if (HttpStatusHelp.isSuccess(fansClubLastWeekRankModule)) {
                            // For example, type 33 fills popularityModuleMutableLiveData, while
                            // 34, 0 or -1 all fall into the else branch and fill
                            // guardModuleMutableLiveData.
                            if (type == 33) {
                                popularityModuleMutableLiveData.setValue(fansClubLastWeekRankModule);
                            } else {
                                guardModuleMutableLiveData.setValue(fansClubLastWeekRankModule);
                            }
                        }
                    }

                    // Network and parse errors end here and are ignored, so observers simply see
                    // no new value.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The caller's type is both sent to the server and used to pick the target field.
     */
    public void getRankList(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", type)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .getRankClubList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankClubModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RankClubModule rankClubModule) {
                        // Both checks are needed: a response with ret 0 but null data is skipped,
                        // so observers never receive null.
                        if (rankClubModule.getRet() == 0&&rankClubModule.getData()!=null) {
                            if(type == 33){
                                popularityRankData.setValue(rankClubModule.getData());
                            }else{
                            guardRankData.setValue(rankClubModule.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same request shape and routing as getRankList, but calls the last-week cache
     * endpoint and writes to the lastWeek fields.
     */
    public void getLastWeekRankClubList(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", type)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .getLastWeekRankCacheList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankClubModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RankClubModule rankClubModule) {
                        // As in getRankList, a result is published only when ret is 0 and data is
                        // non-null.
                        if (rankClubModule.getRet() == 0&&rankClubModule.getData()!=null) {
                            if(type == 33){
                                lastWeekPopularityRankData.setValue(rankClubModule.getData());
                            }else{
                                lastWeekGuardRankData.setValue(rankClubModule.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Only live_uid is sent; type never reaches the server and only selects which field receives
     * the response.
     */
    public void getRoomInfo(String live_uid,int type) {
        RequestBody body = new RequestBodyBuilder().put("live_uid", live_uid).build();
        // Uses retrofitAPI rather than the retrofitNewAPI client that the rank methods above use.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .getUserLiveInfo2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLiveInfo2Module>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UserLiveInfo2Module userLiveInfo2Module) {
                        // Only ret is checked here, so a response with ret 0 is published whatever
                        // its other fields hold.
                        if (userLiveInfo2Module.getRet() == 0) {
                            // Type 33 writes userLiveInfo2ModuleMutableLiveData; any other type
                            // writes the Gd variant.
                            if(type == 33){
                                userLiveInfo2ModuleMutableLiveData.setValue(userLiveInfo2Module);

                            }else{
                                userLiveInfo2GdModuleMutableLiveData.setValue(userLiveInfo2Module);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the taskInto endpoint for a live room and publishes it to recommendLiveMutableLiveData.
     */
    public void getRecommendLive() {
        // Without an account there is no uid to send, so the method returns before any request is
        // built.
        if (HPAccountManager.getHPAccount() == null) {
            return;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .taskInto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveOneModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LiveOneModule liveOneModule) {
                        // Unsuccessful responses are dropped, leaving the previous recommendation
                        // in place.
                        if (HttpStatusHelp.isSuccess(liveOneModule)) {
                            recommendLiveMutableLiveData.setValue(liveOneModule);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
