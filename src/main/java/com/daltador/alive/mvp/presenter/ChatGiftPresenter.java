/*
 * Drives a gift-picking panel: EventBus events choose a gift and a count, and sendGift checks the
 * gold balance or pack stock before posting the gift request. The chosen gift (mCurrentGift) and
 * the count (mGiftNum) are shared by the event handlers and the send path. The select flags live
 * on the gift objects inside ChatGiftData, so toggling them here changes them for every holder of
 * that list. subscribe must run before events can arrive; unsubscribe resets selection and count
 * and cancels pending requests.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.entities.event.LiveGiftNumEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.live.LiveGiftNumInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvp.contract.ChatGiftContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGiftPresenter implements ChatGiftContract.Presenter {
    private ChatGiftData mGiftData;
    private ChatGiftContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private boolean isActive;
    /**
     * Starts at 0 and is reset to 1 by every selection or clear; a LiveGiftNumEvent overwrites it
     * until the next selection.
     */
    private int mGiftNum;
    private final List<ChatRoomData> mLuckEffectList;
    private Map<Integer, List<LiveGiftNumInfo>> mNumListMap;
    private ILiveGift mCurrentGift;

    public ChatGiftPresenter(ChatGiftData giftData, ChatGiftContract.View view) {
        mGiftData = giftData;
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mLuckEffectList = new ArrayList<>();
        mView.setPresenter(this);
    }

    @Override
    public ChatGiftData getGiftData() {
        return mGiftData;
    }

    @Override
    public void sendGift(boolean isUser) {
        // With no gift selected yet, a send is dropped silently.
        if (mCurrentGift == null) {
            return;
        }
        // A user send of a mode 13 gift goes to the view's onGoldGiftSend with the current count;
        // no balance check or request happens here.
        if (isUser && mCurrentGift.getMode() == 13) {
            mView.onGoldGiftSend(mCurrentGift, mGiftNum);
            return;
        }
        // Example: a non-pack gift with from_gold 10 and count 5 costs 50, so it passes with 60
        // gold and fails with 40. A pack gift only needs free_number above zero, whatever the
        // count.
        if ((!mCurrentGift.isPack() && mCurrentGift.getFrom_gold() * mGiftNum <= mGiftData.getSelf().getGold()) || (mCurrentGift.isPack() && mCurrentGift.getFree_number() > 0)) {
            mView.onGiftSend(mCurrentGift);
            RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", mGiftData.getUid()).put("to_uid", mGiftData.getToUid()).put("gift_id", mCurrentGift.getId()).put("gift_number", mGiftNum);
            // The request runs on the io scheduler and reports on the main thread; its disposable
            // joins mCompositeDisposable, so unsubscribe cancels a send still in flight.
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).sendGift(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveSendGiftModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(LiveSendGiftModule liveSendGiftModule) {
                    // The fields are read when the response arrives, so a selection made while the
                    // request was pending is what the view receives.
                    mView.sendGiftAfter(liveSendGiftModule, mCurrentGift, mGiftNum);
                }

                @Override
                public void onError(Throwable e) {
                    mView.sendError();
                }

                @Override
                public void onComplete() {

                }
            });
        } else if (mCurrentGift.isPack()) {
            ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_gold), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void clearSelect() {
        // Clears every flag before posting LiveGiftNotifyEvent, so subscribers see the cleared
        // state.
        selectRevert();
        EventBus.getDefault().post(new LiveGiftNotifyEvent());
        mGiftNum = 1;
        mView.setSendStatus(LiveSendType.UNSEND);
        mView.setNum(mGiftNum);
    }

    @Override
    public void setNum(int number) {
        mGiftNum = number;
    }

    private void selectRevert() {
        for (ILiveGift gift : getAllGift()) {
            gift.setSelect(false);
        }
    }

    /**
     * Returns true when any gift, including the one with this id, was selected beforehand.
     */
    private boolean selectRevert(int id) {
        boolean b = false;
        for (ILiveGift gift : getAllGift()) {
            if (gift.isSelect()) {
                b = true;
            }
            if (gift.getId() != id) {
                gift.setSelect(false);
            }
        }
        return b;
    }

    private List<ILiveGift> getAllGift() {
        // Shallow copy: the loop walks a new list, but setSelect still changes the gift objects
        // held by mGiftData.
        return new ArrayList<>(mGiftData.getGift());
    }

    private void clearNumSelect() {
        if (mNumListMap != null) {
            mNumListMap.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(ILiveGift data) {
        // Example: with A selected, tapping B clears A, toggles B on, stores B and shows SEND.
        // Tapping B again toggles it off and shows UNSEND, while mCurrentGift still points to B.
        selectRevert(data.getId());
        data.setSelect(!data.isSelect());
        if (data.isSelect()) {
            mCurrentGift = data;
        }
        EventBus.getDefault().post(new LiveGiftNotifyEvent());
        mGiftNum = 1;
        mView.setSendStatus(data.isSelect() ? LiveSendType.SEND : LiveSendType.UNSEND);
        mView.setNum(mGiftNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumSelectEvent(LiveGiftNumEvent event) {
        mGiftNum = event.getNum();
        mView.setNum(event.getNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent event) {
        mView.updateGold(event.getGold());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Until registration, no selection, count or gold event reaches the @Subscribe methods.
        EventBus.getDefault().register(this);
        isActive = true;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        isActive = false;
        clearNumSelect();
        selectRevert();
        mGiftNum = 1;
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }
}
