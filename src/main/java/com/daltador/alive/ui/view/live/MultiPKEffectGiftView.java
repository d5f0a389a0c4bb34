/*
 * Plays a one-at-a-time banner for a gift sent during a multi-party PK: it slides in from the
 * screen edge, pauses, slides out, then hides itself. The view starts GONE, turns VISIBLE when the
 * entry animation starts, and goes back to GONE when the exit animation ends. startAnim refuses
 * new data while the view is visible, so callers can tell from its return value whether the
 * message was shown. Tapping the banner posts a ShowUserInfoEvent for the sender whose uid was
 * stored as the view's tag.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.help_live.TextEllipsizeHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * PK送禮顯示
 */

public class MultiPKEffectGiftView extends ConstraintLayout {

    private TextView mTvText;
    private TextView mTvNickname;

    /**
     * Used both as the slide distance and for the text width limit; it is set once in init.
     */
    private int mWidth;

    private AnimatorSet animatorSet;

    /**
     * Copied from the sender's settings on every startAnim and read by the click listener.
     */
    private boolean isMysterious;

    public MultiPKEffectGiftView(Context context) {
        this(context, null);
    }

    public MultiPKEffectGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPKEffectGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_pk_effect_gift, this);
        mTvText = findViewById(R.id.tvText);
        mTvNickname = findViewById(R.id.tvNickname);

    }

    private void initEvents() {
        // The tag is read at tap time, so it names the sender of the banner currently shown.
        setOnClickListener(v -> EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious)));
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        setVisibility(GONE);
    }

    public boolean startAnim(ChatRoomData chatRoomData) {
        // Returning false leaves the current banner untouched; it is also returned for messages
        // missing a sender or a receiver.
        if (getVisibility() == VISIBLE || null == chatRoomData || null == chatRoomData.getSend() || null == chatRoomData.getReceive())
            return false;

        setTag(String.valueOf(chatRoomData.getSend().getUid()));
        // 設置內容
        mTvNickname.setText(chatRoomData.getReceive().getNickname());

        isMysterious = false;
        if (chatRoomData.getSend().getSetting().isIs_mysterious()) {
            isMysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
        }

        // The formatted line is passed to TextEllipsizeHelper together with the sender's nickname
        // and a width limit of half of mWidth minus My.Device.dpToPx(42). For example, mWidth 1080
        // and a value of 126 for that call give 477 px.
        mTvText.setText(TextEllipsizeHelper.ellipsizeText(mTvText, String.format(ContextHelper.getString(R.string.multi_pk_gift_format), chatRoomData.getSend().getNickname(), chatRoomData.getGift().getName(), chatRoomData.getGift().getNumber()), chatRoomData.getSend().getNickname(), (int) ((mWidth - My.Device.dpToPx(42)) / 2f)));
        // 平移進場動畫
        ObjectAnimator show = ObjectAnimator.ofFloat(this, "translationX", My.Device.isRtl() ? -mWidth : mWidth, My.Device.isRtl() ? -My.Device.dpToPx(0) : My.Device.dpToPx(0));
        // Entry starts a full mWidth off screen, on the left for RTL and on the right otherwise,
        // and lasts 300 ms.
        show.setDuration(300);
        show.setInterpolator(new AccelerateDecelerateInterpolator());
        show.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view becomes VISIBLE only when the entry animation actually starts, which is
                // also what makes startAnim reject further calls.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Exit moves a full mWidth toward the edge opposite the entry side.
        ObjectAnimator hide = ObjectAnimator.ofFloat(this, "translationX",
                My.Device.isRtl() ? -My.Device.dpToPx(20) : My.Device.dpToPx(20),
                My.Device.isRtl() ? mWidth : -mWidth);
        hide.setDuration(300);
        // With the sequential set, the banner takes 300 ms to enter, stays 2000 ms and leaves in
        // 300 ms, about 2.6 s in all.
        hide.setStartDelay(2000);
        hide.setInterpolator(new AccelerateInterpolator());
        hide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Going GONE here is what lets the next startAnim run.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });


        // 整合
        animatorSet = new AnimatorSet();
        // playSequentially starts hide only after show has ended.
        animatorSet.playSequentially(
                new Animator[]{
                        show,
                        hide
                }
        );

        animatorSet.start();
        return true;
    }

    /**
     * Ends any running set and forces GONE directly, which also covers a view that never animated,
     * so startAnim can accept data again.
     */
    public void reset() {
        if (null != animatorSet)
            animatorSet.end();
        setVisibility(GONE);
    }

}
