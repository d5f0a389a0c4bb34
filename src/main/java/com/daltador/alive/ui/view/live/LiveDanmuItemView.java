/*
 * Shows one chat message as a bubble that slides across the screen, starting at a translationX
 * equal to the display width and ending just past the left edge. startAnim fills the avatar,
 * nickname, badges, VIP tag and message text from a ChatRoomData. It then measures the wider of
 * the name row and the message, and runs a 12-second linear translationX animation whose start and
 * end listeners switch visibility, so a GONE view means the slot is free. While the animation
 * runs, an update listener keeps isPlaceholder true until the bubble's trailing edge is more than
 * placeholderDimen from the display's right edge, and the container reads that flag to hold back
 * the paired slot. Clicking the bubble posts the sender's uid, kept in the view tag, on the
 * EventBus.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间弹幕
 */
public class LiveDanmuItemView extends FrameLayout {

    /**
     * Gap in dp, turned into placeholderDimen in init, that the bubble's trailing edge must clear
     * from the display's right edge before isPlaceholder turns false.
     */
    private static final int HOLDER_DIMEN = 180;
    private FrameLayout mFlContainer;
    private ImageView mIvAvatar;
    private TextView mTvNickName;
    private MedalIcoLayout viewMedalIco;//新徽章
    private LiveIcoLayout mViewIco;
    private LiveLevelLayout mUserGradeLayout;
    private TextView mTvText;
    private TextView mTvUid;
    private ImageView ivAvatarFrame;
    private ImageView ivTag;
    private ImageView ivVipLevel;
    /**
     * Display width in px, read once in init; it is the animation's start translation and feeds
     * the trailing-gap math in the update listener.
     */
    private int mWidth;

    /**
     * True while this bubble's trailing edge is still within placeholderDimen of the display's
     * right edge; written by the animation's update listener and cleared by reset.
     */
    private boolean isPlaceholder;
    /**
     * Whether the current sender is mysterious; sent with the click event.
     */
    private boolean isMysterious;

    /**
     * The running slide animation, kept so reset can end it.
     */
    private ObjectAnimator itemAnim;

    //文字以外部分的宽度
    private static final int EXCEPT_TEXT_DIMEN = 55;
    /**
     * HOLDER_DIMEN in px; for example 180 dp at a density of 3 gives 540.
     */
    public int placeholderDimen;

    public LiveDanmuItemView(Context context) {
        this(context, null);
    }

    public LiveDanmuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDanmuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_danmu_item, this);

        mTvNickName = (TextView) findViewById(R.id.tv_nickname);
        mTvText = (TextView) findViewById(R.id.tv_text);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvUid = (TextView) findViewById(R.id.tvUid);
        mViewIco = findViewById(R.id.viewIco);
        mUserGradeLayout = findViewById(R.id.ico_layout);
        mFlContainer = (FrameLayout) findViewById(R.id.flContainer);
        viewMedalIco = findViewById(R.id.viewMedalIco);
        ivAvatarFrame = findViewById(R.id.ivAvatarFrame);
        ivTag = findViewById(R.id.ivTag);
        ivVipLevel = (ImageView) findViewById(R.id.ivVipLevel);
    }

    private void initEvents() {
        // The tag holds the sender uid as a string and is set on each startAnim, so a click
        // identifies whoever sent the message currently shown.
        setOnClickListener(view -> {
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious));
        });
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        placeholderDimen = (int) My.Device.dpToPx(HOLDER_DIMEN);
        // Hidden until the first animation starts; startAnim only runs on a view that is not
        // VISIBLE.
        setVisibility(View.GONE);
    }

    /**
     * Returns false and changes nothing while this view is VISIBLE, that is, while an earlier
     * message is still sliding; otherwise it binds the data, starts the animation and returns
     * true. Because the view is reused, each branch below also resets what an earlier message may
     * have set, such as backgrounds, shaders and visibilities.
     */
    public boolean startAnim(ChatRoomData data) {
        if (getVisibility() != VISIBLE) {
            // Mysterious senders get a fixed avatar instead of their own image.
            if (data.getSend().getSetting().isIs_mysterious()) {
                mIvAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                Glide.with(getContext())
                        .load(data.getSend().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(mIvAvatar);
            }

            float start = 0;
            float end = 0;

            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(data.getMsg().getBody());

            // Set when any @ entry targets the current account, which switches the bubble to the
            // highlighted background.
            boolean isAtOwnUser = false;
            if (data.getMsg() != null && data.getMsg().getAt_list() != null && !data.getMsg().getAt_list().isEmpty()) {
                for (ChatRoomData.AtBean bean : data.getMsg().getAt_list()) {
                    // The uid is compared as a string with the logged-in user's ID; the loop goes
                    // on after a match so every @ name is still colored.
                    if (String.valueOf(bean.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                        isAtOwnUser = true;
                    }
                    String atUserName = bean.getNickname();
                    start = atUserName.length();

                    // Only the first occurrence of each nickname in the body is colored, and end
                    // is that index plus the nickname length, so for the name Bob in the body hi
                    // Bob the span runs from 3 to 6. A name that is not found gives -1 and is
                    // skipped.
                    int bodyStart = spannableString.toString().indexOf(atUserName);
                    end = start + bodyStart;
                    if (bodyStart >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)), bodyStart, (int) end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                //At自己的话背景改变
                if (isAtOwnUser) {
                    mTvText.setBackgroundResource(R.drawable.bg_live_chat_at_item);
                } else {
                    mTvText.setBackgroundResource(R.drawable.bg_live_chat_item);
                }
            } else {
                mTvText.setBackgroundResource(R.drawable.bg_live_chat_item);
            }

            if (data.getSend() != null && data.getSend().getUser_medal_list_new() != null) {
                viewMedalIco.bindData(data.getSend().getUser_medal_list_new());
            } else {
                viewMedalIco.setVisibility(View.GONE);
            }

            //表情替换
            TextFormatter.format(spannableString, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
            mTvText.setText(spannableString);

            if (data.getSend() != null && data.getSend().getRole_id() > 0) {
                // Role ids above 0 get a gradient nickname from the configured colors, plus a VIP
                // tag image and a title image.
                List<String> colors = PowerConfig.getInstance().getColorful_name_color(data.getSend().getRole_id());
                if (colors != null && !colors.isEmpty()) {
                    int[] intArray = new int[colors.size()];
                    for (int i = 0; i < colors.size(); i++) {
                        try {
                            // An entry that fails to parse is skipped, which leaves its slot at 0
                            // in the array.
                            intArray[i] = Color.parseColor(colors.get(i));
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    ViewUtils.setGradientColorLeft(mTvNickName, intArray);
                }
                Glide.with(ivTag).load(PowerConfig.getInstance().getVipTag(data.getSend().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivTag);
                Glide.with(ivVipLevel).load(PowerConfig.getInstance().getVipTitle(data.getSend().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivVipLevel);
                ivVipLevel.setVisibility(View.VISIBLE);
                ivTag.setVisibility(View.VISIBLE);
            } else {
                // Clearing the shader removes a gradient left by an earlier message on this reused
                // view; invalidate redraws the name without it.
                mTvNickName.getPaint().setShader(null);
                mTvNickName.invalidate();
                ivVipLevel.setVisibility(View.GONE);
                ivTag.setVisibility(View.GONE);
            }

            // A frame with a webp URL loads it with center crop applied to both static and
            // animated webp; otherwise the plain image URL is loaded.
            if (data.getSend().getUser_frame() != null && data.getSend().getUser_frame().getFrame() != null) {
                ivAvatarFrame.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(data.getSend().getUser_frame().getFrame().getWebp())) {
                    CenterCrop centerCrop = new CenterCrop();
                    Glide.with(ivAvatarFrame)
                            .load(data.getSend().getUser_frame().getFrame().getWebp())
                            .optionalTransform(centerCrop)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                            .into(ivAvatarFrame);
                } else {
                    Glide.with(ivAvatarFrame).load(data.getSend().getUser_frame().getFrame().getImage()).into(ivAvatarFrame);
                }
            } else {
                ivAvatarFrame.setVisibility(GONE);
            }

            if (data.getSend().getSetting().isIs_mysterious()) {
                isMysterious = true;
            } else {
                isMysterious = false;
            }
            mTvNickName.setText(data.getSend().getNickname());
            mUserGradeLayout.init(data.getSend().getGrade());
            mViewIco.bindData(data.getSend().getIco_list());
            // The uid line shows only for beautiful uids, and for a mysterious sender only when
            // that sender is the current user.
            if (data.getSend().isBeautiful() && (!data.getSend().getSetting().isIs_mysterious() ||
                    HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(data.getSend().getUid())))) {
                mTvUid.setVisibility(VISIBLE);
                mTvUid.setText(String.format(ContextHelper.getString(R.string.uidx), data.getSend().getUidx()));
            } else {
                mTvUid.setVisibility(GONE);
            }

            // Read by the click listener to post the sender's uid.
            setTag(String.valueOf(data.getSend().getUid()));

            float nameLength = 0;
            // Same condition as for the uid line, so the width counts the uid text only when it is
            // shown; 45 dp covers the rest of the name row.
            if (data.getSend().isBeautiful() && (!data.getSend().getSetting().isIs_mysterious() ||
                    HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(data.getSend().getUid())))) {
                nameLength = mTvNickName.getPaint().measureText(data.getSend().getNickname())
                        + mTvUid.getPaint().measureText(String.format(ContextHelper.getString(R.string.uidx), data.getSend().getUidx()))
                        + My.Device.dpToPx(45);
            } else {
                nameLength = mTvNickName.getPaint().measureText(data.getSend().getNickname())
                        + My.Device.dpToPx(45);
            }

            // getIndent adds the width the icon row takes for this icon list.
            nameLength = nameLength
                    + mViewIco.getIndent(data.getSend().getIco_list());


            // The travel length is the wider of the message and the name row plus
            // EXCEPT_TEXT_DIMEN; for example a 300 px message and a 400 px name row at density 3
            // give 400 + 165 = 565 px.
            float textLength = mTvText.getPaint().measureText(spannableString.toString());

            //调整距离避免离开屏幕后由于气泡足够长而没有完全移除屏幕
            textLength = textLength > nameLength ? textLength : nameLength;
            //调整距离避免在显示占位符径边前就已经消失了
            textLength = textLength + My.Device.dpToPx(EXCEPT_TEXT_DIMEN);

            //加载动画
            itemAnim = ObjectAnimator.ofFloat(this, "translationX", mWidth, -textLength);
            // The duration is fixed, so longer bubbles move faster: with a 1080 px display and a
            // 565 px length the view travels 1645 px in 12 s, about 137 px per second.
            itemAnim.setDuration(12000);
            itemAnim.setInterpolator(new LinearInterpolator());
            float finalTextLength = textLength;
            itemAnim.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                // This is the gap between the bubble's trailing edge (value plus length) and the
                // display's right edge; it starts at minus the length and grows to mWidth. With
                // mWidth 1080, length 600 and placeholderDimen 540, isPlaceholder turns false once
                // value drops below -60.
                float itemlength = mWidth - finalTextLength - value;
                if (itemlength > placeholderDimen) {
                    isPlaceholder = false;
                } else {
                    isPlaceholder = true;
                }
            });
            itemAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Becoming VISIBLE here marks the slot busy both for this view's own check and
                    // for the container.
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE frees the slot for the next message; ending early through reset also
                    // lands here.
                    setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            itemAnim.start();
            return true;
        }
        return false;
    }

    /**
     * Jumps the animation to its end, which runs the end listener and hides the view;
     * isPlaceholder is cleared after end() so the last update cannot leave it set.
     */
    public void reset() {
        if (itemAnim != null) {
            itemAnim.end();
        }
        isPlaceholder = false;
        setVisibility(GONE);
    }


    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
    }
}
