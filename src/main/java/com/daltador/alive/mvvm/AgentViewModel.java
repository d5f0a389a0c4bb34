/*
 * Fetches an agent's income totals, income records, settlement dates and user-income figures from
 * the server, and publishes each response through a public LiveData that the UI observes. Each
 * request method builds a body with RequestBodyBuilder that includes the current user's uid. It
 * runs the Retrofit call on a new thread and switches back to the main thread before touching
 * LiveData. The single-date and date-range variants of a query share one endpoint and one
 * LiveData, so observers see whichever response arrives last. Every failure shows a network toast,
 * and only the two record queries also push null.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AgentIncomeModule;
import com.daltador.alive.common.retrofit.module.AgentIncomeRecordModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.UserIncomeModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AgentViewModel extends BaseViewModel {
    /**
     * Filled by both agentIncome and agentIncomeAll, so the value does not tell whether it came
     * from a single date or a range.
     */
    public MutableLiveData<AgentIncomeModule> agentIncomeModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Each value carries the type that was passed to getSettleDate, which is stamped onto the
     * response after it arrives.
     */
    public MutableLiveData<LiveSettleDateModule> liveSettleDateModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Set by both record queries, and set to null after a failed record request, so observers must
     * handle a null value.
     */
    public MutableLiveData<AgentIncomeRecordModule> agentIncomeRecordModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<UserIncomeModule> userIncomeModuleMutableLiveData = new MutableLiveData<>();


    /**
     * Requests the agent income for one date. The uid is read from the current account on the
     * calling thread while the body is built, before any network work starts.
     */
    public void agentIncome(String selectDate) {
        RequestBody body = new RequestBodyBuilder()
                .put("date", selectDate)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        // subscribeOn(newThread) runs each request on its own thread. observeOn(mainThread) is
        // needed because MutableLiveData.setValue may only be called on the main thread.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).agentIncome(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AgentIncomeModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AgentIncomeModule agentIncomeModule) {
                        // Replaces whatever the previous date or range query stored.
                        agentIncomeModuleMutableLiveData.setValue(agentIncomeModule);

                    }

                    // On a network or parse failure the LiveData keeps its previous value, and the
                    // failure is shown as a toast.
                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same endpoint as agentIncome but sends dateline_from and dateline_to instead of
     * date, so the server receives a range; the result goes to the same LiveData.
     */
    public void agentIncomeAll(String startDate, String endDate) {
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", startDate)
                .put("dateline_to", endDate)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).agentIncome(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AgentIncomeModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AgentIncomeModule agentIncomeModule) {
                        agentIncomeModuleMutableLiveData.setValue(agentIncomeModule);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The type argument is never sent to the server. The callback keeps it and writes it into the
     * response, so an observer can tell which caller asked; for example, a call with type 2 comes
     * back as a module whose type is 2.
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
                    }

                    @Override
                    public void onNext(LiveSettleDateModule liveSettleDateModule) {
                        // Must run before setValue, because setValue notifies active observers at
                        // once on the main thread and they would otherwise see the server's type.
                        liveSettleDateModule.setType(type);
                        liveSettleDateModuleMutableLiveData.setValue(liveSettleDateModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches income records for one date, filtered by type. Unlike the total-income calls, a
     * failure here also clears the LiveData.
     */
    public void agentRecordIncomeList(String selectDate, int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("date", selectDate)
                .put("type", type)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).agentIncomeRecord(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AgentIncomeRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AgentIncomeRecordModule agentIncomeRecordModule) {
                        agentIncomeRecordModuleMutableLiveData.setValue(agentIncomeRecordModule);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                        // Pushing null after the toast notifies observers even on failure, so
                        // records from an earlier query do not stay as the current value.
                        agentIncomeRecordModuleMutableLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Range version of agentRecordIncomeList: dateline_from and dateline_to replace date, with the
     * same type filter and the same null-on-failure handling.
     */
    public void agentRecordIncomeSelectDataList(String startDate, String endDate, int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", startDate)
                .put("dateline_to", endDate)
                .put("type", type)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).agentIncomeRecord(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<AgentIncomeRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AgentIncomeRecordModule agentIncomeRecordModule) {
                        agentIncomeRecordModuleMutableLiveData.setValue(agentIncomeRecordModule);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                        agentIncomeRecordModuleMutableLiveData.setValue(null);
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
        // Goes through retrofitNewAPI rather than retrofitAPI, so this request uses a different
        // Retrofit instance from the agent-income calls.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).GetUserIncome(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserIncomeModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserIncomeModule userEarningsStatisModule) {
                        userIncomeModuleMutableLiveData.setValue(userEarningsStatisModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Range form of userIncome through the same retrofitNewAPI endpoint; both forms write to
     * userIncomeModuleMutableLiveData.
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
                    }

                    @Override
                    public void onNext(UserIncomeModule userEarningsStatisModule) {
                        userIncomeModuleMutableLiveData.setValue(userEarningsStatisModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
