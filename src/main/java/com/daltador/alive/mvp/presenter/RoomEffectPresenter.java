/*
 * Queues live-room effects that arrive as EventBus events and hands them to the view one at a
 * time, at a steady pace. Subscriber methods on the main thread append each event's data to a
 * queue for its kind. For each kind, an engine started in subscribe() polls on its own thread and
 * emits a tick while the queue is non-empty, and the tick is handled back on the main thread. The
 * handler offers the head item to the view and removes it only when the view accepts it, so a busy
 * view gets the same item again on a later tick. subscribe() must run before any event arrives;
 * unsubscribe() stops the loops, the sound and event delivery.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.entities.event.BroadcastReceiveEvent;
import com.daltador.alive.entities.event.DanmuReceiveEvent;
import com.daltador.alive.entities.event.EffectAdditionalEvent;
import com.daltador.alive.entities.event.EffectReceiveEvent;
import com.daltador.alive.entities.event.GuideReceiveEvent;
import com.daltador.alive.entities.event.NobleBroadcastReceiveEvent;
import com.daltador.alive.entities.event.RoomRedEffectEvent;
import com.daltador.alive.entities.event.SwipePartyRoomEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.LiveEffectType;
import com.daltador.alive.help_live.LivePoorEffectType;
import com.daltador.alive.mvp.contract.RoomEffectContract;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomEffectPresenter implements RoomEffectContract.Presenter {
    private Handler mHandler;
    private boolean isActive;
    /**
     * isSoundComplete turns true once the sound sample has loaded successfully, after which
     * playSound plays the loaded sample directly instead of building a new pool.
     */
    private boolean isOffline,isSoundComplete;
    /**
     * Sample id returned by SoundPool.load, needed by both play and unload.
     */
    private int soundId;
    /**
     * Mode passed in by the caller: guide events are queued only when it is 1, and the guide
     * engine is not started at all when it is 2.
     */
    private int type;

    private RoomEffectContract.View mView;
    /**
     * Vectors are used because the engine threads call isEmpty while the main thread adds and
     * removes, and each Vector call locks on the vector. They are created in subscribe(), not
     * here, so they are null until then.
     */
    private Vector<ChatRoomData> mFrameData;
    private Vector<ChatRoomData.GiftBean.RewardListBean> mRewardData;
    private Vector<ChatRoomData> mLiangData;
    private Vector<ChatRoomData.GiftBean.RewardListBean> mLuckData;
    private Vector<ChatRoomData> mBroadcastList;
    private Vector<ChatRoomData> mInvestorData;
    private Vector<ChatRoomData> mNobleIntoData;
    private Vector<ChatRoomData> mGuideData;
    private Vector<ChatRoomData> mRoomMemberData;
    private Vector<ChatRoomData> mDanmuList;
    /**
     * These two are plain ArrayLists built in the constructor, and every access to them is wrapped
     * in a synchronized block on the list itself.
     */
    private final List<ChatRoomData> mNobelBroadcastList;
    private final List<ChatRoomData> mRedEnvelopsData;

    private CompositeDisposable mCompositeDisposable;
    private SoundPool soundPool;

    public RoomEffectPresenter(RoomEffectContract.View v, int type){
        this.mView = v;
        this.type = type;
        mNobelBroadcastList = new ArrayList<>();
        mRedEnvelopsData = new ArrayList<>();
        // The view gets its presenter reference here, before any lifecycle callback runs.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Must be set before the engines start, or each polling loop would exit at once and
        // complete.
        isActive = true;
        mCompositeDisposable = new CompositeDisposable();

        // Main-looper handler shared with the view for reward, frame and liang effects; it is
        // emptied on swipe and on destroy, which drops anything posted to it.
        mHandler = new Handler(Looper.getMainLooper());

        mFrameData = new Vector<>();
        mRewardData = new Vector<>();
        mLiangData = new Vector<>();
        mBroadcastList = new Vector<>();
        mInvestorData =  new Vector<>();
        mNobleIntoData = new Vector<>();
        mGuideData = new Vector<>();
        mLuckData = new Vector<>();
        mRoomMemberData = new Vector<>();
        mDanmuList =  new Vector<>();


        // Each engine call starts one polling thread. The guide engine is skipped when type is 2,
        // so seven or eight threads run.
        broadcastEngine();
        effectEngine();
        investorEngine();
        nobleIntoEngine();
        roomMemberEngine();
        guideEngine();
        danmuEngine();
        nobleBroadcastEngine();

        // Registered last, so no event can reach a subscriber method before its queue exists.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastReceive(BroadcastReceiveEvent event){
        // Type 28 broadcasts jump to the front of the queue and are shown next; several type 28
        // broadcasts in a row come out newest first.
        if (event.getData().getType() == 28){
            mBroadcastList.add(0,event.getData());
        }else{
            mBroadcastList.add(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideReceive(GuideReceiveEvent event){
        // With any type other than 1 the guide queue stays empty. For types other than 1 and 2 the
        // guide engine still runs, but it never finds work.
        if (type == 1){
            mGuideData.add(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(UiReceiveEvent event){
        // UI event type 5 releases the sound pool. isSoundComplete stays true, so later playSound
        // calls find soundPool null and play nothing.
        if (event.getType() == 5){
            isOffline = true;
            if (soundPool != null) {
                soundPool.autoPause();
                soundPool.unload(soundId);
                soundPool.release();
                soundPool = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEffectReceive(EffectReceiveEvent event){
        switch (event.getType()){
            case REWARD:
                mRewardData.add(event.getReward());
                break;
            case LUCK:
                mLuckData.add(event.getReward());
                break;
            case FRAMEANIM:
                // A one-by-one gift is queued once per unit. For example, number 3 gives three
                // identical entries, each played as its own frame animation, and a number of 0
                // queues nothing.
                if (event.getData().getGift().isIs_onebyone()){
                    for (int i = 0;i < event.getData().getGift().getNumber();i++){
                        mFrameData.add(event.getData());
                    }
                }else{
                    mFrameData.add(event.getData());
                }

                break;
            case LIANG:
                mLiangData.add(event.getData());
                break;
            case INVESTORINTO:
                mInvestorData.add(event.getData());
                break;
            case NOBLE_INTO:
                mNobleIntoData.add(event.getData());
                break;
            case ROOMMEMBERINTO:
                mRoomMemberData.add(event.getData());
                break;
        }
    }

    /**
     * Additional effects and red-view changes bypass the queues and go straight to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdditionalReceive(EffectAdditionalEvent event){
        mView.dealAdditional(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSwipe(SwipePartyRoomEvent event){
        // Queues are emptied before the view is told, so the view resets with nothing left queued
        // from the old room.
        onSwipeRoom();
        mView.onSwipeRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedViewChange(RoomRedEffectEvent event){
        mView.dealRoomRedView(event.isPk());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmuReceive(DanmuReceiveEvent event){
        mDanmuList.add(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNobleBroadcastReceive(NobleBroadcastReceiveEvent event){
        synchronized (mNobelBroadcastList) {
            mNobelBroadcastList.add(event.getData());
        }
    }

    /**
     * Clears every queue except mBroadcastList, so pending broadcasts still show after a swipe.
     * The engines keep running and simply find the queues empty.
     */
    public void onSwipeRoom(){
        mInvestorData.clear();
        mNobleIntoData.clear();
        mRewardData.clear();
        mLuckData.clear();
        mFrameData.clear();
        mRoomMemberData.clear();
        synchronized (mRedEnvelopsData) {
            mRedEnvelopsData.clear();
        }
        mGuideData.clear();
        mLiangData.clear();
        mDanmuList.clear();

        synchronized (mNobelBroadcastList) {
            mNobelBroadcastList.clear();
        }
        // A null token removes every callback and message on the shared handler, including those
        // the view posted through it.
        mHandler.removeCallbacksAndMessages(null);
    }


    private void broadcastEngine(){
        // The producer loop runs on a new thread, checks the queue every 300 ms and emits a tick
        // that carries no data. DROP discards ticks that downstream has not requested, so ticks
        // never pile up.
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LivePoorEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()){
                if (!mBroadcastList.isEmpty()){
                    emitter.onNext(LivePoorEffectType.BROADCAST);
                }

                try{
                    Thread.sleep(300);
                }catch (Exception e){
                    if (emitter.tryOnError(e)){
                        emitter.onError(e);
                    }
                }
            }
            // Reached when isActive turns false or the subscription is cancelled.
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    // The queue is checked again because a swipe may have emptied it between the
                    // tick and its handling. A rejected head item stays in place and is offered
                    // again on the next tick, about 300 ms later.
                    if (!mBroadcastList.isEmpty()){
                        if (mView.receiveBroadcast(mBroadcastList.get(0))){
                            mBroadcastList.remove(0);
                        }
                    }
                }, LogWriter::e));
    }


    /**
     * Same pattern with a 100 ms poll, but this list is guarded by its own lock on both threads.
     */
    private void nobleBroadcastEngine(){
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LivePoorEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()){
                synchronized (mNobelBroadcastList) {
                    if (!mNobelBroadcastList.isEmpty()) {
                        emitter.onNext(LivePoorEffectType.NOBLE_BROADCAST);
                    }
                }
                try{
                    Thread.sleep(100);
                }catch (Exception e){
                    if (emitter.tryOnError(e)){
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    // The lock is also held during the view call, so the producer thread waits on
                    // its next check until the view returns.
                    synchronized (mNobelBroadcastList) {
                        if (!mNobelBroadcastList.isEmpty()) {
                            if (mView.receiveNobleBroadcast(mNobelBroadcastList.get(0))) {
                                mNobelBroadcastList.remove(0);
                            }
                        }
                    }
                }, LogWriter::e));
    }

    /**
     * One thread serves four queues. Each 500 ms round emits up to four ticks, one per non-empty
     * queue, so each kind is offered at most one item per round.
     */
    private void effectEngine(){
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LiveEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()){

                if (!mFrameData.isEmpty()){
                    emitter.onNext(LiveEffectType.FRAMEANIM);
                }
                if (!mRewardData.isEmpty()){
                    emitter.onNext(LiveEffectType.REWARD);
                }
                if (!mLuckData.isEmpty()){
                    emitter.onNext(LiveEffectType.LUCK);
                }
                if (!mLiangData.isEmpty()){
                    emitter.onNext(LiveEffectType.LIANG);
                }
                try{
                    Thread.sleep(500);
                }catch (Exception e){
                    if (emitter.tryOnError(e)){
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    switch (type){
                        case REWARD:
                            if (!mRewardData.isEmpty()){
                                // Reward, frame and liang calls receive the shared main-thread
                                // handler, and whatever the view posts to it is dropped on swipe
                                // and destroy.
                                if (mView.receiveReward(mRewardData.get(0),mHandler)){
                                    mRewardData.remove(0);
                                }
                            }
                            break;
                        case FRAMEANIM:
                            if (!mFrameData.isEmpty()){
                                if (mView.receiveFrame(mFrameData.get(0),mHandler)){
                                    mFrameData.remove(0);
                                }
                            }
                            break;
                        case LIANG:
                            if (!mLiangData.isEmpty()){
                                if (mView.receiveLiang(mLiangData.get(0),mHandler)){
                                    mLiangData.remove(0);
                                }
                            }
                            break;
                        case LUCK:
                            if (!mLuckData.isEmpty()){
                                if (mView.receiveLuck(mLuckData.get(0))){
                                    // The extend flags are read only after the view accepts the
                                    // item. Sound needs both isSelfSound and isSound, vibration
                                    // needs both shock flags, and a null extend just removes the
                                    // item.
                                    ChatRoomData.GiftBean.ExtendBean extend = mLuckData.get(0).getExtend();
                                    if (extend != null) {
                                        if (extend.isSelfSound() && extend.isSound()) {
                                            playSound();
                                        }
                                        if (extend.isSelfShock() && extend.isShock()) {
                                            vibrator();
                                        }
                                    }
                                    mLuckData.remove(0);
                                }
                            }
                            break;
                    }
                }, LogWriter::e));
    }

    /**
     * Danmu queue, polled every 300 ms.
     */
    private void danmuEngine(){
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LivePoorEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()){
                if (!mDanmuList.isEmpty()){
                    emitter.onNext(LivePoorEffectType.DANMU);
                }
                try{
                    Thread.sleep(300);
                }catch (Exception e){
                    if (emitter.tryOnError(e)){
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (!mDanmuList.isEmpty()){
                        if (mView.receiveDanmu(mDanmuList.get(0))){
                            mDanmuList.remove(0);
                        }
                    }
                }, LogWriter::e));
    }

    /**
     * Investor entrance queue, polled every 500 ms.
     */
    private void investorEngine(){
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LiveEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()){
                if (!mInvestorData.isEmpty()){
                    emitter.onNext(LiveEffectType.INVESTORINTO);
                }
                try{
                    Thread.sleep(500);
                }catch (Exception e){
                    if (emitter.tryOnError(e)){
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (!mInvestorData.isEmpty()){
                        if (mView.receiveInvestorInto(mInvestorData.get(0))){
                            mInvestorData.remove(0);
                        }
                    }
                }, LogWriter::e));
    }

    /**
     * The tick value is not read by the subscriber, which always serves mNobleIntoData.
     */
    private void nobleIntoEngine(){
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LiveEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()){
                if (!mNobleIntoData.isEmpty()){
                    emitter.onNext(LiveEffectType.INVESTORINTO);
                }
                try{
                    Thread.sleep(500);
                }catch (Exception e){
                    if (emitter.tryOnError(e)){
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (!mNobleIntoData.isEmpty()){
                        if (mView.receiveNobleInto(mNobleIntoData.get(0))){
                            mNobleIntoData.remove(0);
                        }
                    }
                }, LogWriter::e));
    }

    /**
     * Room-member entrance queue, polled every 500 ms.
     */
    private void roomMemberEngine(){
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LiveEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()){
                if (!mRoomMemberData.isEmpty()) {
                    emitter.onNext(LiveEffectType.ROOMMEMBERINTO);
                }
                try{
                    Thread.sleep(500);
                }catch (Exception e){
                    if (emitter.tryOnError(e)){
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (!mRoomMemberData.isEmpty()){
                        if (mView.receiveRoomMemberInto(mRoomMemberData.get(0))){
                            mRoomMemberData.remove(0);
                        }
                    }
                }, LogWriter::e));
    }

    private void guideEngine(){
        if (type == 2){return;}
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LiveEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()){
                if (!mGuideData.isEmpty()){
                    emitter.onNext(LiveEffectType.GUIDE);
                }
                try{
                    Thread.sleep(500);
                }catch (Exception e){
                    if (emitter.tryOnError(e)){
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (!mGuideData.isEmpty()){
                        if (mView.receivePKGuide(mGuideData.get(0))){
                            mGuideData.remove(0);
                        }
                    }
                }, LogWriter::e));
    }

    /**
     * Vibrates for 300 ms through the application context, and does nothing when the service
     * lookup returns null.
     */
    private void vibrator(){
        Vibrator vibrator = (Vibrator) ContextHelper.getApplicationContext().getSystemService(
                Context.VIBRATOR_SERVICE);
        if (null != vibrator) {
            vibrator.vibrate(300);
        }
    }

    private void playSound(){
        // The first call builds a single-stream pool, loads the raw sound and plays it from the
        // load-complete listener when status is 0 (success); later calls play the loaded sample at
        // once.
        if (!isSoundComplete){
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attributebuild = new AudioAttributes.Builder();
            attributebuild.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attributebuild.build());
            soundPool = builder.build();
            soundId = soundPool.load(mView.getContext(), R.raw.haliluya, 1);
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                if (status == 0) {
                    isSoundComplete = true;
                    // Full left and right volume, priority 1, no loop, normal rate; the stream id
                    // is not used.
                    int result = soundPool.play(soundId, 1, 1, 1, 0, 1);
                }
            });
        }else if (soundPool != null){
            int result = soundPool.play(soundId,1,1,1,0,1);
            LogUtils.d("IMHelp","result:" + result);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistered first so no new events reach queues that are being shut down.
        EventBus.getDefault().unregister(this);
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(soundId);
            soundPool.release();
            soundPool = null;
        }
        // Setting this false ends each polling loop at its next check. Clearing the disposables
        // cancels the emitters and the main-thread subscribers, so no further tick reaches the
        // view.
        isActive = false;
        mCompositeDisposable.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getType() {
        // Returns the mode given to the constructor.
        return type;
    }
}
