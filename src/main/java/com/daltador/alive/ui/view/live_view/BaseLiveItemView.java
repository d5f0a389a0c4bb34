/*
 * Base row binder for live list entries. It looks up the row's child views once and forwards row
 * clicks to the observer together with the bound model. It also drives two animations. A
 * frame-by-frame special effect is started, resumed or stopped from the model's play flags and
 * last play time. When that effect ends it clears those flags and posts a LiveItemSortEvent on the
 * default EventBus. Separately, a lucky-bag icon swings in an endless loop while bags are present.
 * The Handler and Runnable are created lazily and reused across binds, and the Runnable reads
 * mData, so it acts on whichever model was bound last.
 */
package com.daltador.alive.ui.view.live_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.LiveItemSortEvent;
import com.daltador.alive.common.help_classes.FrameAnimationUtils;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.constant.LiveItemEffectConstants;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseLiveItemView implements ISortView<LiveListModel> {
    View mViewRoot;
    /**
     * Last bound model. The effect's end callback and the resume logic read it, so it must be
     * assigned before updateSpecialEffect runs.
     */
    LiveListModel mData;
    ImageView mIvCover;
    /**
     * Current looping swing animation. It is replaced on each lucky-bag update and cancelled when
     * the list becomes empty.
     */
    AnimatorSet swingSet;
    TextView mTvNickname;
    TextView mTvOnline;
    FrameLayout mFrameLabel;
    ImageView mIvLabel;
    CardView mCardView;

    TextView mTvNR;
    View mViewWeeklyStar;

    ImageView mIvStand;
    ImageView ivLiveSpecialEffect;

    /**
     * Created on the first play and shared by every effect run of this row, so
     * removeCallbacksAndMessages(null) cancels any pending frame or end callback.
     */
    Handler handler;
    Runnable runnable;
    View mViewMic;

    ImageView mLuckyBag;

    View mLlAnchorInfo;

    TextView mTvAnchorInfo;

    public BaseLiveItemView(View view) {
        mViewRoot = view;
        mIvCover = view.findViewById(R.id.ivCover);
        mTvNickname = view.findViewById(R.id.tvName);
        mTvOnline = view.findViewById(R.id.tvOnline);
        mFrameLabel = view.findViewById(R.id.containerLabel);
        mIvLabel = view.findViewById(R.id.ivLabel);
        mCardView = view.findViewById(R.id.cardRoot);
        mIvStand = view.findViewById(R.id.ivStand);
        ivLiveSpecialEffect = view.findViewById(R.id.ivLiveSpecialEffect);
        //mic layer
        mViewMic = view.findViewById(R.id.llMic);
        mLuckyBag = view.findViewById(R.id.ivLuckyBag);

        mLlAnchorInfo = view.findViewById(R.id.llAnchorInfo);

        mTvAnchorInfo = view.findViewById(R.id.tvAnchorInfo);

        mTvNR = view.findViewById(R.id.tvNR);

        mViewWeeklyStar = view.findViewById(R.id.viewWeeklyStar);
    }

    @Override
    public void onBind(LiveListModel data, IClickObserver<LiveListModel> iClickObserver) {
        // The lambda captures this data argument rather than mData, so clicks report the model
        // given at onBind time.
        mViewRoot.setOnClickListener(v -> iClickObserver.onClick(v, data));
    }

    @Override
    public void bindData(LiveListModel data) {
        mData = data;
        updateSpecialEffect(data.getIsPlaySpecial(), data.getNeedStopSpecial());
    }


    @Override
    public void bindPayloads(LiveListModel data, Object payloads) {
        // Unlike the other row binders, the payload object is not examined here; every partial
        // update re-evaluates the effect.
        mData = data;
        updateSpecialEffect(data.getIsPlaySpecial(), data.getNeedStopSpecial());
    }

    private void updateSpecialEffect(boolean isPlay, boolean needStop) {
        // Layouts without the effect view skip effects entirely.
        if (ivLiveSpecialEffect == null) return;
        if (isPlay) {
            ivLiveSpecialEffect.setVisibility(View.VISIBLE);
            ivLiveSpecialEffect.setScaleType(ImageView.ScaleType.FIT_XY);
            if (handler == null) handler = new Handler();
            // The end callback is built once. It marks the model as not playing, resets its play
            // time to 0, hides the effect view and posts a sort event.
            if (runnable == null ) runnable = new Runnable() {
                @Override
                public void run() {
                    if (mData!= null) {
                        mData.setIsPlaySpecial(false);
                        mData.setLastPlayTime(0);
                    }
                    ivLiveSpecialEffect.setVisibility(View.GONE);
                    EventBus.getDefault().post(new LiveItemSortEvent());
                }
            };
            // A last play time of 0 means a fresh start; any other value resumes the run with the
            // time left.
            long lastPlayTime = mData.getLastPlayTime();
            if (lastPlayTime == 0) {
                if (handler != null && runnable != null) {
                    // Clears every pending callback on this handler, including frames of an
                    // earlier run, so two runs never interleave.
                    handler.removeCallbacksAndMessages(null);
                }
                // A fresh start uses 272 repeats, the same cap applied when resuming.
                FrameAnimationUtils.animFromFrameRepeat(LiveItemEffectConstants.getLiveEffectFrames(), ivLiveSpecialEffect,33, handler,null ,runnable, 272);
            } else {
                // remaining effect time (out of 180 s) converted into animation repeats
                int remain = (180000 - (int) (System.currentTimeMillis() - lastPlayTime)) / 660;
                // Example: 60,000 ms after the last play, (180000 - 60000) / 660 = 181 repeats. At
                // 180 s or more, remain is 0 or negative and the effect is cleared instead.
                if (remain<= 0) {
                    ivLiveSpecialEffect.setVisibility(View.GONE);
                    if (handler != null && runnable != null) {
                        ivLiveSpecialEffect.setImageDrawable(null);
                        handler.removeCallbacksAndMessages(null);
                    }
                    // Unlike the end callback, this branch resets the flags without posting a sort
                    // event.
                    mData.setLastPlayTime(0);
                    mData.setIsPlaySpecial(false);
                } else {
                    // Caps the resumed run at the fresh-start count, so a last play time later
                    // than now (negative elapsed time) cannot lengthen it.
                    remain = Math.min(remain, 272);
                    if (handler != null && runnable != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    FrameAnimationUtils.animFromFrameRepeat(LiveItemEffectConstants.getLiveEffectFrames(), ivLiveSpecialEffect,33, handler,null,runnable ,remain);

                }
            }
        } else if (needStop) {
            // needStop is checked only when isPlay is false. If both flags are false, nothing
            // changes.
            if (mData!= null) mData.setIsPlaySpecial(false);
            ivLiveSpecialEffect.setVisibility(View.GONE);
            if (handler != null && runnable != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Shows the bag icon when the list is non-empty, using the all-viewers image if any entry has
     * type 2. Each call rebuilds and restarts the swing loop.
     */
    public void updateLuckyBag(List<LiveListData.LuckyBagSampleInfo> luckyBagList) {
        if (mLuckyBag == null) return;

        // A null or empty list hides the icon and stops the loop. Listeners are removed first
        // because cancel fires onAnimationEnd, which would otherwise restart the set.
        if (luckyBagList == null || luckyBagList.size() <= 0) {
            if (swingSet != null) {
                swingSet.removeAllListeners();
                swingSet.cancel();
            }
            mLuckyBag.setVisibility(View.GONE);
            return;
        }
        mLuckyBag.setVisibility(View.VISIBLE);

        boolean isAllViewer = false;
        // The first entry of type 2 decides; with no such entry the default image is used.
        for (LiveListData.LuckyBagSampleInfo item : luckyBagList) {
            if (item.getType() == 2) {
                isAllViewer = true;
                break;
            }
        }
        if (isAllViewer) {
            Glide.with(mLuckyBag)
                    .load(R.drawable.ic_lucky_bag_receive_all)
                    .into(mLuckyBag);
        } else {
            Glide.with(mLuckyBag)
                    .load(R.drawable.ic_lucky_bag_receive)
                    .into(mLuckyBag);
        }

        //设置摆动动画
        ObjectAnimator swingout = ObjectAnimator.ofFloat(mLuckyBag, "rotation", 0f, -15f);
        swingout.setDuration(200);/**设置摆动的时间*/
        //设置摆动动画
        ObjectAnimator swingback = ObjectAnimator.ofFloat(mLuckyBag, "rotation", -15f, 15f);
        swingback.setDuration(400);/**设置摆动的时间*/

        // One full swing lasts 200 + 400 + 200 = 800 ms: from 0° to -15°, across to 15°, then back
        // to 0°.
        ObjectAnimator swingin = ObjectAnimator.ofFloat(mLuckyBag, "rotation", 15f, 0);
        swingin.setDuration(200);/**设置摆动的时间*/

        if (swingSet != null) {
            // Listener removal must come before cancel(), because cancel fires onAnimationEnd and
            // the old listener would start the set again.
            swingSet.removeAllListeners();
            swingSet.cancel();
        }
        // The previous set is stopped without restarting, and a new set takes the new children.
        swingSet = new AnimatorSet();
        swingSet.playSequentially(swingout, swingback, swingin);
        // Restarting on end makes the swing loop forever; each call uses its own set and
        // listener.
        swingSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reads the field when the animation ends. The listener is always removed before
                // the field is replaced, so it restarts only its own set.
                swingSet.start();
            }
        });
        swingSet.start();
    }
}
