/*
 * Fetches the current user's own profile and exposes it to observers as read-only LiveData through
 * getSelfData. The request goes through HttpRepo.request, which receives addDisposable for the
 * subscription and a callback that stores only successful responses.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SimpleBrowserViewModel extends BaseViewModel {

    /**
     * Private and mutable; callers get it through getSelfData and should only observe it.
     */
    private final MutableLiveData<UserSelfModule> selfData = new MutableLiveData<>();

    public MutableLiveData<UserSelfModule> getSelfData() {
        return selfData;
    }

    public void getSelf() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        Observable<UserSelfModule> observable =
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody);
        // Only responses that HttpStatusHelp.isSuccess accepts reach selfData; others leave the
        // previous value in place.
        HttpRepo.request(observable, this::addDisposable, userSelfModule -> {
            if (HttpStatusHelp.isSuccess(userSelfModule)) {
                selfData.setValue(userSelfModule);
            }
        });
    }
}
