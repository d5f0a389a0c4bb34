/*
 * Loads another user's profile into profileData, resolving the target first when it is given as a
 * uidx. With isUidx set, two requests run in sequence: uidxInfo turns the uidx into a user id, and
 * its result feeds getInfo, which calls userInfo.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.entities.profile.HPAccountManager;

import okhttp3.RequestBody;

public class ConvertToInputViewModel extends BaseViewModel {
    private final MutableLiveData<UserInfoModule> profileData = new MutableLiveData<>();

    public MutableLiveData<UserInfoModule> getProfileData() {
        return profileData;
    }

    public void getProfile(boolean isUidx, String toUid) {
        if (isUidx) {
            RequestBody body = new RequestBodyBuilder()
                    .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                    .put("uidx", toUid)
                    .build();
            HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).uidxInfo(body),
                    this::addDisposable, module -> {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // The resolved id is taken from module.getInfo() as a string. A failed
                            // lookup stops the chain here, so no profile request is made and
                            // profileData is unchanged.
                            getInfo(String.valueOf(module.getInfo()));
                        }
                    });
        } else {
            getInfo(toUid);
        }
    }


    /**
     * Fetches the profile of to_uid on behalf of the signed-in user and publishes it only when
     * HttpStatusHelp.isSuccess passes.
     */
    private void getInfo(String toUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", toUid)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(body),
                this::addDisposable, module -> {
                    if (HttpStatusHelp.isSuccess(module)) {
                        profileData.setValue(module);
                    }
                });
    }
}
