/*
 * Slides a fan-club entry banner across the screen and back off. startAnim fills in the sender's
 * nickname, avatar frame, entry text and fan level from the ChatRoomData sender. It then plays two
 * animations in order: a 300ms slide in from the screen edge, and after a 2000ms pause a 300ms
 * slide off the opposite side, which ends with the view GONE. Visibility acts as a busy flag,
 * because startAnim refuses while the banner is VISIBLE. A tap posts a ShowUserInfoEvent with the
 * uid stored in the tag, and reset ends the animation early.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Fan club
 */
public class FansIntoView extends FrameLayout {

    /**
     * Screen width in pixels, read once in init and used as the off-screen translation distance.
     */
    private int mWidth;
    private ImageView mIvAvatar;
    private TextView mTvText;
    private TextView mTvNickname;
    private LiveFansCardLayout mViewLevel;
    private AnimatorSet animatorSet;
    private AvatarFrameView avatarFrameView;
    /**
     * Set by each startAnim and sent with the tap event.
     */
    private boolean isMysterious;
    private ImageView mIvBg;


    public FansIntoView(Context context) {
        this(context, null);
    }

    public FansIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FansIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_fans_into, this);
        mTvText = findViewById(R.id.tvText);
        mTvNickname = findViewById(R.id.tvNickname);
        avatarFrameView = findViewById(R.id.avatarFrameView);
        mViewLevel = findViewById(R.id.viewLevel);
        mIvBg = findViewById(R.id.ivBg);
    }

    private void initEvents() {
        setOnClickListener(view -> {
            // The tag holds the sender uid as a string from startAnim. Before any banner it reads
            // "null".
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious));
        });
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        // Starts GONE so the first startAnim passes its visibility check.
        setVisibility(GONE);
    }

    public boolean startAnim(ChatRoomData chatRoomData) {
        // Returns false instead of interrupting a banner that is already showing, so the caller
        // must retry or queue.
        if (getVisibility() == VISIBLE || chatRoomData == null || chatRoomData.getSend() == null)
            return false;

        setTag(String.valueOf(chatRoomData.getSend().getUid()));
        mTvNickname.setText(chatRoomData.getSend().getNickname());
        // Reset on every call so a previous sender's flag does not carry over. getSetting and
        // getFrame must be non-null.
        isMysterious = false;
        if (chatRoomData.getSend().getSetting().isIs_mysterious())
            isMysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
        avatarFrameView.bindData(chatRoomData.getSend().getAvatar(), chatRoomData.getSend().getFrame().getWebp(), chatRoomData.getSend().getFrame().getImage(), isMysterious);

        String roomEntry = ContextHelper.getString(R.string.live_user_enter);
        mTvText.setText(roomEntry);

        mViewLevel.init(chatRoomData.getSend().getFan_level(), chatRoomData.getSend().getFan_level_type(), chatRoomData.getSend().getFan_lamp_name());
        if (chatRoomData.getSend().getFan_level_type() <= 2) {
            mIvBg.setBackgroundResource(R.drawable.fans_club_enter_bg2);
        } else {
            mIvBg.setBackgroundResource(R.drawable.fans_club_enter_bg2);
        }

        // 动画设置
        ObjectAnimator in = ObjectAnimator.ofFloat(FansIntoView.this, "translationX",
                My.Device.isRtl() ? -mWidth : mWidth, My.Device.isRtl() ? -My.Device.dpToPx(0) : My.Device.dpToPx(0));
        in.setDuration(300);
        in.setInterpolator(new AccelerateDecelerateInterpolator());
        in.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view becomes visible as the slide-in starts, which blocks further startAnim
                // calls until the slide-out ends.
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


        // The slide-out starts 20dp from the resting position that the slide-in ended at. In LTR
        // it leaves to the left, for example from 20dp to -1080px on a 1080px screen. RTL mirrors
        // both signs.
        float startX = My.Device.isRtl() ? -My.Device.dpToPx(20) : My.Device.dpToPx(20);
        float endX = My.Device.isRtl() ? mWidth : -mWidth;
        ObjectAnimator out = ObjectAnimator.ofFloat(FansIntoView.this, "translationX", startX, endX);
        out.setDuration(300);
        // The 2000ms delay is how long the banner stays on screen.
        out.setStartDelay(2000);
        out.setInterpolator(new AccelerateInterpolator());
        out.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding at the end frees startAnim for the next banner.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet = new AnimatorSet();
        // Plays in then out, so the delay on out counts from the end of the slide-in.
        animatorSet.playSequentially(in, out);
        animatorSet.start();
        return true;
    }

    public void reset() {
        if (animatorSet != null)
            animatorSet.end();
        setVisibility(GONE);
    }

}
