/*
 * Shows a "+N" reward label from its inflated layout. The label slides down 40dp over 500 ms and
 * then hides. One animator is created on the first bindData and reused afterwards. Its listener
 * makes the view visible at start and sets it to GONE at the end.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.StringUtils;

public class GiftSendRewardAnimView extends LinearLayout {
    private ObjectAnimator mAnim;
    private TextView mTvNum;

    public GiftSendRewardAnimView(Context context) {
        this(context, null);
    }

    public GiftSendRewardAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSendRewardAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_send_reward_anim, this);
        mTvNum = findViewById(R.id.tvValue);
    }


    /**
     * end() moves the slide to its final 40dp offset and fires onAnimationEnd, so the view ends
     * GONE.
     */
    public void release() {
        if(mAnim != null) {
            mAnim.end();
        }

    }

    /**
     * Text is formatted by StringUtils with a leading "+". end() before start() finishes any slide
     * still running, which hides the view; onAnimationStart then shows it again and the slide
     * restarts from 0.
     */
    public void bindData(long rewardCount) {
        if(mAnim == null) {
            mAnim = ObjectAnimator.ofFloat(this, "translationY", 0f, My.Device.dpToPx(40));
            mAnim.setDuration(500);
            mAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        mTvNum.setText("+" + StringUtils.formatNumberSplitDotUnLimit(rewardCount));

        mAnim.end();
        mAnim.start();
    }
}
