/*
 * Loads a game list, a game code, a room rank list and the current user's own record, each through
 * HttpRepo.request. Successful responses go into private LiveData that the getters expose. Every
 * call passes addDisposable as the subscription callback. Each success handler writes its LiveData
 * only when HttpStatusHelp reports success.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BsGameCodeModule;
import com.daltador.alive.common.retrofit.module.GameListModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;

import okhttp3.RequestBody;

public class GameListViewModel extends BaseViewModel {
    private final MutableLiveData<GameListModule> gameData = new MutableLiveData<>();
    private final MutableLiveData<LiveRankListModule> rankData = new MutableLiveData<>();
    private final MutableLiveData<UserSelfModule> selfData = new MutableLiveData<>();
    private final MutableLiveData<BsGameCodeModule> bsGameData = new MutableLiveData<>();

    /**
     * Returns the mutable instance itself, so callers can both observe it and set values on it.
     */
    public MutableLiveData<GameListModule> getGameData() {
        return gameData;
    }

    public MutableLiveData<LiveRankListModule> getRankData() {
        return rankData;
    }

    public MutableLiveData<UserSelfModule> getSelfData() {
        return selfData;
    }

    public MutableLiveData<BsGameCodeModule> getBsGameData() {
        return bsGameData;
    }

    /**
     * Requests the game list for the current account; the uid lookup needs an account with a
     * profile to be present.
     */
    public void getList() {
        RequestBody build = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        HttpRepo.request(RetrofitNetwork
                        .retrofitNewAPI.create(API.AssetApi.class).gameList(build),
                this::addDisposable,
                gameListModule -> {
                    if (HttpStatusHelp.isSuccess(gameListModule)) {
                        // sortList runs on the module before setValue, so observers receive the
                        // list after sorting.
                        gameListModule.sortList();
                        gameData.setValue(gameListModule);
                    }
                },
                e -> {
                    LogUtils.d("error", e.getMessage());
                }
        );

    }

    /**
     * Fetches a game code for the current user and publishes it to bsGameData on success; no error
     * callback is passed.
     */
    public void getBsGameCode() {
        RequestBody build = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();

        HttpRepo.request(RetrofitNetwork
                        .retrofitNewAPI.create(API.AssetApi.class).gameBsCode(build),
                this::addDisposable,
                bsGameCodeModule -> {
                    if (HttpStatusHelp.isSuccess(bsGameCodeModule)) {
                        bsGameData.setValue(bsGameCodeModule);
                    }
                }
        );
    }


    /**
     * Sends both the room's live_uid and the viewer's uid, with type fixed at 5, to rankList2 on
     * the retrofitAPI client.
     */
    public void getRankList(String uid) {
        RequestBody build = new RequestBodyBuilder()
                .put("live_uid", uid)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", 5)
                .build();
        HttpRepo.request(RetrofitNetwork
                        .retrofitAPI
                        .create(API.LiveApi.class)
                        .rankList2(build),
                this::addDisposable,
                liveRankListModule -> {
                    if (HttpStatusHelp.isSuccess(liveRankListModule)) {
                        rankData.setValue(liveRankListModule);
                    }
                });
    }


    /**
     * Loads the current user's own record through userSelf and publishes it to selfData on
     * success.
     */
    public void getSelf() {
        RequestBody build = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        HttpRepo.request(RetrofitNetwork
                        .retrofitAPI
                        .create(API.UserApi.class)
                        .userSelf(build),
                this::addDisposable,
                userSelfModule -> {
                    if (HttpStatusHelp.isSuccess(userSelfModule)) {
                        selfData.setValue(userSelfModule);
                    }
                });
    }
}
