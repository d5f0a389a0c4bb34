/*
 * Sends a club-creation request for the signed-in user and publishes a successful reply through
 * createClubData. create builds a form body with RequestBodyBuilder and runs the UserApi clubAdd
 * call on the io scheduler. Results are handled on the main thread. Success sets the LiveData, a
 * failed status shows the server message if there is one, and a transport error shows a generic
 * network-failure toast. The subscription is registered with the base view model through
 * addDisposable.
 */
package com.daltador.alive.mvvm;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubCreateViewModel extends BaseViewModel {

    /**
     * Receives a value only when HttpStatusHelp reports success, so observers never see a failed
     * reply.
     */
    public final MutableLiveData<EmptyModule> createClubData = new MutableLiveData<>();

    public void create(String clubName, String whatsapp, String estimated, String cooperation, String imgUrl,
                       final String inviteCode) {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        // The invite code is added only when it is non-empty, so without a code the request
        // carries no bdInviteCode field at all.
        if (!TextUtils.isEmpty(inviteCode)) {
            builder.put("bdInviteCode", inviteCode);
        }
        RequestBody body = builder
                .put("avatar", imgUrl)
                .put("whatsApp", whatsapp)
                .put("name", clubName)
                .put("uid", HPAccountManager.getHPAccount()
                        .getProfile()
                        .getUserID())
                .put("cooperation_platform", cooperation)
                .put("club_size", estimated)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .clubAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to BaseViewModel keeps it in the view model's
                        // disposable set instead of leaving it unmanaged.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            createClubData.setValue(module);
                        } else if (!TextUtils.isEmpty(module.getMsg())) {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
                        }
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
