/*
 * Searches a club's streamers by live_uid for the signed-in user and publishes a successful reply
 * through steamerData. getList builds the request body and passes the UserApi clubLiveList call to
 * HttpRepo.request, with addDisposable receiving the subscription. The LiveData is set only when
 * HttpStatusHelp reports success.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.entities.profile.HPAccountManager;

import okhttp3.RequestBody;

public class ClubStreamerSearchViewModel extends BaseViewModel {

    private final MutableLiveData<ClubStreamersModule> steamerData = new MutableLiveData<>();

    public MutableLiveData<ClubStreamersModule> getSteamerData() {
        return steamerData;
    }

    public void getList(int id, String uid) {
        // Always asks for page 1 and sends no pagesize field, so a search returns only the first
        // page.
        RequestBody body = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).put("family_id", id).put("live_uid", uid).put("pageindex", 1).build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubLiveList(body),this::addDisposable,module -> {
            if (HttpStatusHelp.isSuccess(module)) {
                steamerData.setValue(module);
            }
        });
    }
}
