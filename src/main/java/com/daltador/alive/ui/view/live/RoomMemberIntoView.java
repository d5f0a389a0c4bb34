/*
 * Announces a member entering the room with a banner that slides in from the screen edge, holds
 * for two seconds and slides out the far side. startAnim fills the text and avatar, keeps the
 * sender uid in the view tag and the mysterious flag in a field for the click listener, then
 * builds a new two-step AnimatorSet for each call. The slide direction is mirrored when
 * My.Device.isRtl() is true. Visibility is the busy flag: the first step's start sets VISIBLE and
 * the second step's end sets GONE.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 进入房间的动画
 */
public class RoomMemberIntoView extends FrameLayout {

    private TextView mTvText;
    private ImageView mIvAvatar;

    private int mWidth;

    private AnimatorSet animatorSet;
    /**
     * Created once in init and reused for every message's name highlight.
     */
    private ForegroundColorSpan spanIntoName;
    private boolean isMysterious;

    public RoomMemberIntoView(Context context) {
        this(context, null);
    }

    public RoomMemberIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomMemberIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_member_into, this);

        mTvText = findViewById(R.id.tv_text);
        mIvAvatar = findViewById(R.id.iv_avatar);
    }

    private void initEvents() {
        // 点击动画进入个人信息
        setOnClickListener(view -> {
            // The tag is the sender uid string from the last startAnim, and isMysterious is the
            // flag captured with it.
            EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(getTag()),isMysterious));
        });
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        spanIntoName = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange35));
        // Starts hidden so the first startAnim is accepted.
        setVisibility(GONE);
    }

    public boolean startAnim(ChatRoomData data) {
        // Returns false while the banner is visible.
        if (getVisibility() != View.VISIBLE) {
            setTag(String.valueOf(data.getSend().getUid()));
            isMysterious = false;
            // Reset to false first, so a sender without a setting does not inherit the previous
            // sender's flag.
            if (data.getSend().getSetting() != null) {
                isMysterious = data.getSend().getSetting().isIs_mysterious();
            }
            String name = data.getSend().getNickname();
            String tip = String.format(ContextHelper.getString(R.string.member_has_entered_room),
                    name);
            SpannableStringBuilder builder = new SpannableStringBuilder(tip);
            // Colors the first name.length() characters, so the highlight covers the nickname only
            // when the formatted string starts with it; the nickname must not be null here.
            builder.setSpan(spanIntoName, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvText.setText(builder);

            //设置头像
            Glide.with(getContext()).asBitmap().load(data.getSend().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(mIvAvatar));

            // 第一部分出现
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(this, "translationX", (My.Device.isRtl() ? -mWidth : mWidth), My.Device.isRtl() ? -My.Device.dpToPx(20) : My.Device.dpToPx(20));
            anim1.setDuration(300);
            anim1.setInterpolator(new AccelerateDecelerateInterpolator());
            // VISIBLE is set when the entry slide starts; in left-to-right layout the banner moves
            // from mWidth to the dpToPx(20) offset in 300 ms, and when isRtl() is true both signs
            // flip.
            anim1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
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
            // 第二部分倒退出庭

            ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, "translationX", (My.Device.isRtl() ? -My.Device.dpToPx(20) : My.Device.dpToPx(20)), (My.Device.isRtl() ? mWidth : -mWidth));
            anim2.setDuration(300);
            // In the sequential set this delay is a 2000 ms hold after the entry ends; the exit
            // then runs from the 20 offset to the opposite edge, -mWidth, or mWidth when isRtl()
            // is true.
            anim2.setStartDelay(2000);
            anim2.setInterpolator(new AccelerateInterpolator());
            anim2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Frees the view for the next startAnim.
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            // A new set is made on every call, so reset only ends the most recent one.
            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(anim1, anim2);
            animatorSet.start();

            return true;
        } else
            return false;
    }


    public void reset() {
        if (animatorSet != null) {
            // end() jumps the set to its final state; GONE is also set directly in case the set
            // never started.
            animatorSet.end();
        }
        setVisibility(GONE);
    }


}
