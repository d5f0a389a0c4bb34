/*
 * Shows a lucky-bag icon with a countdown and a badge that counts pending bags. The bags sit in
 * one sorted list whose head drives the icon (type 2 gets the receive-all image) and the
 * countdown. setLuckyBagInfo replaces the list, addLuckyBagInfo and removeLuckyBagInfo edit it,
 * and each refreshes the badge and icon. A one-second RxJava interval, observed on the main
 * thread, recomputes the head's remaining seconds from the local time the bag was received and
 * passes each tick to registered TimerListeners. Emptying the list, detaching from the window or
 * calling reset stops the timer and hides the view; becoming visible on screen plays a shake
 * animation.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.databinding.LayoutLiveLuckyBagBinding;
import com.daltador.alive.utils.TimeFormatUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LuckyBagTimerFrameLayout extends FrameLayout {
    /**
     * Subscription of the running interval; stopTimer disposes it and sets it to null.
     */
    private Disposable disposable;
    private List<TimerListener> listeners;
    /**
     * Pending bags in the order set by the comparator below; index 0 is what the timer and icon
     * show.
     */
    private List<LuckyBagInfo> luckyBagInfos;

    private Context context;
    private LayoutLiveLuckyBagBinding bindingView;

    public LuckyBagTimerFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public LuckyBagTimerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyBagTimerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        luckyBagInfos = new ArrayList<>();
        listeners = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        bindingView = LayoutLiveLuckyBagBinding.inflate(layoutInflater, this, true);

    }

    /**
     * 设置LuckyBag信息
     *
     * @param data LuckyBag列表
     */
    public void setLuckyBagInfo(List<LuckyBagInfo> data) {
        // Null or empty input clears the list, stops the timer and hides the view.
        if (data == null || data.isEmpty()) {
            this.luckyBagInfos = new ArrayList<>();
            stopTimer();
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Keeps the caller's list itself, so the sort below reorders it and later add, remove and
        // clean calls change it too.
        this.luckyBagInfos = data;
        // Bags with equal countdowns put the higher type first, for example type 2 ahead of type
        // 1; otherwise the earlier start time comes first.
        Collections.sort(data, (o1, o2) -> {
            if (Objects.equals(o1.getCountdown(), o2.getCountdown())) {
                return o2.getType() - o1.getType();
            } else {
                return (int) (o1.getStartTimeTicks() - o2.getStartTimeTicks());
            }
        });
        changeRedPointStatus();
        // Every bag gets the same receipt time, which is the base for its countdown.
        long currentLocalTime = System.currentTimeMillis();
        for (LuckyBagInfo luckyBagInfo : data) {
            luckyBagInfo.setLocalTimeOffset(currentLocalTime);
        }
        if (luckyBagInfos.size() > 0) {
            if (luckyBagInfos.get(0).getType() == 2) {
                bindingView.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive_all);
            } else {
                bindingView.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive);
            }
        }
        // Restarts the interval so that the first tick redraws the new head at once.
        startTimer();
    }

    /**
     * 添加一个LuckyBag信息
     *
     * @param luckyBagInfo luckyBagInfo
     */
    public void addLuckyBagInfo(LuckyBagInfo luckyBagInfo) {
        // Stamped before insertion, so this bag's countdown runs from now.
        luckyBagInfo.setLocalTimeOffset(System.currentTimeMillis());
        luckyBagInfos.add(luckyBagInfo);
        // When hidden, visibility and the timer restart; in every case order, icon and badge
        // change.
        if (!isShown()) {
            setVisibility(View.VISIBLE);
            startTimer();
        }
        Collections.sort(luckyBagInfos, (o1, o2) -> {
            if (Objects.equals(o1.getCountdown(), o2.getCountdown())) {
                return o2.getType() - o1.getType();
            } else {
                return (int) (o1.getStartTimeTicks() - o2.getStartTimeTicks());
            }
        });
        if (luckyBagInfos.size() > 0) {
            if (luckyBagInfos.get(0).getType() == 2) {
                bindingView.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive_all);
            } else {
                bindingView.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive);
            }
        }
        changeRedPointStatus();
    }

    private void changeRedPointStatus() {
        // The badge appears only with two or more bags and shows their count; INVISIBLE keeps its
        // space in the layout.
        if (luckyBagInfos.size() > 1) {
            bindingView.tvRedPoint.setVisibility(VISIBLE);
            bindingView.tvRedPoint.setText(String.valueOf(luckyBagInfos.size()));
        } else {
            bindingView.tvRedPoint.setVisibility(INVISIBLE);
        }
    }

    /**
     * 移除一个LuckyBag信息
     *
     * @param luckyBagId luckyBagInfo id
     */
    public void removeLuckyBagInfo(int luckyBagId) {
        // Removes only the first bag with that id; an unknown id leaves the list unchanged, but
        // the badge and icon are still refreshed.
        for (Iterator<LuckyBagInfo> iterator = luckyBagInfos.iterator(); iterator.hasNext(); ) {
            LuckyBagInfo luckyBagInfo = iterator.next();
            if (luckyBagInfo.getLuckyBagId() == luckyBagId) {
                iterator.remove();
                break;
            }
        }
        changeRedPointStatus();
        // With the last bag gone, the timer stops and the view hides.
        if (luckyBagInfos.isEmpty()) {
            reset();
        } else {
            if (luckyBagInfos.get(0).getType() == 2) {
                bindingView.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive_all);
            } else {
                bindingView.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive);
            }
        }
    }

    /**
     * 清理LuckyBag列表
     */
    public void cleanLuckyBagInfo() {
        // Empties the stored list in place before the timer stops and the view hides.
        luckyBagInfos.clear();
        changeRedPointStatus();
        reset();
    }

    public void startTimer() {
        // Cancels any earlier interval so only one subscription ticks.
        stopTimer();
        // Ticks at once and then every second, emitted on an io thread and delivered on the main
        // thread, where the views are changed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so stopTimer can cancel this subscription.
                        disposable = d;
                        if (!listeners.isEmpty()) {
                            for (TimerListener mListener : listeners) {
                                mListener.onStart();
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        long currentTime = System.currentTimeMillis();
                        boolean isShow = false;
                        if (!luckyBagInfos.isEmpty()){
                            LuckyBagInfo luckyBagInfo = luckyBagInfos.get(0);
                            // Whole seconds since the head bag was received: 30.5 s ago gives 30,
                            // so with a countdown of 120 the timer shows 90 seconds.
                            long time = (currentTime - luckyBagInfo.getLocalTimeOffset()) / 1000;
                            // Once the elapsed time reaches the countdown, the timer text is
                            // hidden, but the interval keeps ticking.
                            if (luckyBagInfo.getCountdown() > time){
                                isShow = true;
                                bindingView.tvTimer.setText(TimeFormatUtils.formatSeconds((int) (luckyBagInfo.getCountdown() - time)));
                            }
                        }
                        // INVISIBLE rather than GONE keeps the icon layout steady.
                        bindingView.tvTimer.setVisibility(isShow ? VISIBLE : INVISIBLE);
                        if (!listeners.isEmpty()) {
                            for (TimerListener listener : listeners) {
                                // The first argument is always 0; aLong is the tick count starting
                                // from 0.
                                listener.onTick(0, aLong);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d("LuckyBagList_debug", "onError e = " + e.getMessage());
                        if (!listeners.isEmpty()) {
                            for (TimerListener listener : listeners) {
                                listener.onError(e);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d("LuckyBagList_debug", "onComplete ");
                        if (!listeners.isEmpty()) {
                            for (TimerListener listener : listeners) {
                                listener.onFinish();
                            }
                        }
                    }
                });
    }

    /**
     * Listeners only accumulate, so one added twice is called twice per event.
     */
    public void addTimerListener(TimerListener mListener) {
        listeners.add(mListener);
    }

    public void stopTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void reset() {
        stopTimer();
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the interval when the view leaves the window, so ticks no longer update the
        // detached views.
        reset();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks ancestors, so the shake plays only when the view is really on
        // screen; any other change stops it.
        if (visibility == VISIBLE && isShown()) {
            //显示时播放左右抖动动画
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_left_right);
            startAnimation(animation);
        } else {
            //隐藏
            clearAnimation();
        }
    }

    /**
     * Showing needs at least one bag, and the timer is not restarted here.
     */
    public void showLuckyBag() {
        if (!luckyBagInfos.isEmpty()) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hideLuckyBag() {
        // Only hides the view; the timer keeps running.
        setVisibility(View.GONE);
    }

    /**
     * Callbacks of the interval: onStart once per subscription, onTick each second, and onError or
     * onFinish when it ends.
     */
    public interface TimerListener {

        void onStart();

        void onTick(long millisUntilFinished, long aLong);

        void onError(Throwable throwable);

        void onFinish();
    }
}
