/*
 * Backs a club-joining screen: applying with an invite code, cancelling a pending application,
 * listing recommended clubs and loading the user's own profile. Each method sends one request,
 * handles the reply on the main thread and stores it unchanged in its own LiveData field, leaving
 * status checks to the observers. No onError handler publishes anything, so a transport error
 * leaves the previous value in place. The user ID comes from HPAccountManager for apply and
 * cancel, and from IMHelp for the recommendation and profile requests.
 */
package com.daltador.alive.mvvm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubAddViewModel extends BaseViewModel {
    /**
     * Receives every club-apply reply regardless of ret; observers must read the status from the
     * module.
     */
    public MutableLiveData<ClubAddModule> addClubData = new MutableLiveData<>();
    /**
     * Latest recommended-club reply, set without a status check.
     */
    public MutableLiveData<ClubRecommendModule> recommendData = new MutableLiveData<>();
    /**
     * Latest own-profile reply, set without a status check.
     */
    public MutableLiveData<UserSelfModule> infoData = new MutableLiveData<>();
    /**
     * Receives every cancel reply regardless of ret.
     */
    public MutableLiveData<EmptyModule> cancelClubData = new MutableLiveData<>();
    /**
     * Applies to join the club matching invite_code. The body fixes type at 1, while applyCancel
     * sends type 2.
     */
    public void addClub(Context mContext,String invite_code){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("invite_code", invite_code)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type",1)
                .build();
        // The call runs on Schedulers.newThread, where the other methods here use Schedulers.io.
        // Either way the reply arrives on the main thread, where setValue must be called.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubApply(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClubAddModule emptyModule) {
                        addClubData.setValue(emptyModule);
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
     * Cancels application applyId to club id. Both IDs are sent as the strings passed in, under
     * family_id and id, with type fixed at 2.
     */
    public void applyCancel(String id,String applyId) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("family_id", id)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("id",applyId)
                .put("type",2)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubApplyCancel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        cancelClubData.setValue(emptyModule);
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
     * Loads recommended clubs for the user ID held by IMHelp and posts the reply to recommendData.
     */
    public void getRecommend(){

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubRecommendList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubRecommendModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClubRecommendModule module) {
                        recommendData.setValue(module);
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
     * Loads the current user's own profile through userSelf and posts the reply to infoData.
     */
    public void getInfo() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelfModule module) {

                        infoData.setValue(module);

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
