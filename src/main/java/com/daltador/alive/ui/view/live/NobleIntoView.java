/*
 * An entrance banner for a sender who has a noble id. startAnim rejects busy views and senders
 * with no noble or a zero noble id. It fills the greeting, an entry text chosen by the type from
 * setType, the grade, a background chosen by the noble's into_id, the avatar frame, the avatar and
 * the noble icon. It then plays two translations in sequence: slide in over 300 ms, hold for 2 s,
 * slide out to the opposite edge over 300 ms. Visibility marks the banner busy from the start of
 * the first slide to the end of the second, and right-to-left layout mirrors both directions.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class NobleIntoView extends FrameLayout {

    private TextView mTvText;
    private TextView mTvNickname;

    private ImageView mIvAvatar;
    private ImageView mIvAvatarFrame;
    private LiveLevelLayout mViewLevel;

    private ImageView mIvBg;
    private ImageView mIvImage;

    /**
     * Display width in pixels, used as the off-screen start and end positions.
     */
    private int mWidth;
    /**
     * Kept so reset can end a running sequence.
     */
    private AnimatorSet animatorSet;

    private boolean isMysterious;
    /**
     * Set through setType before startAnim; it picks the entry text.
     */
    private int type;

    public NobleIntoView(Context context) {
        this(context, null);
    }

    public NobleIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NobleIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_noble_into, this);

        mTvText = findViewById(R.id.tvText);
        mTvNickname = findViewById(R.id.tvNickname);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mViewLevel = findViewById(R.id.viewLevel);

        mIvBg = findViewById(R.id.ivBg);
        mIvImage = findViewById(R.id.ivImage);
        mIvAvatarFrame = findViewById(R.id.ivAvatarFrame);
    }

    private void initEvents() {
        // Posts the sender uid stored in the tag, plus the mysterious flag from the last message.
        setOnClickListener(v -> EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious)));
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        // Starts hidden so the first startAnim passes the busy check.
        setVisibility(GONE);
    }

    public boolean startAnim(ChatRoomData chatRoomData) {
        // Any failed guard returns false before anything is bound or animated.
        if (getVisibility() == VISIBLE || null == chatRoomData || null == chatRoomData.getSend() || null == chatRoomData.getSend().getNoble() || chatRoomData.getSend().getNoble().getId() == 0) {
            return false;
        }

        setTag(String.valueOf(chatRoomData.getSend().getUid()));
        mTvNickname.setText(String.format(ContextHelper.getString(R.string.welcome_format), chatRoomData.getSend().getNickname()));

        isMysterious = false;
        // The flag ends up true only when the sender's setting says so; otherwise it keeps the
        // false set just above.
        if (chatRoomData.getSend().getSetting().isIs_mysterious()) {
            isMysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
        }

        String text = "";
        // Types 1 and 2 share one string and type 3 has its own; any other value, including the
        // default 0, shows empty text.
        switch (type) {
            case 1:
            case 2:
                text = ContextHelper.getString(R.string.live_user_enter);
                break;
            case 3:
                text = ContextHelper.getString(R.string.entered_room);
                break;
        }
        mTvText.setText(text);

        mViewLevel.init(chatRoomData.getSend().getGrade());
        //贵族像框
        switch (chatRoomData.getSend().getNoble().getInto_id()) {
            case 1:
                mIvBg.setBackgroundResource(R.drawable.ic_noble_into_bg1);
                break;
            case 2:
                mIvBg.setBackgroundResource(R.drawable.ic_noble_into_bg2);
                break;
            case 3:
                mIvBg.setBackgroundResource(R.drawable.ic_noble_into_bg3);
                break;
        }

        //头像框
        if (null != chatRoomData.getSend().getUser_frame() && null != chatRoomData.getSend().getUser_frame().getFrame()) {
            mIvAvatarFrame.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(chatRoomData.getSend().getUser_frame().getFrame().getWebp())){
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(mIvAvatarFrame.getContext()).load(chatRoomData.getSend().getUser_frame().getFrame().getWebp()).optionalTransform(centerCrop).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(mIvAvatarFrame);
            }else {
                Glide.with(mIvAvatarFrame.getContext()).load(chatRoomData.getSend().getUser_frame().getFrame().getImage()).into(mIvAvatarFrame);
            }
        } else {
            mIvAvatarFrame.setVisibility(GONE);
        }

        // The same drawable is shown while loading and when loading fails.
        Glide.with(getContext()).load(chatRoomData.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new DrawableImageViewTarget(mIvAvatar));
        Glide.with(getContext()).load(chatRoomData.getSend().getNoble().getIco()).into(mIvImage);


        // Entry goes from one screen width off the edge to 0: from the right in left-to-right
        // layout, from the left in right-to-left layout.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(this, "translationX", My.Device.isRtl() ? -mWidth : mWidth, My.Device.isRtl() ? -My.Device.dpToPx(0) : My.Device.dpToPx(0));
        anim1.setDuration(300);
        anim1.setInterpolator(new AccelerateDecelerateInterpolator());
        anim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Becoming visible here is what makes later startAnim calls return false.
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

        // The exit starts 20dp toward the entry side rather than at 0, and ends one screen width
        // beyond the opposite edge.
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, "translationX", My.Device.isRtl() ? -My.Device.dpToPx(20) : My.Device.dpToPx(20), My.Device.isRtl() ? mWidth : -mWidth);
        anim2.setDuration(300);
        // In a sequential set this delay runs after the entry ends, so the banner holds for 2 s;
        // the whole run takes 300 + 2000 + 300 = 2600 ms.
        anim2.setStartDelay(2000);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Frees the banner for the next entrant.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(anim1, anim2);
        animatorSet.start();
        return true;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void reset() {
        if (null != animatorSet) {
            // Ending the set finishes its animations, so the exit's end listener also hides the
            // view; the explicit GONE below covers the case of no prior run.
            animatorSet.end();
        }
        setVisibility(View.GONE);
    }
}
