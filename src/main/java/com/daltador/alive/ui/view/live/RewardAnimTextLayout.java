/*
 * Shows the text overlay for a reward effect: a nickname, an avatar and a line of text. The text
 * body is placed vertically from a fractional y in the reward data, scaled to the real screen size
 * that init reads once. A mysterious sender gets a fixed avatar and one of two strings, chosen by
 * whether the sender's uid equals the logged-in user's id. Any other sender gets the nickname and
 * an avatar loaded by Glide. Tapping the avatar posts ShowUserInfoEvent, and hide and reset only
 * set GONE.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import org.greenrobot.eventbus.EventBus;

public class RewardAnimTextLayout extends FrameLayout {
    private TextView mTvNickName;
    private TextView mTvText;
    private ImageView mIvAvatar;
    private LinearLayout mLinearBody;

    /**
     * Full display size in pixels, including system bars (getRealMetrics), read once in init and
     * not refreshed afterwards.
     */
    private int mWidth;
    private int mHeight;
    private Context mContext;
    public RewardAnimTextLayout(Context context) {
        this(context, null);
    }

    public RewardAnimTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardAnimTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout must be inflated before initViews, because findViewById only finds children
        // that already exist.
        LayoutInflater.from(context).inflate(R.layout.layout_reward_anim_text, this);
        initViews();
        initEvents();
        init();
    }
    public void initViews() {
        mTvNickName = findViewById(R.id.tv_nickname);
        mTvText = findViewById(R.id.tv_text);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mLinearBody = findViewById(R.id.linear_body);
    }

    public void initEvents() {
    }

    public void init() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager vm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        vm.getDefaultDisplay().getRealMetrics(displayMetrics);
        mWidth = displayMetrics.widthPixels;
        mHeight = displayMetrics.heightPixels;
    }

    public void show(final ChatRoomData.GiftBean.RewardListBean rewardGiftInfo) {
        // Only rewards flagged isVfx are shown; for any other reward, visibility and content stay
        // unchanged.
        if (!rewardGiftInfo.isVfx()) {
            return;
        }

        setVisibility(VISIBLE);
        // Integer division: the quotient is 0 only when the height is less than the width.
        // Example: 2400x1080 gives 0, so y = 1080 * getY().
        if (1 > mHeight / mWidth) {
            mLinearBody.setY((float) (mHeight * rewardGiftInfo.getY()));
        } else {
            // Scales y against a 420:747 box as wide as the screen, then shifts it by half the
            // difference from the real height. Example: 1080x2400 with y=0.5 gives
            // 0.5*1080*747/420 ≈ 960.4; the integer part 1080*747/420 = 1920, so (1920-2400)/2 =
            // -240 and the result is ≈ 1200.4.
            mLinearBody.setY((float) (rewardGiftInfo.getY() * mWidth * 747.0 / 420.0 - (mWidth * 747 / 420 - mHeight) / 2));
        }
        // 神秘人送出
        if (rewardGiftInfo.isIs_mysterious()) {
            // 自己送出
            if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(rewardGiftInfo.getUid()))) {
                mTvNickName.setText(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                mTvNickName.setText(ContextHelper.getString(R.string.mysterious));
            }
            mIvAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            mTvNickName.setText(rewardGiftInfo.getNickname());
            Glide.with(mContext).asBitmap().load(rewardGiftInfo.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(mIvAvatar));
        }
        mTvText.setText(String.valueOf(rewardGiftInfo.getText()));
        // The listener is replaced on each show, so a tap always refers to the most recently shown
        // reward.
        mIvAvatar.setOnClickListener((v) -> {
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(rewardGiftInfo.getUid()),rewardGiftInfo.isIs_mysterious()));
        });
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void reset() {
        setVisibility(GONE);
    }
}
