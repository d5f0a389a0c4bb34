/*
 * Runs coin exchange and transfer requests and a self-profile fetch for the signed-in user,
 * exposing results through three LiveData getters. Each request goes to HttpRepo.request together
 * with this view model's addDisposable and a response handler. Successful exchange results are
 * split between exchangeData and sendData according to whether a recipient uid was passed.
 */
package com.daltador.alive.mvvm;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import okhttp3.RequestBody;

public class ConvertCoinViewModel extends BaseViewModel {
    private final MutableLiveData<ExchangeAddModule> exchangeData = new MutableLiveData<>();
    private final MutableLiveData<ExchangeAddModule> sendData = new MutableLiveData<>();
    private final MutableLiveData<UserSelfModule> selfData = new MutableLiveData<>();

    public MutableLiveData<ExchangeAddModule> getExchangeData() {
        return exchangeData;
    }

    public MutableLiveData<ExchangeAddModule> getSendData() {
        return sendData;
    }

    public MutableLiveData<UserSelfModule> getSelfData() {
        return selfData;
    }

    /**
     * Always sends type 2 with the credit count and the signed-in user's id. to_uid is added only
     * when uid is non-empty.
     */
    public void exchangeAdd(long count, String uid) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("credits", count)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", 2);
        if (!TextUtils.isEmpty(uid)) {
            builder.put("to_uid", uid);
        }
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).exchangeAdd(builder.build()),
                this::addDisposable, module -> {
                    if (HttpStatusHelp.isSuccess(module)) {
                        // A null uid marks a plain exchange and fills exchangeData, while any
                        // other uid fills sendData.
                        if (uid != null) {
                            sendData.setValue(module);
                        } else {
                            exchangeData.setValue(module);
                        }
                    } else {
                        // A rejected request shows the server message as a toast and leaves both
                        // exchange LiveData unchanged.
                        ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
                    }
                });
    }

    public void getSelf() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body),
                this::addDisposable, module -> {
                    // Only successful responses reach selfData, so a failed fetch keeps the last
                    // known profile.
                    if (HttpStatusHelp.isSuccess(module)) {
                        selfData.setValue(module);
                    }
                });
    }

}
