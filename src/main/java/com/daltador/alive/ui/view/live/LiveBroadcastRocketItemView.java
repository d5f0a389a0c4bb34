/*
 * Shows one sliding chat-room broadcast banner for a gift event and hides it again once its
 * animation finishes. startAnim fills the banner from the ChatRoomData in one of two layouts, then
 * chains three animators: a slide in from the right, a scroll of the content row when it is wider
 * than its viewport, and a slide out to the left. Visibility doubles as the busy flag, so a
 * visible banner turns away new data until the chain ends or reset is called. The "Go" button and
 * the banner's action area post EventBus events, for switching rooms and for showing the sender's
 * profile.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ChatRoomType;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.profile.HPAccountManager;

import org.greenrobot.eventbus.EventBus;

public class LiveBroadcastRocketItemView extends FrameLayout {

    private ImageView mIvBroadcastBg, mIvBroadcastBg2;
    private View mViewAction;
    private View mViewContainer;
    private View mClMulti;
    private LinearLayout mLLNum;
    private ImageView mIvAvatar;
    private ImageView mIvGift;
    protected LinearLayout mLLShowContent;
    private SpecialNicknameView mTvUserName;
    private TextView mTvWin, mTvGold, mTvFrom;
    private NoHorizontalScrollView mSvContent;
    private ImageView mIvGold;

    private TextView mTvGo;

    /**
     * containerAnim1 slides the banner in, itemAnim scrolls the content, and containerAnim2 slides
     * it out. Each is created anew for every banner, and each later one is built inside the
     * previous one's end callback.
     */
    private ObjectAnimator containerAnim1, containerAnim2, itemAnim;
    /**
     * Kept from the last startAnim so the Go click handler can read the room it should switch to.
     */
    private ChatRoomData mData;
    private boolean isMysterious;
    /**
     * Viewport width of the scroll container, read only after the slide-in has ended.
     */
    private int mWidth;

    public LiveBroadcastRocketItemView(Context context) {
        this(context, null);
    }

    public LiveBroadcastRocketItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: the layout must be inflated before the click wiring can find its views,
     * and init then hides the banner so it starts out free.
     */
    public LiveBroadcastRocketItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_broadcast_rocket_item, this);
        mIvBroadcastBg = findViewById(R.id.ivBroadcastBg);
        mIvBroadcastBg2 = findViewById(R.id.ivBroadcastBg2);
        mViewAction = findViewById(R.id.viewAction);
        mViewContainer = findViewById(R.id.flContainer);
        mClMulti = findViewById(R.id.clMulti);
        mLLNum = findViewById(R.id.linear_gift_num);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mIvGift = findViewById(R.id.iv_live_gift);
        mSvContent = findViewById(R.id.svContent);
        mLLShowContent = findViewById(R.id.llShowContent);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvWin = findViewById(R.id.tv_win);
        mTvGold = findViewById(R.id.tv_gold);
        mTvFrom = findViewById(R.id.tv_from);
        mIvGold = findViewById(R.id.iv_win);
        mTvGo = findViewById(R.id.tvGo);
    }

    private void initEvents() {
        // The tag holds the sender's uid as a string, set by startAnim. Before any banner has been
        // shown, getTag() is null and String.valueOf yields "null".
        mViewAction.setOnClickListener(v -> EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious)));
        mTvGo.setOnClickListener(v -> {
            // Integer.parseInt throws NumberFormatException if the profile's user ID is not a
            // decimal integer.
            int accountId = Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID());
            // Does nothing when the gift's room is the room being watched, or when the current
            // user hosts it. This repeats the visibility rule startAnim applies to the button.
            if (mData.getLive_uid() == mData.getLive().getUid()
                    || accountId == mData.getLive_uid()) {
                return;
            }

            LiveListData liveListData = new LiveListData();
            liveListData.setUid(mData.getLive().getUid());
            // The target room's RTMP address is passed in the play_flv field of the request.
            liveListData.setPlay_flv(mData.getLive().getPlay_rtmp());
            EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
            // Stops the animation chain and hides the banner right away, because the view is about
            // to move to another room.
            reset();
        });
    }

    private void init() {
        setVisibility(GONE);
    }


    public boolean startAnim(ChatRoomData data) {
        // A visible banner is still playing, so the caller gets false and this data is not shown.
        if (getVisibility() == VISIBLE) {
            return false;
        }
        mData = data;

        // Cleared for each banner because the view is reused, and a missing sender setting means
        // not mysterious.
        isMysterious = false;
        if (data.getSend().getSetting() != null) {
            isMysterious = data.getSend().getSetting().isIs_mysterious();
        }
        Glide.with(getContext()).load(data.getGift().getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvGift);

        Glide.with(getContext()).load(data.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(mIvAvatar);
        // GIFT_BROADCAST_NORMAL shows one formatted sentence. Every other type shows the sender's
        // name next to a reward gold amount.
        if (data.getType() == ChatRoomType.GIFT_BROADCAST_NORMAL) {
            //特殊礼物 Type==28
            setTag(String.valueOf(data.getSend().getUid()));
            // MODE_MAX_GIFT switches to the second background and never offers the Go button.
            if (data.getGift().getMode() == ChatRoomType.GiftMode.MODE_MAX_GIFT) {
                mIvBroadcastBg2.setVisibility(VISIBLE);
                mIvBroadcastBg.setVisibility(GONE);
                mTvGo.setVisibility(View.GONE);
            } else {
                mIvBroadcastBg2.setVisibility(GONE);
                mIvBroadcastBg.setVisibility(VISIBLE);
                //当前用户不是本直播间或送礼直播间的主播时才显示前往按钮
                int accountId = Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID());
                if (accountId == mData.getLive_uid() || accountId == data.getLive().getUid()) {
                    mTvGo.setVisibility(View.GONE);
                } else {
                    mTvGo.setVisibility(View.VISIBLE);
                }
            }

            mClMulti.setVisibility(View.GONE);
            mTvUserName.setVisibility(View.GONE);
            mTvWin.setVisibility(View.GONE);
            mTvFrom.setVisibility(View.GONE);
            mIvGold.setVisibility(View.GONE);

            String from = data.getLive().getNickname();
            // With no receiver, or a receiver without a nickname, the host's nickname stands in as
            // the recipient.
            String to = data.getReceive() != null && data.getReceive().getNickname() != null ? data.getReceive().getNickname() : from;

            mTvGold.setText(String.format(ContextHelper.getString(R.string.gift_broadcast_normal),
                    data.getSend().getNickname(),
                    to, data.getGift().getName(), data.getGift().getNumber()));
        } else {
            setTag(String.valueOf(data.getSend().getUid()));

            mClMulti.setVisibility(View.VISIBLE);
            mTvUserName.setVisibility(View.VISIBLE);
            mTvWin.setVisibility(VISIBLE);
            mTvFrom.setVisibility(VISIBLE);
            mIvGold.setVisibility(VISIBLE);

            mTvUserName.setText(data.getSend().getNickname());
            mTvUserName.setSpecialName(data.getSend().isIs_exclusive_nickname());
            ChatRoomData.GiftBean.RewardTotalBean rewardTotal = data.getGift().getReward_total();

            // Only the gold amount is shown here. The multiple is read but not displayed.
            mTvGold.setText(rewardTotal.getGold() + "");//显示具体的金额

            rewardTotal.getMultiple();
        }

        // The banner is moved a full screen width to the right before it is made visible, so it
        // first appears off-screen and then slides in.
        int displayWidthPx = My.Device.getDisplayWidthPx();
        setTranslationX(displayWidthPx);
        containerAnim1 = ObjectAnimator.ofFloat(this, "translationX", displayWidthPx, 0);
        containerAnim1.setDuration(300);
        containerAnim1.setInterpolator(new DecelerateInterpolator());
        containerAnim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The widths are read here because layout has finished by the time the slide-in
                // ends.
                mWidth = mSvContent.getWidth();
                int overflowWidth = mLLShowContent.getWidth() - mWidth;

                // In RTL the overflow sits on the left, so the text scrolls the other way.
                int scrollTarget = overflowWidth > 0 ? -overflowWidth : 0;
                if (My.Device.isRtl()) {
                    scrollTarget = -scrollTarget;
                }

                // Example: a 600px viewport and a 900px content row give an overflow of 300, so
                // the content moves to -300 (or +300 in RTL). If the row fits, the target is 0 and
                // the 2500ms step only passes time.
                itemAnim = ObjectAnimator.ofFloat(mLLShowContent, "translationX", 0, scrollTarget);
                itemAnim.setDuration(2500);
                itemAnim.setStartDelay(1100);
                itemAnim.setInterpolator(new LinearInterpolator());
                itemAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The slide-out starts after a 1500ms hold. The whole banner then lasts
                        // about 300 + 1100 + 2500 + 1500 + 300 = 5700ms.
                        containerAnim2 = ObjectAnimator.ofFloat(LiveBroadcastRocketItemView.this, "translationX", 0, -displayWidthPx);
                        containerAnim2.setDuration(300);
                        containerAnim2.setStartDelay(1500);
                        containerAnim2.setInterpolator(new LinearInterpolator());
                        containerAnim2.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Hiding frees the banner for the next startAnim, and clearing the
                                // content offset sets the next row back to its starting position.
                                setVisibility(GONE);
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

        // The animator starts before the view becomes visible, and the banner is already
        // off-screen at that point.
        containerAnim1.start();
        setVisibility(VISIBLE);
        return true;
    }

    public void reset() {
        if (itemAnim != null) {
            // Listeners are removed before end() because end() fires onAnimationEnd, which would
            // otherwise build and start the next animator in the chain.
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

    public int dp2px(int dp) {
        // Example: 8dp at density 2.0 gives 16px. The cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public boolean isRtl() {
        // Reads the layout direction from the application context's configuration, not from this
        // view's own.
        return com.daltador.alive.help_classes.ContextHelper.getApplicationContext().getResources()
                .getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void setBgType(boolean isCaoMei) {
    }

}
