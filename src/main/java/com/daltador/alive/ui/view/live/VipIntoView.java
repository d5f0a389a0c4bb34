/*
 * Plays a banner announcing that a user entered the room. startAnim fills in the sender's
 * nickname, level, avatar, optional avatar frame and a role-based background, then slides the view
 * in from one screen edge, holds it and slides it out past the other. Visibility doubles as the
 * busy flag: the view is VISIBLE only while the banner animates, and startAnim refuses to begin
 * while it is. Tapping the banner posts a ShowUserInfoEvent with the sender uid kept in the tag
 * and the mysterious flag.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class VipIntoView extends FrameLayout {

    private TextView mTvText;
    private TextView mTvNickname;
    private LiveLevelLayout mViewLevel;
    private ImageView mIvBg, mIvAvatar;
    private AnimatorSet animatorSet;
    /**
     * Display width in pixels, read once at construction and used as the off-screen distance for
     * both slides.
     */
    private int mWidth;
    /**
     * Set again for each banner so that the click event describes the user currently shown.
     */
    private boolean isMysterious;
    private ImageView ivAvatarFrame;
    private int type;

    public VipIntoView(Context context) {
        this(context, null);
    }

    public VipIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_into, this);
        mTvText = findViewById(R.id.tvText);
        mTvNickname = findViewById(R.id.tvNickname);
        ivAvatarFrame = findViewById(R.id.ivAvatarFrame);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mViewLevel = findViewById(R.id.viewLevel);
        mIvBg = findViewById(R.id.ivBg);
    }

    private void initEvents() {
        // The tag holds the sender uid as a string set by startAnim, and before any banner
        // String.valueOf turns the null tag into "null".
        setOnClickListener(view -> EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()),isMysterious)));
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        setVisibility(GONE);
    }

    /**
     * Returns false and changes nothing while a banner is showing or when there is no sender, and
     * returns true once the animation has started.
     */
    public boolean startAnim(ChatRoomData chatRoomData) {
        if (getVisibility() == VISIBLE || chatRoomData == null || chatRoomData.getSend() == null) {
            return false;
        }
        setTag(String.valueOf(chatRoomData.getSend().getUid()));

        String name = chatRoomData.getSend().getNickname();
        mTvNickname.setText(String.format(ContextHelper.getString(R.string.welcome_format), name));
        isMysterious = false;
        // getSetting() must be non-null here, and the flag is reset above so a previous sender's
        // value does not carry over.
        if (chatRoomData.getSend().getSetting().isIs_mysterious()) {
            isMysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
        }

        if (chatRoomData.getSend() != null && chatRoomData.getSend().getFrame() != null) {
            ivAvatarFrame.setVisibility(VISIBLE);
            // A webp frame gets CenterCrop for both still and animated webp drawables, and
            // otherwise the plain image URL is loaded as is.
            if (!TextUtils.isEmpty(chatRoomData.getSend().getFrame().getWebp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivAvatarFrame.getContext()).load(chatRoomData.getSend().getFrame().getWebp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(ivAvatarFrame);
            } else {
                Glide.with(ivAvatarFrame.getContext())
                        .load(chatRoomData.getSend().getFrame().getImage())
                        .into(ivAvatarFrame);
            }
        } else {
            ivAvatarFrame.setVisibility(GONE);
        }
        String text = ContextHelper.getString(R.string.live_user_enter);
        mTvText.setText(text);
        mViewLevel.init(chatRoomData.getSend().getGrade());
        // Only role ids 3, 4 and 5 set a background, so any other id keeps the one from the
        // previous banner or the layout's own.
        switch (chatRoomData.getSend().getRole_id()) {
            case 3:
                mIvBg.setBackgroundResource(R.drawable.ic_vip_into_bg3);
                break;
            case 4:
                mIvBg.setBackgroundResource(R.drawable.ic_vip_into_bg4);
                break;
            case 5:
                mIvBg.setBackgroundResource(R.drawable.ic_vip_into_bg5);
                break;
        }

        Glide.with(getContext())
                .load(chatRoomData.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new DrawableImageViewTarget(mIvAvatar));

        // Enters from one full screen width away, from the right in left-to-right layouts and from
        // the left in RTL, and stops at 0 after 300 ms. Visibility is switched on in
        // onAnimationStart, so the view stays hidden until the slide actually begins.
        ObjectAnimator enterAnim = ObjectAnimator.ofFloat(this, "translationX", My.Device.isRtl() ? -mWidth : mWidth, My.Device.isRtl() ? -My.Device.dpToPx(0) : My.Device.dpToPx(0));
        enterAnim.setDuration(300);
        enterAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnim.addListener(new Animator.AnimatorListener() {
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
        // After a 2000 ms pause the view jumps to a 20 dp offset and accelerates one screen width
        // off the opposite edge. On a 1080 px wide left-to-right screen, translationX runs from 20
        // dp to -1080. Hiding the view at the end lets startAnim accept the next banner.
        float start = My.Device.isRtl() ? -My.Device.dpToPx(20) : My.Device.dpToPx(20);
        float end = My.Device.isRtl() ? mWidth : -mWidth;
        ObjectAnimator leaveAnim = ObjectAnimator.ofFloat(this, "translationX", start, end);
        leaveAnim.setDuration(300);
        leaveAnim.setStartDelay(2000);
        leaveAnim.setInterpolator(new AccelerateInterpolator());
        leaveAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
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
        // Sequential play makes the 2000 ms delay count from the end of the entry slide, so a
        // banner lasts about 2.6 seconds in all.
        animatorSet.playSequentially(enterAnim, leaveAnim);
        animatorSet.start();
        return true;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void reset() {
        // end() finishes any running banner at once, and GONE is set below as well so the view
        // ends up hidden whatever state the set was in.
        if (animatorSet != null) {
            animatorSet.end();
        }
        setVisibility(GONE);
    }
}
