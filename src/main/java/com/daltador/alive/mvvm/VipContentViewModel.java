/*
 * Fetches VIP role lists and the VIP sign-in status for the signed-in user and publishes them
 * through LiveData for screens to observe. Each method posts a body holding only the uid, runs the
 * request on a new thread and handles the reply on the main thread. LiveData is updated only when
 * ret is 0. Two pairs of methods call the same endpoint and differ only in their target field, so
 * two screens each observe their own copy and are not triggered by each other's refreshes. The
 * reward claim reports success through a caller callback instead of LiveData.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.common.retrofit.module.VipSignStatusModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VipContentViewModel extends BaseViewModel {
    /**
     * Role list for the VIP content screen, set by getVipContent.
     */
    public MutableLiveData<UserVipListModule> userVipListModuleMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the same roleList response, but set only by getTaskVipContent.
     */
    public MutableLiveData<UserVipListModule> userTaskVipListModuleMutableLiveData = new MutableLiveData<>();
    /**
     * 任务中心vip数据
     */
    public MutableLiveData<VipSignStatusModule.DataBean> vipSignData = new MutableLiveData<>();
    /**
     * VIP sign status set by getMainVipSignStatus. It is kept apart from vipSignData so the
     * observers of each caller are not triggered by the other's requests.
     */
    public MutableLiveData<VipSignStatusModule.DataBean> vipSignMianData = new MutableLiveData<>();

    /**
     * Requests roleList through retrofitAPI rather than retrofitNewAPI. A non-zero ret leaves the
     * field unchanged, and errors are ignored.
     */
    public void getVipContent() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.RoleApi.class).roleList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserVipListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserVipListModule userVipListModule) {
                        if (userVipListModule.getRet() == 0) {
                            userVipListModuleMutableLiveData.setValue(userVipListModule);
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
     * Sends the same request as getVipContent; only the destination field differs.
     */
    public void getTaskVipContent() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.RoleApi.class).roleList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserVipListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserVipListModule userVipListModule) {
                        if (userVipListModule.getRet() == 0) {
                            userTaskVipListModuleMutableLiveData.setValue(userVipListModule);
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
     * Needs a logged-in profile for the uid. It stores only the data part, and only when ret is 0
     * and data is present.
     */
    public void getMainVipSignStatus() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getVipSignStatus(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipSignStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VipSignStatusModule vipSignStatusModule) {
                        if (vipSignStatusModule.getRet() == 0 && vipSignStatusModule.getData() != null) {
                            vipSignMianData.setValue(vipSignStatusModule.getData());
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
     * Sends the same request as getMainVipSignStatus but publishes into vipSignData instead.
     */
    public void getVipSignStatus() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getVipSignStatus(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipSignStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VipSignStatusModule vipSignStatusModule) {
                        if (vipSignStatusModule.getRet() == 0 && vipSignStatusModule.getData() != null) {
                            vipSignData.setValue(vipSignStatusModule.getData());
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
     * Claims the VIP sign reward. The callback runs on the main thread after ret 0, so it can
     * update views directly. Any other ret shows the server message as a short toast and skips the
     * callback. Transport errors neither run the callback nor show a toast.
     */
    public void receiveVipSignReward(Functions.IAction callback) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).receiveVipSignReward(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (emptyModule.getRet() == 0) {
                            callback.run();
                        } else {
                            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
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
