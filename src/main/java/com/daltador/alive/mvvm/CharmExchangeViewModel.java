/*
 * Backs a screen that exchanges charm credits, shows the user's wealth and manages a live sticker.
 * Each public method sends one request for the signed-in user and publishes the outcome on its own
 * LiveData field. Most calls subscribe on Schedulers.io and observe on the main thread.
 * exchangeAdd goes through HttpRepo.request with addDisposable, and getUserWealth registers its
 * Disposable in onSubscribe. Every method except exchangeAdd publishes on any reply without
 * checking its status, and no onError handler publishes anything. getUserWealth uses
 * retrofitNewAPI; the other methods use retrofitAPI.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.common.retrofit.module.StickersInfoModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CharmExchangeViewModel extends BaseViewModel {
    /**
     * Latest exchange-list reply, set on every reply whatever its ret, so observers must check the
     * status themselves.
     */
    public MutableLiveData<ExchangeListModule> exchangeListModuleMutableLiveData=new MutableLiveData<>();

    /**
     * Set to the reply on success and to null on failure, so null is the failure signal observers
     * must handle.
     */
    public MutableLiveData<ExchangeAddModule> exchangeAddMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<UserWealthModule> userWealthModuleMutableLiveData = new MutableLiveData<>();

    /**
     * Latest sticker-info reply, set on every reply without a status check.
     */
    public MutableLiveData<StickersInfoModule> stickersInfoModuleMutableLiveData = new MutableLiveData<>();

    /**
     * Echoes the on/off state that was requested once the server replies. It is not a value read
     * from the reply.
     */
    public MutableLiveData<Boolean> onOffMutableLiveData = new MutableLiveData<>();

    /**
     * Set to true after any stickersSave reply. Nothing in this class sets it to false.
     */
    public MutableLiveData<Boolean> saveLiveData=new MutableLiveData<>();

    /**
     * Requests the exchange list for the current user and republishes the reply as is.
     */
    public void getExchangeList(){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .charmExchangeList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExchangeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExchangeListModule exchangeListModule) {
                        exchangeListModuleMutableLiveData.setValue(exchangeListModule);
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
     * Requests an exchange of the given credits, with type fixed at 2. For credits 500, the body
     * holds credits 500, the user ID and type 2, and the reply (or null on failure) goes to
     * exchangeAddMutableLiveData.
     */
    public void exchangeAdd(long credits) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("credits", credits)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", 2);
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).exchangeAdd(builder.build()),this::addDisposable,module->{
            if(HttpStatusHelp.isSuccess(module)) {
                exchangeAddMutableLiveData.setValue(module);
            } else {
                // Null is posted before the toast, so observers still get a value for a request
                // that completed with a failure status.
                exchangeAddMutableLiveData.setValue(null);
                ContextHelper.showToast(module.getMsg(),Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Loads the user's wealth from retrofitNewAPI. Unlike the neighbouring calls, it registers its
     * Disposable with the base view model.
     */
    public void getUserWealth(){
        RequestBody requestBody=new RequestBodyBuilder()
                .put("uid",HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .getUserWealth(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserWealthModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserWealthModule userWealthModule) {
                        userWealthModuleMutableLiveData.setValue(userWealthModule);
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
     * The signed-in user's ID is sent under the key live_uid, not uid.
     */
    public void getStickersInfo(){
        RequestBody requestBody=new RequestBodyBuilder()
                .put("live_uid",HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .getStickers(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StickersInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StickersInfoModule stickersInfoModule) {
                        stickersInfoModuleMutableLiveData.setValue(stickersInfoModule);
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
     * Switches the live sticker on or off. The flag is sent as a boolean and echoed to
     * onOffMutableLiveData on any reply, so a rejected switch still reports the requested state.
     */
    public void stickersOnOff(boolean is_live_paster_open){
        RequestBody requestBody=new RequestBodyBuilder()
                .put("uid",HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("is_live_paster_open",is_live_paster_open)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .stickersOnOff(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StickersInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StickersInfoModule stickersInfoModule) {
                        onOffMutableLiveData.setValue(is_live_paster_open);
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
     * Saves the sticker and where it sits. Top and left offsets and zoom go as floats under the
     * live_paster_* keys, and livePasterTopm is sent as live_paster_top.
     */
    public void stickersSave(String live_paster,float livePasterTopm,float livePasterLeft,float livePasterZoom){
        RequestBody requestBody=new RequestBodyBuilder()
                .put("uid",HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("live_paster",live_paster)
                .put("live_paster_top",livePasterTopm)
                .put("live_paster_left",livePasterLeft)
                .put("live_paster_zoom",livePasterZoom)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .stickersSave(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        saveLiveData.setValue(true);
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
