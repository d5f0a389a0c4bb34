/*
 * Loads and updates the user's medals. Each method posts the current user id, plus any given type
 * or medal id, to one endpoint, and sets one MutableLiveData field on the main thread. Every
 * method reads HPAccountManager.getHPAccount().getProfile() directly, so a logged-in account with
 * a profile must exist before any call. getRedStatus also borrows MainViewModel through
 * ViewModelHelper and uses its loginInfoData, so its result depends on getUserLoginInfo having
 * finished there.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MedalViewModel extends BaseViewModel  {

    /**
     * Four fields share the MedalWearListModule type but are filled by different calls. This field
     * is filled by getUserMedal, medalList by getMedalList, medalDetail by getMedalDetail and
     * medalRedLiveData by getRedStatus.
     */
    public MutableLiveData<MedalWearListModule> medalWearListModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<MedalWearListModule> medalList = new MutableLiveData<>();
    public MutableLiveData<MedalWearListModule> medalDetail = new MutableLiveData<>();
    /**
     * Filled by getUserMedalList, which calls the getMedalAllList endpoint.
     */
    public MutableLiveData<MedalWearAllListModule> medalAllList = new MutableLiveData<>();
    /**
     * Receives the reply to updateUserMedal. An update failure shows a toast instead of setting
     * this field.
     */
    public MutableLiveData<EmptyModule> emptyModuleMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<MedalWearListModule> medalRedLiveData = new MutableLiveData<>();

    /**
     * The response is stored without any status check, so observers must inspect the module
     * themselves.
     */
    public void getUserMedal() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getUserMedal(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedalWearListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MedalWearListModule medalWearListModule) {
                        medalWearListModuleMutableLiveData.setValue(medalWearListModule);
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
     * The type argument is forwarded unchanged as the "type" field. The response goes to medalList
     * with no status check.
     */
    public void getMedalList(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("type", type)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getMedalList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedalWearListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MedalWearListModule medalWearListModule) {
                        medalList.setValue(medalWearListModule);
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
     * Sends the medal id together with the uid. Every response is written to medalDetail.
     */
    public void getMedalDetail(int medalId) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("medalId",medalId)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getMedalDetail(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedalWearListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MedalWearListModule medalWearListModule) {
                        medalDetail.setValue(medalWearListModule);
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
     * Populates medalAllList with whatever the endpoint returns, without a status check.
     */
    public void getUserMedalList() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getMedalAllList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedalWearAllListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MedalWearAllListModule medalWearListModule) {
                        medalAllList.setValue(medalWearListModule);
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
     * Sends type, medalId and live_uid to the update endpoint on retrofitAPI, unlike the other
     * calls here, which use retrofitNewAPI.
     */
    public void updateUserMedal(int type, int medalId, int liveUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", type)
                .put("medalId", medalId)
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MedalApi.class).getUpdateUserMedal(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        emptyModuleMutableLiveData.setValue(emptyModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors produce the network_fail toast. This is the only method
                        // in the class that reacts to onError.
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for medal red-dot status. The showLevel flag depends on the login info already loaded
     * into MainViewModel.
     */
    public void getRedStatus() {
        MainViewModel homePageViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        // Defaults to 0 and becomes 1 only when MainViewModel exists, its loginInfoData holds a
        // value and that value has a login count above 0. For example, a login count of 3 gives 1,
        // while login info not yet loaded gives 0.
        int showLevel = 0;

        // Show level info only when the user has logged in before
        if ((homePageViewModel != null) && (homePageViewModel.loginInfoData.getValue() != null)
                && (homePageViewModel.loginInfoData.getValue().getData().getLoginCount() > 0)) {
            showLevel = 1;
        }

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("showLevel", showLevel)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getRedStatus(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedalWearListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MedalWearListModule medalWearListModule) {
                        // Unlike the other medal calls, this one checks HttpStatusHelp.isSuccess
                        // before publishing. An unsuccessful reply leaves medalRedLiveData
                        // unchanged.
                        if (HttpStatusHelp.isSuccess(medalWearListModule)) {
                            medalRedLiveData.setValue(medalWearListModule);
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
