/*
 * Holds the list of red packet choices and the target live stream's uid for a view, and sends a
 * chosen packet. send posts the packet id, an optional password, the delay flag, the live uid and
 * the user id. On a successful status it posts the sender's updated gold and self data on the
 * default EventBus, then tells the view. Subscriptions are collected in a CompositeDisposable that
 * ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ChooseRedEnvelopesContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChooseRedEnvelopesPresenter implements ChooseRedEnvelopesContract.Presenter {
    private ChooseRedEnvelopesContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private List<LiveModule.RedpacketListBean> mData;
    /**
     * Stays 0 until setLiveUid is called; send uses whatever value is current.
     */
    private int mLiveUid;

    public ChooseRedEnvelopesPresenter(ChooseRedEnvelopesContract.View mView, IHPAccount mAccount) {
        this.mView = mView;
        this.mAccount = mAccount;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void setData(List<LiveModule.RedpacketListBean> data) {
        mData = data;
    }

    @Override
    public List<LiveModule.RedpacketListBean> getData() {
        // Each call resets the selection so only the first entry is selected, changing the stored
        // beans themselves. With three entries where the third was selected, the result has only
        // the first selected. A null or empty list is returned unchanged.
        if(mData != null && mData.size() >=1){
            for(LiveModule.RedpacketListBean bean : mData){
                bean.setSelect(false);
            }
            mData.get(0).setSelect(true);
        }
        return mData;
    }

    @Override
    public int getLiveUid() {
        return mLiveUid;
    }

    @Override
    public void send(int id, String password, boolean isDelay) {
        RequestBodyBuilder builder =  new RequestBodyBuilder()
                .put("live_uid", mLiveUid)
                .put("uid", mAccount.getProfile().getUserID())
                .put("is_delay", isDelay)
                .put("redpacket_id", id);
        // A null or empty password leaves the key out of the request entirely instead of sending
        // an empty value.
        if(!TextUtils.isEmpty(password)){
            builder.put("password", password);
        }
        RequestBody body = builder
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .sendRedEnvelopes(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {

                    // Failures are ignored, so no events are posted and the view gets no
                    // onSuccess.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }


                    @Override
                    public void onNext(LiveSendGiftModule liveModule) {
                        if (HttpStatusHelp.isSuccess(liveModule)) {
                            // Both events take their data from the reply's self part and are
                            // posted before the view's onSuccess call.
                            EventBus.getDefault().post(new UpdateGoldEvent(liveModule.getSelf().getGold()));
                            EventBus.getDefault().post(new UpdateLiveModuleEvent(liveModule.getSelf()));
                            mView.onSuccess();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void setLiveUid(int liveUid) {
        mLiveUid = liveUid;
    }

    @Override
    public IHPAccount getAccount() {
        return mAccount;
    }

    /**
     * ON_CREATE needs no work because the composite is created in the constructor.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }
}
