/*
 * Shows a world lucky-bag broadcast: an avatar, a nickname and a coin total read from the
 * message's JSON payload. The banner slides in from the right over 300ms, stays for 2800ms and is
 * then hidden, with no slide-out. Visibility is the busy flag, so startAnim returns false while a
 * banner is showing. The Go button posts a room switch to the bag's room unless the user is
 * already there or hosts it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class LiveBroadcastWorldLuckyBagItemView extends FrameLayout {
    private ImageView mIvAvatar;
    private SpecialNicknameView mTvUserName;
    private TextView mTvGo;
    private TextView mTvLuckyBagNum;
    private boolean isMysterious;
    private ObjectAnimator containerAnim1;
    /**
     * Id of the room being watched, stored on each startAnim call and compared in the Go click
     * handler.
     */
    public int liveUid;
    /**
     * Parsed from the latest message's payload and read again by the Go click handler.
     */
    private LuckyBagInfo luckyBagInfo;

    /**
     * A single instance created in init, so removeCallbacks in reset can cancel exactly the hide
     * that onAnimationEnd posted.
     */
    private Runnable viewHideRunnable;

    public LiveBroadcastWorldLuckyBagItemView(Context context) {
        this(context, null);
    }

    public LiveBroadcastWorldLuckyBagItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating comes first because initEvents needs the Go button, and init then hides the banner
     * so it starts out free.
     */
    public LiveBroadcastWorldLuckyBagItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_broadcast_lucky_bag_item, this);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvLuckyBagNum = findViewById(R.id.tv_lucky_bag_num);
        mTvGo = findViewById(R.id.tvGo);
    }

    private void initEvents() {
        mTvGo.setOnClickListener(v -> {
            // Clicks within 1000ms of the previous click on this button id are ignored.
            if (CheckDoubleClickUtil.getInstance().checkCd(R.id.tvGo, 1000)) {
                return;
            }
            int accountId = Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID());
            // Does nothing when the bag's room is the room being watched, or when the current user
            // hosts it.
            if (luckyBagInfo.getLiveUid() == liveUid
                    || accountId == luckyBagInfo.getLiveUid()) {
                return;
            }
            LiveListData liveListData = new LiveListData();
            liveListData.setUid(luckyBagInfo.getLiveInfo().getUid());
            liveListData.setPlay_flv(luckyBagInfo.getLiveInfo().getPlay_rtmp());
            EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
            // Cancels the pending hide and hides the banner now, since the user is leaving the
            // room.
            reset();
        });
    }

    private void init() {
        setVisibility(GONE);
        viewHideRunnable = () -> setVisibility(GONE);
    }


    public boolean startAnim(ChatRoomData data, int liveUid) {

        // Stored before the busy check, so the room id is updated even when this call returns
        // false.
        this.liveUid = liveUid;

        if (getVisibility() == VISIBLE) {
            return false;
        }

        // Gson throws JsonSyntaxException on a malformed payload. A null payload gives a null
        // luckyBagInfo, and the calls that follow would then fail.
        luckyBagInfo = new Gson().fromJson(data.getPayLoad(), LuckyBagInfo.class);

        Glide.with(getContext()).load(luckyBagInfo.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(mIvAvatar);

        mTvUserName.setText(luckyBagInfo.getNickName());
        // The label text is joined directly to the coin total, with no formatting step.
        mTvLuckyBagNum.setText(getContext().getString(R.string.sent_world_bag_num) + luckyBagInfo.getCoinTotal());

        int accountId = Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID());
        // The Go button is hidden for the host of the watched room and for the host of the bag's
        // room.
        if (accountId == liveUid || accountId == luckyBagInfo.getLiveInfo().getUid()) {
            mTvGo.setVisibility(View.GONE);
        } else {
            mTvGo.setVisibility(View.VISIBLE);
        }

        int displayWidthPx = My.Device.getDisplayWidthPx();
        // The banner starts a full screen width to the right, so it is off-screen when it becomes
        // visible.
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
                // The banner stays on screen for 2800ms after the slide-in, so the total is about
                // 3100ms.
                postDelayed(viewHideRunnable, 2800);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        containerAnim1.start();

        setVisibility(VISIBLE);
        return true;
    }

    public void reset() {
        // The pending hide is removed first, so an earlier banner's delayed hide cannot later hide
        // a newer one.
        removeCallbacks(viewHideRunnable);
        if (containerAnim1 != null) {
            // Listeners are removed before end(), because end() would fire onAnimationEnd and post
            // the hide again.
            containerAnim1.removeAllListeners();
            containerAnim1.end();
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
        return ContextHelper.getApplicationContext().getResources()
                .getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

}
