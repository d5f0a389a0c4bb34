/*
 * Drives a lucky-number draw in a live room: reading its state, starting a draw, joining it and
 * reading the winner records. Each method posts uid and liveId through retrofitNewAPI, and
 * starting a draw also sends range and game type. Each one registers its subscription with
 * addDisposable and handles the response on the main thread. Only the info and record calls
 * publish data, and a non-zero ret from the server shows up as a toast with its msg text.
 * Transport errors reach empty onError handlers and produce neither a toast nor a LiveData update.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LuckyNumInfoModule;
import com.daltador.alive.common.retrofit.module.LuckyNumOpenModule;
import com.daltador.alive.common.retrofit.module.LuckyNumRecordModule;
import com.daltador.alive.entities.profile.HPAccountManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LuckyNumViewModel extends BaseViewModel {
    /**
     * Holds only the Data part of the info response, not the wrapper, so observers never see ret
     * or msg.
     */
    public MutableLiveData<LuckyNumInfoModule.Data> luckyNumData = new MutableLiveData<>();
    /**
     * Holds the whole record response and is set only when ret is 0.
     */
    public MutableLiveData<LuckyNumRecordModule> luckyNumRecord = new MutableLiveData<>();

    //查看信息
    public void getLuckyNumInfo(long liveId) {
        // The uid is read from the account profile, so an account with a profile must exist before
        // this is called.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("liveId", liveId)
                .build();
        // newThread runs the request on a fresh thread, and observeOn brings onNext back to the
        // main thread, where both setValue and the toast run.
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .getLuckyNum(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LuckyNumInfoModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LuckyNumInfoModule luckyNumInfoModule) {
                        // A response with ret 0 but null data also takes the else branch, so the
                        // server's msg is shown as a toast instead of anything being published.
                        if (luckyNumInfoModule.getRet() == 0 && luckyNumInfoModule.getData() != null) {
                            LuckyNumInfoModule.Data data = luckyNumInfoModule.getData();
                            luckyNumData.setValue(data);
                        } else {
                            ContextHelper.showToast(luckyNumInfoModule.getMsg(), Toast.LENGTH_SHORT);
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

    //开始摇奖
    public void openLuckyNum(long liveId, int rangeType, int gameType) {
        // rangeType and gameType are forwarded unchanged; this class applies no range checks to
        // them.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("liveId", liveId)
                .put("rangeType", rangeType)
                .put("gameType", gameType)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .openLuckyNum(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LuckyNumOpenModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LuckyNumOpenModule luckyNumOpenModule) {
                        // A successful start updates no LiveData here, and nothing in this class
                        // refreshes luckyNumData afterwards.
                        if (luckyNumOpenModule.getRet() != 0) {
                            ContextHelper.showToast(luckyNumOpenModule.getMsg(), Toast.LENGTH_SHORT);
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

    //立即参与
    public void joinLuckyNum(long liveId) {
        // Joining sends only uid and liveId, and the response is neither published nor shown.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("liveId", liveId)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .joinLuckyNum(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LuckyNumOpenModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LuckyNumOpenModule luckyNumOpenModule) {
                        luckyNumOpenModule.getRet();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获奖记录
    public void getLuckyNumRecord(long liveId) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("liveId", liveId)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .getLuckyNumRecord(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LuckyNumRecordModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LuckyNumRecordModule luckyNumRecordModule) {
                        // No null check on the data is made here, so any response with ret 0 is
                        // published as it is.
                        if (luckyNumRecordModule.getRet() == 0) {
                            luckyNumRecord.setValue(luckyNumRecordModule);
                        } else {
                            // Any non-zero ret shows the server's msg as a short toast.
                            ContextHelper.showToast(luckyNumRecordModule.getMsg(), Toast.LENGTH_SHORT);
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
