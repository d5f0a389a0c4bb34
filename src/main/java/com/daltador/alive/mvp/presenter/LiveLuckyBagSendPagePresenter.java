/*
 * Backs one page of the send-lucky-bag form: it holds the amounts the user picks, builds the send
 * request from them and reports the result. The view fills coinTotal, countTotal and sendTimeType
 * through the setters, then calls sendLuckyBag with the sender's uid. A success posts
 * UpdateGoldEvent with the new coin balance, which LiveLuckyBagSendPresenter picks up, and then
 * hands the response to the view; failures end in toasts.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfo;
import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfoWithType;
import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LiveLuckyBagSendConstract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LiveLuckyBagSendPagePresenter extends BaseLifecyclePresenter implements LiveLuckyBagSendConstract.Pager.Presenter{

    private LiveLuckyBagSendConstract.Pager.View mView;
    private int liveUid;
    /**
     * Bag type chosen at construction; it is sent with each request and attached to the config by
     * configInfo.
     */
    private int type;
    private LuckyBagConfigInfo luckyBagConfigInfo;
    /**
     * Boxed and null until setCoinTotal or setCountTotal is called; the request body takes
     * whatever these fields hold when sendLuckyBag runs.
     */
    private Long coinTotal;
    private Long countTotal;
    private int sendTimeType = 0; //0 立即拆开 1 180秒后拆开
    /**
     * Sent unchanged as partyFlag in the send request.
     */
    private boolean isAudioRoom;

    public LiveLuckyBagSendPagePresenter(LiveLuckyBagSendConstract.Pager.View view, int liveUid,
                                         LuckyBagConfigInfo luckyBagConfigInfo, int type,
                                         boolean isAudioRoom){
        this.mView = view;
        this.liveUid = liveUid;
        this.type = type;
        this.luckyBagConfigInfo = luckyBagConfigInfo;
        this.isAudioRoom = isAudioRoom;
    }

    @Override
    public void list() {

    }

    @Override
    public LuckyBagConfigInfoWithType configInfo() {
        return LuckyBagConfigInfoWithType.createWithType(luckyBagConfigInfo, type);
    }

    /**
     * Only the uid comes from the caller; every other field is read from this presenter's state at
     * call time.
     */
    public void sendLuckyBag(String uid){
        // sendSeconds is 0 when sendTimeType is 0 and 180 for any other value, so
        // setSendTimeType(1) and setSendTimeType(2) both give a 180 second delay.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("liveUid", liveUid)
                .put("type", type)
                .put("coinTotal", coinTotal)
                .put("countTotal", countTotal)
                .put("sendSeconds", sendTimeType == 0 ? 0 : 180)
                .put("partyFlag", isAudioRoom)
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).luckyBagSend(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (disposable.isDisposed()) {
                        return;
                    }
                }).subscribe(new Observer<LuckyBagSendModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(LuckyBagSendModule luckyBagSendModule) {
                if (HttpStatusHelp.isSuccess(luckyBagSendModule)) {
                    // Posting from the main thread to MAIN-mode subscribers delivers at once, so
                    // gold displays listening on the bus update before onSendSuccess runs.
                    EventBus.getDefault().post(new UpdateGoldEvent(luckyBagSendModule.getData().getCoinBalance()));
                    mView.onSendSuccess(luckyBagSendModule);
                }else{
                    // A failed send shows the server message as a toast; network errors show the
                    // network failure toast.
                    ContextHelper.showToast(luckyBagSendModule.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {
                ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
            }
        });
    }

    public Long getCoinTotal() {
        return coinTotal;
    }

    public void setCoinTotal(Long coinTotal) {
        this.coinTotal = coinTotal;
    }

    public Long getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public int getType() {
        return type;
    }

    public int getSendTimeType() {
        return sendTimeType;
    }

    public void setSendTimeType(int sendTimeType) {
        this.sendTimeType = sendTimeType;
    }

    public int getLiveUid() {
        return liveUid;
    }
}
