/*
 * Shows the current user's place in a live-room request queue held in a LiveAttentionInfo, as a
 * small label with an icon that counts down on the UI thread. setData(LiveAttentionInfo) picks a
 * state from the list: applying, at the head, queued behind others, or absent. setStatus then
 * renders it, and the integer status field records which state is current. Up to three RxJava
 * interval timers drive the countdowns: a short ready delay, the user's own turn, and a wait for
 * the head entry's turn so the queue position can be recomputed. Timers that run to completion
 * hand on to setStatus or setData, and release disposes all three.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AttentionView extends FrameLayout {

    private TextView mTvApply;
    private ImageView mIvApply;


    /**
     * Queue snapshot. It is only assigned in setData(LiveAttentionInfo). Its list is trimmed in
     * place by removeTop and popData and replaced by setData(List).
     */
    private LiveAttentionInfo    mData;
    /**
     * Fetched from HPAccountManager just before mData is assigned, so wherever mData has been
     * checked non-null the account lookup has already happened.
     */
    private IHPAccount           mAccount;
    /**
     * Handles of the three countdown timers: own turn (status 2), ready delay (status 1) and the
     * wait for the head entry's turn (queued state). A handle that is null or disposed means that
     * timer is idle and may be started again.
     */
    private Disposable mAttentionDisposable;
    private Disposable mReadyDisposable;
    private Disposable       mWaitDisposable;
    /**
     * 0 is hidden with apply text, 1 is the ready countdown, 2 is the own-turn countdown, 3 is
     * applying, and 4 is queued behind others. Value 4 is set only inside setData and is not
     * passed to setStatus here.
     */
    private int status;

    public AttentionView(Context context) {
        this(context, null);
    }

    public AttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_view, this);
        mTvApply = findViewById(R.id.tvApply);
        mIvApply = findViewById(R.id.ivApply);

        // Stays hidden until data arrives; setData, or setStatus with a non-zero value, makes it
        // visible.
        setVisibility(GONE);
    }

    private void setTextValue(String value) {
        mTvApply.setText(value);
    }

    /**
     * Renders one state. Status 0 hides the view and any other value shows it; a value outside 0
     * to 3 only changes visibility. The timers for 1 and 2 start only when their handle is idle,
     * so a repeated call does not restart a running countdown.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        switch (status) {
            case 0:
                setTextValue(ContextHelper.getString(R.string.apply));
                break;
            case 1:
                if (mReadyDisposable == null || mReadyDisposable.isDisposed()) {
                    // Ticks 0 to 4 arrive one per second and show 5 down to 1. Tick 5, about six
                    // seconds after the call, moves on to status 2.
                    int readTime = 5;
                    setTextValue(String.format(ContextHelper.getString(R.string.ready_format), readTime));
                    // Results are observed on the main thread, so the callback may update the
                    // label and call setStatus directly.
                    mReadyDisposable = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(
                            AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        if (aLong >= readTime) {
                            // Stops further ticks, so the switch to status 2 happens once.
                            mReadyDisposable.dispose();
                            setStatus(2);
                        } else {
                            setTextValue(String.format(ContextHelper.getString(R.string.ready_format), readTime - aLong));
                        }
                    });
                }
                break;
            case 2:
                // Only the head entry's own countdown is shown; if someone else is at the head,
                // nothing further changes here.
                if (getSelfAttention() == null) return;
                if (mAttentionDisposable == null || mAttentionDisposable.isDisposed()) {
                    // The first label uses the full countdown, and each tick n then uses countdown
                    // minus n. With countdown 3 the labels derive from 3, 3, 2, 1, and tick 3 ends
                    // the turn.
                    setTextValue(String.format(ContextHelper.getString(R.string.live_on_format), DateTimeHelper.formatMin(getSelfAttention().getCountdown())));
                    mAttentionDisposable = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(
                            AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        // Re-read every tick, because setData(List) may replace the list while
                        // this timer runs.
                        if (getSelfAttention() == null) {
                            // The head entry is no longer the current user, so the state is
                            // rebuilt from the current list.
                            mAttentionDisposable.dispose();
                            setData(mData);
                            return;
                        }
                        if (aLong >= getSelfAttention().getCountdown()) {
                            mAttentionDisposable.dispose();
                            // Drops the user's finished entry from the local list before status 0
                            // hides the view.
                            removeTop();
                            setStatus(0);
                        } else {
                            setTextValue(String.format(ContextHelper.getString(R.string.live_on_format), DateTimeHelper.formatMin(getSelfAttention().getCountdown() - aLong)));
                        }
                    }, LogWriter::e);
                }
                break;
            case 3:
                setTextValue(ContextHelper.getString(R.string.applying));
                break;
        }
    }

    /**
     * Returns the head entry only when its uid, turned into a string, equals the current profile's
     * user ID. It returns null for no data, an empty list, or another user at the head.
     */
    private LiveAttentionInfo.ListBean getSelfAttention() {
        if (mData != null && !mData.getList().isEmpty()) {
            if (mAccount.getProfile().getUserID().equals(String.valueOf(mData.getList().get(0).getUid()))) {
                return mData.getList().get(0);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Removes the head entry; does nothing without data or on an empty list.
     */
    private void removeTop() {
        if (mData != null && !mData.getList().isEmpty()) {
            mData.getList().remove(0);
        }
    }

    /**
     * Disposes whichever of the three timers are running; setStatus or setData can start them
     * again later.
     */
    public void release() {
        if (mReadyDisposable != null && !mReadyDisposable.isDisposed()) {
            mReadyDisposable.dispose();
        }
        if (mAttentionDisposable != null && !mAttentionDisposable.isDisposed()) {
            mAttentionDisposable.dispose();
        }
        if (mWaitDisposable != null && !mWaitDisposable.isDisposed()) {
            mWaitDisposable.dispose();
        }
    }

    /**
     * 我的队列位置
     */
    private int queueSelf() {
        // Returns the index of the first entry whose uid matches the current user, or -1 with no
        // data, an empty list or no match.
        if (mData == null || mData.getList().isEmpty()) {
            return -1;
        }
        for (int i = 0; i < mData.getList().size(); i++) {
            if (mAccount.getProfile().getUserID().equals(String.valueOf(mData.getList().get(i).getUid()))) {
                return i;
            }
        }
        return -1;
    }

    public int getStatus() {
        return status;
    }

    public LiveAttentionInfo getData() {
        return mData;
    }

    /**
     * Replaces the queue list, but re-renders only when no ready or own-turn countdown (status 1
     * or 2) is running; the own-turn timer reads the new list on its next tick. Ignored until
     * setData(LiveAttentionInfo) has supplied mData.
     */
    public void setData(List<LiveAttentionInfo.ListBean> data) {
        if (mData == null || data == null) return;
        mData.setList(data);
        if (status == 1 || status == 2) return;
        // The running wait timer belongs to the old list, so it is stopped before re-evaluating;
        // popData then starts a fresh one if the user is still queued.
        if (mWaitDisposable != null && !mWaitDisposable.isDisposed()) {
            mWaitDisposable.dispose();
        }
        setData(mData);
    }

    /**
     * Clears the pending application so the next setData(mData) evaluates the queue instead of
     * showing status 3. Nothing is redrawn here.
     */
    public void applySuccess() {
        if (mData != null) {
            mData.setApply(null);
        }
    }

    /**
     * Waits out the head entry's countdown, counted in seconds from this call, then removes that
     * entry and re-evaluates through setData(mData), which may call popData again for the next
     * head. Does nothing while a wait is already running. With a head countdown of 10, tick 10,
     * about 11 seconds later, pops it.
     */
    private void popData() {
        if (mData == null || mData.getList().isEmpty()) return;
        if (mWaitDisposable != null && !mWaitDisposable.isDisposed()) {
            return;
        }
        mWaitDisposable = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (mData == null || mData.getList().isEmpty()) {
                mWaitDisposable.dispose();
                mWaitDisposable = null;
                return;
            }
            if (aLong >= mData.getList().get(0).getCountdown()) {
                mWaitDisposable.dispose();
                // The wait handle was disposed first, so the setData call below can start a new
                // wait for the next head.
                mData.getList().remove(0);
                setData(mData);
            }
        }, LogWriter::e);
    }

    /**
     * Entry point for a full snapshot: loads the icon, then picks the state. A pending application
     * wins (status 3). Otherwise a user at index 0 gets the ready delay, a user at index i > 0
     * waits on the head, and a user not in the list gets status 0, which hides the view again.
     */
    public void setData(LiveAttentionInfo data) {
        if (data == null) return;
        setVisibility(VISIBLE);
        mAccount = HPAccountManager.getHPAccount();
        mData = data;
        Glide.with(getContext()).load(data.getIco()).into(mIvApply);
        if (data.getApply() == null) {
            for (int i = 0; i < data.getList().size(); i++) {
                LiveAttentionInfo.ListBean bean = data.getList().get(i);
                if (i == 0 && mAccount.getProfile().getUserID().equals(String.valueOf(bean.getUid()))) {
                    setStatus(1);
                    return;
                }
                if (mAccount.getProfile().getUserID().equals(String.valueOf(bean.getUid()))) {
                    status = 4;
                    // Index i is at least 1 here, so it equals the number of entries ahead; a user
                    // at index 2 gets 2.
                    setTextValue(String.format(ContextHelper.getString(R.string.queue_format), (i)));
                    popData();
                    return;
                }
            }
            setStatus(0);
        } else {
            setStatus(3);
        }
    }

}
