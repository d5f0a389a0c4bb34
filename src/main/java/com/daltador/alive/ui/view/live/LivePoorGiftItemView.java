/*
 * Shows one gift banner that slides in from the start edge, pops the gift count, rolls the number
 * up, then fades out and hides itself. startAnim binds the sender, gift and receiver into the
 * child views and stores the data as the view tag. If no number pop or fade has started, it plays
 * the slide, whose end calls startSecondAnim; otherwise it calls startSecondAnim at once.
 * startSecondAnim either pops the count with secondSet, whose listener then rolls and starts the
 * fade, or rolls and starts the fade directly. The fade's endListener clears the tag, and the next
 * call compares against that tag to decide which parts to rebind.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.anim.BoomAnimType2View;
import com.daltador.alive.ui.view.live.anim.BoomAnimView;

import org.greenrobot.eventbus.EventBus;

public class LivePoorGiftItemView extends FrameLayout {

    public static final String TAG = "LivePoorGiftItemView";
    private ImageView ivGiftAnim;
    private ImageView ivGiftAnim2;
    private ImageView ivGiftAnimVip4;
    private ImageNumberView mViewRollNumber;
    private ImageNumberView mViewRollNumberVip;
    private ImageView ivGiftAnimVip5;
    private View mViewNumber;
    private ImageView mIvGift;
    private ImageView ivNumX;
    private ImageView ivNumXVip;
    private ImageView ivGiftG;
    private ImageView ivTag;
    private ImageView mIvGiftToLabel;
    private SpecialNicknameView mTvUserName;
    private TextView mTvGiftName;
    private AvatarFrameView avatarFrameView;
    private BoomAnimView mBoomView;
    private BoomAnimType2View mPoorGiftBgAnimType1View;

    /**
     * The slide-in, 200 ms with an accelerating interpolator; its end starts the background
     * animation and startSecondAnim.
     */
    private AnimatorSet firstSet;
    /**
     * Scales the number container from 2.5 down to 1 over 120 ms; startAnim replaces its listener
     * on every call so the listener always uses the newest data.
     */
    private AnimatorSet secondSet;
    /**
     * Fades the whole banner from alpha 1 to 0 over 400 ms after a 2700 ms delay; endListener
     * hides the banner when the fade ends.
     */
    private ObjectAnimator thirdSet;

    /**
     * startAnim clears this and setOnReward reads it to decide whether to restart the fade.
     */
    private boolean isOnEnd;
    private boolean isOnReward;
    /**
     * Set on each startAnim from the sender's role_id (5 or above), it picks which of the two
     * counters setCurrentNumber and startNumberRoll drive.
     */
    private boolean showVipNumber;

    /**
     * Latest data passed to startAnim, read by startSecondAnim for its counts; startAnim also
     * declares a local of the same name holding the previous tag.
     */
    private ChatRoomData currentData;

    public LivePoorGiftItemView(Context context) {
        this(context, null);
    }

    public LivePoorGiftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePoorGiftItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        initAnim();

        // The banner starts hidden; startAnim makes it visible and endListener hides it again.
        setVisibility(View.INVISIBLE);
    }

    private void initViews() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_poor_gift_anim, this);
        mPoorGiftBgAnimType1View = findViewById(R.id.poorbganim);

        mBoomView = findViewById(R.id.boomView);

        mIvGift = findViewById(R.id.iv_live_gift);

        avatarFrameView = findViewById(R.id.avatarFrameView);
        avatarFrameView.setEmptyScale(0.8f);
        avatarFrameView.setBorderColor(getResources().getColor(R.color.white_smoke));

        mTvUserName = findViewById(R.id.tv_user_name);

        mTvGiftName = findViewById(R.id.tv_gift_text);
        mTvGiftName.setSelected(true);

        ivGiftAnim = findViewById(R.id.ivGiftAnim);
        ivGiftAnim2 = findViewById(R.id.ivGiftAnim2);
        ivGiftAnimVip4 = findViewById(R.id.ivGiftAnimVip4);
        ivGiftAnimVip5 = findViewById(R.id.ivGiftAnimVip5);
        ivNumX = findViewById(R.id.ivNumX);
        ivNumXVip = findViewById(R.id.ivNumXVip);
        mViewNumber = findViewById(R.id.viewNumber);

        mViewRollNumber = findViewById(R.id.viewRollNumber);
        mViewRollNumberVip = findViewById(R.id.viewRollNumberVip);
        mViewRollNumberVip.setNumberStr("ic_live_gift_poor_vip_");
        mViewRollNumberVip.setVisibility(View.GONE);

        ivGiftG = findViewById(R.id.ivGiftG);
        ivTag = findViewById(R.id.ivTag);

        mIvGiftToLabel = findViewById(R.id.ivGiftToLabel);

        // The tag holds the data currently on screen; after the fade clears it, a tap posts
        // nothing. Otherwise the sender's uid is posted as a string with its mysterious flag.
        avatarFrameView.setOnClickListener(v -> {
            if (getTag() != null) {
                boolean isMysterious = false;
                if (((ChatRoomData) getTag()).getSend().getSetting() != null) {
                    isMysterious = ((ChatRoomData) getTag()).getSend().getSetting().isIs_mysterious();
                }
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(((ChatRoomData) getTag()).getSend().getUid()), isMysterious));
            }
        });
    }

    public void initAnim() {
        // The banner enters from 180 dp beyond the start edge: a negative offset in left-to-right
        // layouts, positive in RTL; at density 2.0 the offset is -360 px.
        float offsetX = -dp2px(180);
        if (isRtl()){
            offsetX = dp2px(180);
        }

        ObjectAnimator firstAnim = ObjectAnimator.ofFloat(this, "translationX", new float[]{offsetX, 0});
        firstAnim.setDuration(200);
        firstAnim.setInterpolator(new AccelerateInterpolator());
        firstAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The count and the gift icon stay hidden while the banner slides, so they appear
                // only once it has arrived.
                mViewNumber.setVisibility(View.INVISIBLE);
                mIvGift.setVisibility(View.INVISIBLE);
                mIvGift.setTranslationX(0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mIvGift.setVisibility(View.VISIBLE);

                if (mPoorGiftBgAnimType1View != null) {
                    mPoorGiftBgAnimType1View.start();
                }
                //交给二阶段Anim处理.
                startSecondAnim();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        firstSet = new AnimatorSet();
        // The set holds only firstAnim and sets no duration of its own, so firstAnim's 200 ms
        // governs.
        firstSet.playTogether(firstAnim);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mViewNumber, "scaleX", new float[]{2.5f, 1});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mViewNumber, "scaleY", new float[]{2.5f, 1});
        secondSet = new AnimatorSet();
        secondSet.setDuration(120);
        secondSet.playTogether(scaleXAnim, scaleYAnim);
        secondSet.setInterpolator(new LinearInterpolator());

        thirdSet = ObjectAnimator.ofFloat(this, "alpha", new float[]{1, 0});
        thirdSet.setDuration(400);
        // With the 2700 ms delay the fade ends 3100 ms after it is started.
        thirdSet.setStartDelay(2700);
        thirdSet.addListener(endListener);
    }


    private Animator.AnimatorListener endListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Clearing the tag makes the next startAnim treat the sender and role as new and
            // rebind everything.
            setTag(null);
            setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * 开始礼物动画，当前没有动画在播放时，执行起始动画.
     */
    public boolean startAnim(final ChatRoomData data) {
        // The field is updated before the count check, so it changes even when the method returns
        // false.
        currentData = data;
        // Gifts with a number of 0 or less are ignored: no view changes and false is returned.
        if (data.getGift().getNumber() > 0) {
            ChatRoomData currentData = null;
            try {
                // Previous data on screen, or null when the banner is idle; a tag of another type
                // throws, and the error is logged and null is kept.
                currentData = (ChatRoomData) getTag();
            } catch (Exception e) {
                DataCollectHelper.getInstance().logCatchError(e);
            }
            if (data.getSend().getRole_id() >= 5) {
                showVipNumber = true;
            } else {
                showVipNumber = false;
            }
            // The name and avatar are rebound only when the sender changes, so a combo from the
            // same uid keeps the current views.
            if (currentData == null || currentData.getSend().getUid() != data.getSend().getUid()) {//头像和名字
                ivTag.setVisibility(View.INVISIBLE);
                boolean isMysterious          = false;
                if (data.getSend().getSetting() != null) {
                    isMysterious = data.getSend().getSetting().isIs_mysterious();
                    if (isMysterious) {
                        // A mysterious sender shows a placeholder name, with a separate text when
                        // the sender's uid matches the signed-in IM user id.
                        if (String.valueOf(data.getSend().getUid()).equals(IMHelp.getInstance().getUserId())) {
                            mTvUserName.setText(ContextHelper.getString(R.string.mysterious_myself));
                        } else {
                            mTvUserName.setText(ContextHelper.getString(R.string.mysterious));
                        }
                    } else {
                        mTvUserName.setText(data.getSend().getNickname());
                        mTvUserName.setSpecialName(data.getSend().isIs_exclusive_nickname());
                    }
                } else {
                    mTvUserName.setText(data.getSend().getNickname());
                    mTvUserName.setSpecialName(data.getSend().isIs_exclusive_nickname());
                }
                avatarFrameView.bindData(data.getSend().getAvatar(), data.getSend().getUser_frame(),isMysterious);
            }
            Glide.with(getContext()).load(data.getGift().getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvGift);

            // Role decorations change only when the role differs from the previous data. Role 4
            // shows the Vip4 background, 5 or above shows Vip5 with the VIP counter, and others
            // show the plain background with ivGiftG invisible.
            if (currentData== null ||       currentData.getSend().getRole_id() != data.getSend().getRole_id()) {
                if(data.getSend().getRole_id() == 4){
                    ivGiftAnim.setVisibility(View.GONE);
                    ivGiftAnim2.setVisibility(View.GONE);
                    ivGiftAnimVip4.setVisibility(View.VISIBLE);
                    ivGiftAnimVip5.setVisibility(View.GONE);
                    ivGiftG.setVisibility(View.VISIBLE);
                    ivNumX.setVisibility(View.VISIBLE);
                    mViewRollNumber.setVisibility(View.VISIBLE);
                    ivNumXVip.setVisibility(View.GONE);
                    mViewRollNumberVip.setVisibility(View.GONE);

                }else if(data.getSend().getRole_id() >= 5){
                    ivGiftAnim.setVisibility(View.GONE);
                    ivGiftAnim2.setVisibility(View.GONE);
                    ivGiftAnimVip4.setVisibility(View.GONE);
                    ivGiftAnimVip5.setVisibility(View.VISIBLE);
                    ivGiftG.setVisibility(View.VISIBLE);
                    ivNumX.setVisibility(View.GONE);
                    mViewRollNumber.setVisibility(View.GONE);
                    ivNumXVip.setVisibility(View.VISIBLE);
                    mViewRollNumberVip.setVisibility(View.VISIBLE);
                }else{
                    ivGiftAnim.setVisibility(View.VISIBLE);
                    ivGiftAnim2.setVisibility(View.GONE);
                    ivGiftAnimVip4.setVisibility(View.GONE);
                    ivGiftAnimVip5.setVisibility(View.GONE);
                    ivGiftG.setVisibility(View.INVISIBLE);
                    ivNumX.setVisibility(View.VISIBLE);
                    mViewRollNumber.setVisibility(View.VISIBLE);
                    ivNumXVip.setVisibility(View.GONE);
                    mViewRollNumberVip.setVisibility(View.GONE);
                }
            }


            // Below role 4 this runs on every call and can override the block above: a reward
            // multiple above 0, such as 2, shows ivGiftAnim2 instead of ivGiftAnim.
            if(data.getSend().getRole_id() < 4){
                if (data.getGift().getReward_total() != null && data.getGift().getReward_total().getMultiple() > 0) {
                    ivGiftAnim.setVisibility(View.GONE);
                    ivGiftAnim2.setVisibility(View.VISIBLE);
                } else {
                    ivGiftAnim.setVisibility(View.VISIBLE);
                    ivGiftAnim2.setVisibility(View.GONE);
                }
            }



            if (HPMicStatusHelper.getInstance().isVideoChatRoom() || HPMicStatusHelper.getInstance().isMultiPK()) {
                if (mIvGiftToLabel.getVisibility() != View.VISIBLE) {
                    mIvGiftToLabel.setVisibility(View.VISIBLE);
                }
            } else {
                if (mIvGiftToLabel.getVisibility() != View.GONE) {
                    mIvGiftToLabel.setVisibility(View.GONE);
                }
            }
            // Type 45 shows the merged user names, or the "send to all" text when there are none;
            // other types show the receiver's nickname, which is set only when it differs from the
            // shown text.
            if (data.getType() == 45) {
                if (data.getUserNameMerge() != null && !data.getUserNameMerge().isEmpty()) {
                    mTvGiftName.setText(data.getUserNameMerge());
                } else {
                    mTvGiftName.setText(ContextHelper.getString(R.string.send_to_all));
                }
            } else if (TextUtils.isEmpty(mTvGiftName.getText()) ||
                    !data.getReceive().getNickname().equals(mTvGiftName.getText().toString())) {
                mTvGiftName.setText(data.getReceive().getNickname());
            }
            if (getVisibility() != View.VISIBLE) {
                setVisibility(VISIBLE);
            }
            // Tagged after binding so the next call compares against this data.
            setTag(data);
            isOnEnd = false;
            boolean needStartFirst = true;
            // A started pop or fade means the banner is already on screen, so the slide is skipped
            // and the count step runs at once; a call while only the slide runs restarts the
            // slide.
            if (secondSet.isStarted() || thirdSet.isStarted()) {
                needStartFirst = false;
            }
            if (data.getGift().isIs_combo()) {//连击效果.
                mIvGift.setVisibility(View.VISIBLE);
            } else {
                secondSet.removeAllListeners();
            }
            // endListener is detached before end() so ending a running fade does not hide the
            // banner or clear the tag; it is then reattached for the next fade.
            thirdSet.removeListener(endListener);
            thirdSet.end();
            thirdSet.addListener(endListener);
            setAlpha(1.0f);//上一个动画完毕时，其alpha可能已经设置成0.这里设置成1.
            // The old listener captured the previous data; removing it before end() keeps it from
            // starting the fade and rolling to the old combo number.
            secondSet.removeAllListeners();
            secondSet.end();
            secondSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    thirdSet.start();
                    // Uses the data captured when this listener was added; the roll and burst run
                    // only for combo counts above the base number.
                    int comboNumber = data.getGift().getCombo_number();
                    if (comboNumber > data.getGift().getNumber()) {
                        startNumberRoll(comboNumber);
                        mBoomView.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            if (needStartFirst) {
                firstSet.start();
            } else {
                startSecondAnim();
            }
            return true;
        }
        return false;
    }

    private void startSecondAnim() {
        // Nothing is shown until startAnim has stored data.
        if (currentData == null) {
            return;
        }
        int comboNumber = currentData.getGift().getCombo_number();
        int number = currentData.getGift().getNumber();

        if (mViewNumber.getVisibility() != View.VISIBLE) {
            mViewNumber.setVisibility(View.VISIBLE);
        }

        // With combo 15 and number 5, the counter first shows 10, pops, and then rolls to 15 when
        // secondSet ends. With combo 5 and number 5, the counter starts at 0, rolls to 5 at once
        // and the fade starts without a pop.
        if (comboNumber > number) {
            setCurrentNumber(comboNumber - number);
            // The delay is reset to 0 before each start so the pop follows immediately.
            secondSet.setStartDelay(0);
            secondSet.start();
        } else {
            setCurrentNumber(0);

            startNumberRoll(number);
            mBoomView.start();

            thirdSet.start();
        }
    }

    public void setOnReward(boolean onReward) {
        this.isOnReward = onReward;
        // The fade is restarted only when the reward has ended and isOnEnd is set.
        if (!onReward && isOnEnd) {
            thirdSet.start();
        }
    }

    public void reset() {
        // Ending a running animator fires its end listener. A running slide calls startSecondAnim,
        // a running pop starts the fade, and ending the fade then clears the tag. The view is
        // hidden below either way.
        firstSet.end();
        secondSet.end();
        thirdSet.end();

        isOnReward = false;
        setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the counter value without animation, on the counter chosen by showVipNumber.
     */
    private void setCurrentNumber(int currentNum) {
        if (showVipNumber){
            mViewRollNumberVip.setNumber(currentNum);
        }else{
            mViewRollNumber.setNumber(currentNum);
        }
    }

    /**
     * 开始滚动数字.
     */
    private void startNumberRoll(int toNum) {
        if (showVipNumber) {
            mViewRollNumberVip.startRoll(toNum);
        } else {
            mViewRollNumber.startRoll(toNum);
        }
    }

    /**
     * 停止滚动数字.
     */
    private void stopNumberRoll() {
        if (showVipNumber) {
            mViewRollNumberVip.stopAnimation();
        } else {
            mViewRollNumber.stopAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Converts dp to pixels using the display density and truncates to int; 180 dp at density 3.0
     * gives 540.
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Reads the layout direction from the application context's configuration, not from this view.
     */
    public boolean isRtl() {
        return ContextHelper.getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
