/*
 * Loads the data behind a party screen: the tag list, a paged list of live rooms for one tag, and
 * a live check for the current user. Every request is built with RequestBodyBuilder, sent through
 * RetrofitNetwork on the io scheduler and delivered on the Android main thread. Each subscription
 * is handed to addDisposable. Tag and live-check results are published through LiveData fields.
 * The room list instead goes to callbacks supplied by the caller, after a second request for the
 * user's block list has been used to drop entries whose uid is blocked.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PartyCenterViewModel extends BaseViewModel {

    /**
     * Set only when HttpStatusHelp.isSuccess accepts the tag response; observers keep the previous
     * value otherwise.
     */
    public MutableLiveData<HomeTagModule> tagModuleData = new MutableLiveData<>();
    public MutableLiveData<HomeSingleModule> listModuleData = new MutableLiveData<>();
    /**
     * Holds the last live check whose ret was 0; a rejected check leaves it unchanged and shows a
     * toast instead.
     */
    public MutableLiveData<LiveCheckModule> liveCheck = new MutableLiveData();

    /**
     * Requests the tag list for the account's user ID and publishes it through tagModuleData;
     * errorAction may be null, in which case a failed call is silently dropped.
     */
    public void getTagList(Functions.IAction errorAction) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getAudioTag(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HomeTagModule module) {
                        // The two checks are independent: storing depends on
                        // HttpStatusHelp.isSuccess, while the toast depends only on a non-zero
                        // ret, so both can happen for the same response.
                        if (HttpStatusHelp.isSuccess(module)) {
                            tagModuleData.setValue(module);
                        }
                        if (module.getRet() != 0){
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(errorAction != null) {
                            errorAction.run();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of rooms for audioTagID, then fetches the block list and removes blocked
     * hosts before calling successAction. loadType is not used for the request and is passed back
     * unchanged so the caller knows whether to replace or append the page. A failure of either
     * request calls errorAction instead of successAction.
     */
    public void loadList(LoadType loadType, int audioTagID, int pageIndex, Functions.IAction2<HomeSingleModule, LoadType> successAction, Functions.IAction errorAction) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("type", audioTagID)
                .put("pageindex", pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getAudioList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeSingleModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HomeSingleModule listModule) {

                        // A second request is nested inside onNext, so the page is only delivered
                        // after the block list has answered or failed.
                        RequestBody body = new RequestBodyBuilder()
                                .put("uid", IMHelp.getInstance().getUserId())
                                .build();
                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BlockAllListModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(BlockAllListModule blockListModule) {

                                        // If the block-list response is not a success, no
                                        // filtering happens and the unfiltered page is still
                                        // passed to successAction below.
                                        if (HttpStatusHelp.isSuccess(blockListModule)) {
                                            if (listModule.getInfo() != null && listModule.getInfo().getLive_list() != null) {
                                                // The loop walks backwards so removing index i never
                                                // shifts entries not yet visited: for uids [5, 7, 9]
                                                // and block list [7], i=2 keeps 9, i=1 removes 7
                                                // leaving [5, 9], and i=0 keeps 5.
                                                for (int i = listModule.getInfo().getLive_list().size() - 1; i >= 0; i--) {
                                                    for (Integer integer : blockListModule.getList()) {
                                                        if (listModule.getInfo().getLive_list().get(i).getUid() == integer) {
                                                            listModule.getInfo().getLive_list().remove(i);
                                                            // Stops scanning the block list once the entry at i
                                                            // is removed, since that index no longer holds the
                                                            // entry being checked.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (successAction != null) {
                                            successAction.run(listModule, loadType);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A block-list failure discards the already loaded page,
                                        // so the caller sees only errorAction for this load.
                                        if (errorAction != null) {
                                            errorAction.run();
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(errorAction != null) {
                            errorAction.run();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the live API whether the current user may start a party live, sending is_party as true,
     * and publishes an accepted result through liveCheck.
     */
    public void liveCheck() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("is_party", true)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .check(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCheckModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(LiveCheckModule module) {
                        // A ret of 0 stores the module; any other ret shows a long toast, but only
                        // when the message is not empty.
                        if (module != null && module.getRet() == 0) {
                            liveCheck.setValue(module);
                        } else if (module.getRet() != 0 && !module.getMsg().isEmpty()) {
                            com.daltador.alive.help_classes.ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                        }

                    }


                    // Network errors are ignored here: liveCheck is not updated and no message is
                    // shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
