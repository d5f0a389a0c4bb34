/*
 * Plays a game-reward broadcast banner in three chained stages: it slides in from the display's
 * right edge over 300 ms, then scrolls its inner content sideways by however much it overflows the
 * visible scroll area, then after a pause slides out to the left and hides. Each stage is created
 * in the end listener of the one before, so the chain continues only while those listeners stay
 * attached. startAnim returns false while the view is VISIBLE, and reset strips the listeners
 * before ending each animation so the chain stops. The play button posts a GameDelayOpenEvent,
 * with repeated taps filtered.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.game.GameDelayOpenEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveGameBroadcastItemView extends FrameLayout {

    protected LinearLayout mLLShowContent;
    private NoHorizontalScrollView mSvContent;
    private TextView mTvText;
    /**
     * Starts as the display width; overwritten with the scroll area's width once the slide-in
     * ends.
     */
    private int mWidth;
    private ImageView ivPlay;
    //游戏活动广播
    private TextView tv_gold;
    private ImageView ivGameIcon;
    private AvatarFrameView mAvatarFrameView;

    /**
     * The three stages, kept so reset can stop whichever one is running.
     */
    private ObjectAnimator containerAnim1;
    private ObjectAnimator itemAnim;
    private ObjectAnimator containerAnim2;

    public LiveGameBroadcastItemView(Context context) {
        this(context, null);
    }

    public LiveGameBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGameBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_game_broadcast_item, this);
        mSvContent = (NoHorizontalScrollView) findViewById(R.id.svContent);
        mLLShowContent = (LinearLayout) findViewById(R.id.llShowContent);
        mTvText = (TextView) findViewById(R.id.tv_text);
        ivPlay = (ImageView) findViewById(R.id.ivPlay);
        tv_gold = (TextView) findViewById(R.id.tv_gold);
        ivGameIcon = findViewById(R.id.ivGameIcon);
        mAvatarFrameView = (AvatarFrameView) findViewById(R.id.avatarFrameView);
        mAvatarFrameView.setAvatarScale(0.8f);
    }

    private void initEvents() {
        ivPlay.setOnClickListener(view -> {
            // When checkCd returns true for this button's id with 2000, the tap is dropped and
            // nothing is posted.
            if (CheckDoubleClickUtil.getInstance().checkCd(ivPlay.getId(), 2000)) {
                return;
            }
            EventBus.getDefault().post(new GameDelayOpenEvent(0));
        });
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        // Hidden until startAnim runs.
        setVisibility(View.GONE);
    }

    public boolean startAnim(LiveGameRewardModule.ListBean data) {
        if (getVisibility() != VISIBLE) {
            mAvatarFrameView.bindData(data.getAvatar(), data.getFrameWebp(), data.getFrameImage());

            // The message and gold amount are set only when a game icon URL is present and the win
            // score is above 0.
            if (data.getGameIconUrl() != null) {
                Glide.with(ivGameIcon).load(data.getGameIconUrl()).into(ivGameIcon);
                if(data.getWinScore() > 0) {
                    mTvText.setText(data.getNickName() + " " + ContextHelper.getString(R.string.live_gift_broadcast_win) + " ");
                    tv_gold.setText(StringUtils.formatNumberAddCorner(data.getWinScore().longValue()));
                }
            }


            // Placing the view a full display width to the right before it is shown keeps the
            // first frame off screen.
            int translationX = My.Device.getDisplayWidthPx();
            setTranslationX(translationX);

            //加载动画
            containerAnim1 = ObjectAnimator.ofFloat(this, "translationX", translationX, 0);
            containerAnim1.setDuration(300);
            containerAnim1.setInterpolator(new DecelerateInterpolator());
            containerAnim1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Read here rather than earlier because the view has been laid out by the time
                    // the slide-in finishes. llWidth is how far the content overflows the visible
                    // area, negated for right-to-left layouts.
                    mWidth = mSvContent.getWidth();
                    int llWidth = mLLShowContent.getWidth() - mWidth;
                    llWidth = My.Device.isRtl() ? -llWidth : llWidth;
                    // For content 900 px wide in a 600 px area the overflow is 300, so the content
                    // moves to -300 (or +300 in RTL) over 300 * 2 + 800 = 1400 ms after a 700 ms
                    // delay. Content that fits, say 500 in 600, gets a target of 0 and a 1000 ms
                    // run that holds it still.
                    itemAnim = ObjectAnimator.ofFloat(mLLShowContent, "translationX", 0, mLLShowContent.getWidth() - mWidth > 0 ? -llWidth : 0);
                    itemAnim.setDuration(Math.abs(llWidth * 2) + 800);
                    itemAnim.setStartDelay(700);
                    itemAnim.setInterpolator(new LinearInterpolator());

                    itemAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Slides out by the same display width it slid in from, after holding
                            // for 1200 ms.
                            containerAnim2 = ObjectAnimator.ofFloat(LiveGameBroadcastItemView.this, "translationX", 0, -translationX);
                            containerAnim2.setDuration(300);
                            containerAnim2.setStartDelay(1200);
                            containerAnim2.setInterpolator(new LinearInterpolator());
                            containerAnim2.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Moving the inner content back to 0 lets the next message
                                    // start unscrolled.
                                    setVisibility(View.GONE);
                                    mLLShowContent.setTranslationX(0);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            containerAnim2.start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    itemAnim.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            containerAnim1.start();
            // VISIBLE is set right after start, which makes any further startAnim return false
            // until the chain finishes.
            setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Listeners are removed before end() so ending a stage does not create or start the next one;
     * that is also why the view is hidden here directly.
     */
    public void reset() {
        if (itemAnim != null) {
            itemAnim.removeAllListeners();
            itemAnim.end();
        }
        if (containerAnim1 != null) {
            containerAnim1.removeAllListeners();
            containerAnim1.end();
        }
        if (containerAnim2 != null) {
            containerAnim2.removeAllListeners();
            containerAnim2.end();
        }
        setVisibility(GONE);
    }


}
